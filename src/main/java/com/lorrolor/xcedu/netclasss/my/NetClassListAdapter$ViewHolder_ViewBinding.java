/*
 * Binds the three views of one row of the video-set list to a NetClassListAdapter.ViewHolder and
 * routes clicks on the row's root to its onViewClicked; unbind undoes each assignment so the row's
 * views can be released.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassListAdapter$ViewHolder_ViewBinding<T extends NetClassListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked root view so unbind can remove its listener.
   */
  private View view2131297523;

  @UiThread
  public NetClassListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.net_class_my_list_data_item_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.net_class_my_list_data_item_title, "field 'title'", TextView.class);
    target.lookTitle = Utils.findRequiredViewAsType(source, R.id.net_class_my_list_data_item_look_title, "field 'lookTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_class_my_list_data_item_root, "method 'onViewClicked'");
    view2131297523 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous one
    // is still being handled, so a quick double tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.title = null;
    target.lookTitle = null;

    view2131297523.setOnClickListener(null);
    view2131297523 = null;

    this.target = null;
  }
}
