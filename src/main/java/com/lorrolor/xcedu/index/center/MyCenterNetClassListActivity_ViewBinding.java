/*
 * Binds MyCenterNetClassListActivity's recycler, empty image and refresh view from its layout.
 * Clicks on the history button go to onViewClicked, which takes no view argument. unbind clears
 * the three fields and the click listener, and throws if called again.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class MyCenterNetClassListActivity_ViewBinding<T extends MyCenterNetClassListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, since the history button has no field on the activity.
   */
  private View view2131297359;

  @UiThread
  public MyCenterNetClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.my_center_net_class_list_activity_recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_center_net_class_list_activity_empty, "field 'empty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.my_center_net_class_list_activity_refresh, "field 'refresh'", XRefreshView.class);
    // Only the click method is bound for this view, so it is kept here instead of being cast into
    // a field.
    view = Utils.findRequiredView(source, R.id.my_center_net_class_list_activity_history_btn, "method 'onViewClicked'");
    view2131297359 = view;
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
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.empty = null;
    target.refresh = null;

    view2131297359.setOnClickListener(null);
    view2131297359 = null;

    this.target = null;
  }
}
