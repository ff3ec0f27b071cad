/*
 * Connects DiscoverFragment's annotated view fields and its two click targets to views found in
 * the inflated layout, and undoes all of it in unbind. The constructor looks up each id as
 * required, assigns the fields, and installs DebouncingOnClickListener instances that forward to
 * onViewClicked. unbind nulls those fields, removes both listeners and drops the target. The
 * search button is both a field and a click target, while the subject layout is kept only for its
 * listener.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View searchBtnView;

  /**
   * The subject layout has no field in the fragment, so this reference is the only way unbind
   * reaches its listener.
   */
  private View subjectLayoutView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.discover_fragment_bar_select_subject_name_text, "field 'subjectNameText'", TextView.class);
    target.subjectArrowsIv = Utils.findRequiredViewAsType(source, R.id.discover_fragment_bar_select_subject_arrows_iv, "field 'subjectArrowsIv'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.discover_fragment_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.discover_fragment_viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.lineView = Utils.findRequiredView(source, R.id.discover_fragment_line_view, "field 'lineView'");
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.discover_fragment_empty_img, "field 'emptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discover_fragment_bar_search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.discover_fragment_bar_search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens the search screen or popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_fragment_bar_select_subject_layout, "method 'onViewClicked'");
    subjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectNameText = null;
    target.subjectArrowsIv = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.lineView = null;
    target.emptyImg = null;
    target.searchBtn = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    subjectLayoutView.setOnClickListener(null);
    subjectLayoutView = null;

    this.target = null;
  }
}
