/*
 * Wires the three views of MyCenterLiveActivity's layout into its listview, empty and refresh
 * fields, checking each view's type, and clears them again in unbind().
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class MyCenterLiveActivity_ViewBinding<T extends MyCenterLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCenterLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.my_center_live_list_activity_listview, "field 'listview'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_center_live_list_activity_empty, "field 'empty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.my_center_live_list_activity_refresh, "field 'refresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.empty = null;
    target.refresh = null;

    this.target = null;
  }
}
