/*
 * Binds one subject row's name text and check image into its holder and sends taps on the row root
 * to the holder's onViewClicked. unbind clears the fields and detaches the listener, and a second
 * call throws because target is already null.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MyYiXiangListAdapter$ViewHolder_ViewBinding<T extends MyYiXiangListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can remove the click listener from the row root.
   */
  private View rootView;

  @UiThread
  public MyYiXiangListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.my_center_yixiang_popup_window_item_name_text, "field 'nameText'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.my_center_yixiang_popup_window_item_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_center_yixiang_popup_window_item_root, "method 'onViewClicked'");
    rootView = view;
    // The debounced listener turns a fast double tap into one toggle, so a subject is not selected
    // and then unselected by the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;
    target.img = null;

    // Detaching the listener stops a recycled or discarded row from calling back into a holder
    // that has been unbound.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
