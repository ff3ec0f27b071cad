/*
 * Connects the download-choice screen's views to ChooseNetVideoDownActivity: three RadioButtons,
 * the expandable list, content and header layouts, the empty image, and five TextViews. All five
 * TextViews pass clicks to the same onViewClicked(View), so the activity must tell them apart by
 * the view it receives. Each clickable view is also kept in a private field so that unbind() can
 * take its listener off. Every lookup is required, so a layout missing any id fails at bind time,
 * and a second unbind() throws.
 */
package com.lorrolor.xcedu.netvideo.choosedown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

public class ChooseNetVideoDownActivity_ViewBinding<T extends ChooseNetVideoDownActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view, used only by unbind() to detach its
   * listener.
   */
  private View cancelView;

  private View allView;

  private View lookView;

  private View runView;

  private View sureView;

  @UiThread
  public ChooseNetVideoDownActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.chbNetPopDownChao = Utils.findRequiredViewAsType(source, R.id.chb_net_pop_down_chao, "field 'chbNetPopDownChao'", RadioButton.class);
    target.chbNetPopDownGao = Utils.findRequiredViewAsType(source, R.id.chb_net_pop_down_gao, "field 'chbNetPopDownGao'", RadioButton.class);
    target.chbNetPopDownLiu = Utils.findRequiredViewAsType(source, R.id.chb_net_pop_down_liu, "field 'chbNetPopDownLiu'", RadioButton.class);
    target.rlvNewtreeContent = Utils.findRequiredViewAsType(source, R.id.rlv_newtree_content, "field 'rlvNewtreeContent'", FloatHeaderExpandableListView.class);
    View view;
    // One lookup serves both the field and the listener; castView checks that the found view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_down_cancel, "field 'btnDownCancel' and method 'onViewClicked'");
    target.btnDownCancel = Utils.castView(view, R.id.btn_down_cancel, "field 'btnDownCancel'", TextView.class);
    cancelView = view;
    // The clicked view is passed through so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_all, "field 'btnDownAll' and method 'onViewClicked'");
    target.btnDownAll = Utils.castView(view, R.id.btn_down_all, "field 'btnDownAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_look, "field 'btnDownLook' and method 'onViewClicked'");
    target.btnDownLook = Utils.castView(view, R.id.btn_down_look, "field 'btnDownLook'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_run, "field 'btnDownRun' and method 'onViewClicked'");
    target.btnDownRun = Utils.castView(view, R.id.btn_down_run, "field 'btnDownRun'", TextView.class);
    runView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_sure_text, "field 'downSureText' and method 'onViewClicked'");
    target.downSureText = Utils.castView(view, R.id.down_sure_text, "field 'downSureText'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout fields after the buttons are bound only as fields and get no click handling.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.ivNetEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_net_empty_content, "field 'ivNetEmptyContent'", ImageView.class);
    // The field floatHeaderView is filled from the rootLayout id.
    target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'floatHeaderView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chbNetPopDownChao = null;
    target.chbNetPopDownGao = null;
    target.chbNetPopDownLiu = null;
    target.rlvNewtreeContent = null;
    target.btnDownCancel = null;
    target.btnDownAll = null;
    target.btnDownLook = null;
    target.btnDownRun = null;
    target.downSureText = null;
    target.contentLayout = null;
    target.ivNetEmptyContent = null;
    target.floatHeaderView = null;

    // Each listener is taken off before its view reference is dropped; this relies on the
    // constructor having set all five views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    allView.setOnClickListener(null);
    allView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    runView.setOnClickListener(null);
    runView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
