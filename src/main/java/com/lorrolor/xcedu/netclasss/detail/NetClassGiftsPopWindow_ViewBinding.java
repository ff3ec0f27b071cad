/*
 * Connects a NetClassGiftsPopWindow to its inflated views. It finds the recycler and three
 * clickable views in the source, assigns the recycler to the target's field and sends each click
 * to target.onViewClicked. unbind undoes this and works once: a second call finds the target
 * cleared and throws IllegalStateException.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassGiftsPopWindow_ViewBinding<T extends NetClassGiftsPopWindow> implements Unbinder {
  protected T target;

  private View view2131297499;

  private View view2131297497;

  private View view2131297498;

  @UiThread
  public NetClassGiftsPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field or method, if the id is missing from the source
    // or the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.net_class_gifts_popwindow_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.net_class_gifts_popwindow_gray_background, "method 'onViewClicked'");
    view2131297499 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_gifts_popwindow_close, "method 'onViewClicked'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_gifts_popwindow_content_layout, "method 'onViewClicked'");
    view2131297498 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;

    this.target = null;
  }
}
