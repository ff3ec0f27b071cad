/*
 * Binds HomeFragment's annotated view fields to the views with the matching ids in the inflated
 * layout. It attaches click listeners that forward three views to onViewClicked. unbind clears
 * every field and listener so the fragment no longer holds the views.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.XRefreshViewLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View subjectLayoutClickView;
  private View serviceBtnClickView;
  private View qscanBtnClickView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.home_fragment_bar_select_subject_name_text, "field 'subjectNameText'", TextView.class);
    target.subjectArrowsIv = Utils.findRequiredViewAsType(source, R.id.home_fragment_bar_select_subject_arrows_iv, "field 'subjectArrowsIv'", ImageView.class);
    // The subject layout is both a bound field and a click source, so it is looked up once and
    // then cast to LinearLayout.
    View view = Utils.findRequiredView(source, R.id.home_fragment_bar_select_subject_layout, "field 'subjectLayout' and method 'onViewClicked'");
    target.subjectLayout = Utils.castView(view, R.id.home_fragment_bar_select_subject_layout, "field 'subjectLayout'", LinearLayout.class);
    subjectLayoutClickView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap does not open the popup or scanner twice.
    subjectLayoutClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_banner_layout, "field 'bannerLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_layout, "field 'liveLayout'", LinearLayout.class);
    target.networkLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_network_layout, "field 'networkLayout'", LinearLayout.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_layout, "field 'questionLayout'", LinearLayout.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_class_layout, "field 'classLayout'", LinearLayout.class);

    target.xrefresh = Utils.findRequiredViewAsType(source, R.id.home_fragment_xrefresh, "field 'xrefresh'", XRefreshViewLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.home_fragment_header_bottom_line, "field 'bottomLine'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.home_fragment_root, "field 'rootView'", LinearLayout.class);
    // The service and scan buttons have no field in the fragment; they are looked up only to
    // attach the click handler.
    serviceBtnClickView = Utils.findRequiredView(source, R.id.home_fragment_bar_service_btn, "method 'onViewClicked'");
    serviceBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    qscanBtnClickView = Utils.findRequiredView(source, R.id.home_fragment_bar_qscan_btn, "method 'onViewClicked'");
    qscanBtnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectNameText = null;
    target.subjectArrowsIv = null;
    target.subjectLayout = null;
    target.bannerLayout = null;
    target.menuLayout = null;
    target.liveLayout = null;
    target.networkLayout = null;
    target.questionLayout = null;
    target.classLayout = null;
    target.xrefresh = null;
    target.bottomLine = null;
    target.rootView = null;
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    subjectLayoutClickView.setOnClickListener(null);
    subjectLayoutClickView = null;
    serviceBtnClickView.setOnClickListener(null);
    serviceBtnClickView = null;
    qscanBtnClickView.setOnClickListener(null);
    qscanBtnClickView = null;

    this.target = null;
  }
}
