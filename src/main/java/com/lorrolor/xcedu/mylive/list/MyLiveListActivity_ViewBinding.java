/*
 * Connects the list activity's recycler, refresh container and empty image to the views with the
 * matching ids in the given source view. Each lookup throws if its id is missing or has another
 * type. unbind clears all three fields and can run only once.
 */
package com.lorrolor.xcedu.mylive.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class MyLiveListActivity_ViewBinding<T extends MyLiveListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.my_live_list_activity_listview, "field 'listview'", ShimmerRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.my_live_list_activity_refresh, "field 'refresh'", XRefreshView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_live_list_activity_empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Running unbind a second time throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.refresh = null;
    target.empty = null;
  }
}
