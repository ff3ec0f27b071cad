/*
 * Connects SharePopWindow to its inflated layout: finds rootView and the five share buttons by id
 * and routes each button's clicks to onViewClicked. It keeps a reference to each button so unbind
 * can detach the listeners and drop the references. It is created when SharePopWindow.initView
 * calls ButterKnife.bind.
 */
package com.lorrolor.xcedu.common.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SharePopWindow_ViewBinding<T extends SharePopWindow> implements Unbinder {
  protected T target;

  /**
   * Holds each share button so unbind can remove its listener.
   */
  private View view2131298056;

  private View view2131298051;

  private View view2131298055;

  private View view2131298052;

  private View view2131298053;

  @UiThread
  public SharePopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.share_popwindow_root, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_popwindow_weixin_share, "method 'onViewClicked'");
    view2131298056 = view;
    // The debouncing listener drops a click that arrives right after another bound click, on top
    // of the double-click check in share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_popwindow_crile_share, "method 'onViewClicked'");
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_popwindow_weibo_share, "method 'onViewClicked'");
    view2131298055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_popwindow_qq_share, "method 'onViewClicked'");
    view2131298052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_popwindow_qqzon_share, "method 'onViewClicked'");
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    // Removing the listeners releases the anonymous listeners that hold the target.
    view2131298056.setOnClickListener(null);
    view2131298056 = null;
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;

    // Clearing target is what makes a later unbind hit the check above.
    this.target = null;
  }
}
