/*
 * Connects StoreFragment's recycler, empty view, refresh view and root layout to the fragment's
 * inflated view. No click listeners are attached, so unbind only clears the four fields and the
 * target.
 */
package com.lorrolor.xcedu.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or belongs to a view of a
    // different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.store_list_fragment_fragment_recycler, "field 'recycler'", ShimmerRecyclerView.class);
    target.netEmpty = Utils.findRequiredViewAsType(source, R.id.store_list_fragment_fragment_net_empty, "field 'netEmpty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.store_list_fragment_fragment_refresh, "field 'refresh'", XRefreshView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.store_list_fragment_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.netEmpty = null;
    target.refresh = null;
    target.rootView = null;

    this.target = null;
  }
}
