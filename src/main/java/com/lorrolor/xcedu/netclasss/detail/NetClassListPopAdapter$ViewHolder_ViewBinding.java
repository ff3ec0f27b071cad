/*
 * Binds the adapter's row holder to its item layout. It fills the radio, title and image fields
 * and makes a tap anywhere on the row's content layout call onViewClicked. unbind clears the
 * fields, removes the listener and marks the binding as released, and it may run only once.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassListPopAdapter$ViewHolder_ViewBinding<T extends NetClassListPopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View view2131297514;

  @UiThread
  public NetClassListPopAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.radio = Utils.findRequiredViewAsType(source, R.id.net_class_list_popwindow_list_item_radio, "field 'radio'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.net_class_list_popwindow_list_item_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.net_class_list_popwindow_list_item_image, "field 'image'", ImageView.class);
    // The whole content layout is the click target, and the call passes no view because the
    // holder's handler takes no argument.
    view = Utils.findRequiredView(source, R.id.net_class_list_popwindow_list_item_content_layout, "method 'onViewClicked'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radio = null;
    target.title = null;
    target.image = null;

    // The listener is removed before its view reference is dropped, so the row no longer calls
    // into the holder.
    view2131297514.setOnClickListener(null);
    view2131297514 = null;

    this.target = null;
  }
}
