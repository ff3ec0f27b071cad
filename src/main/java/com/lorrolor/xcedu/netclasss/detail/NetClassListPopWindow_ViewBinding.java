/*
 * Binds NetClassListPopWindow to its layout. The constructor stores the recycler in the target and
 * routes clicks on the gray background, close and content layout views to onViewClicked. unbind
 * clears the field, detaches the three listeners and marks the binding as released, and a second
 * call throws.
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

public class NetClassListPopWindow_ViewBinding<T extends NetClassListPopWindow> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here so that unbind can remove their listeners.
   */
  private View view2131297513;

  private View view2131297511;

  private View view2131297512;

  @UiThread
  public NetClassListPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing recycler id or a view of the wrong type fails here, at construction.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.net_class_list_popwindow_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.net_class_list_popwindow_gray_background, "method 'onViewClicked'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_list_popwindow_close, "method 'onViewClicked'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content layout is a click source too, so a click that it receives goes to the same close
    // handling as the background.
    view = Utils.findRequiredView(source, R.id.net_class_list_popwindow_content_layout, "method 'onViewClicked'");
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297512.setOnClickListener(null);
    view2131297512 = null;

    this.target = null;
  }
}
