/*
 * Fills the activity's recycler, empty image and refresh container fields by ID from the given
 * root view, and unbind sets them back to null. A missing view, or one of the wrong type, makes
 * the constructor throw at once. unbind works once only: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class NetClassRecommendListActivity_ViewBinding<T extends NetClassRecommendListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NetClassRecommendListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_activity_recycler, "field 'recycler'", ShimmerRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_activity_empty, "field 'emptyView'", ImageView.class);
    // The refresh container must already be bound before the activity's initView configures it and
    // hands it the empty image.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_activity_refresh, "field 'refresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.emptyView = null;
    target.refresh = null;

    this.target = null;
  }
}
