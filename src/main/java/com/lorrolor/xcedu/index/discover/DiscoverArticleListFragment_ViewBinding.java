/*
 * Fills DiscoverArticleListFragment's recycler, empty image and refresh view from its layout by id
 * and type, and fails at once if any of them is missing. unbind nulls those three fields and the
 * target. A second unbind throws IllegalStateException, because the target has already been
 * cleared.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class DiscoverArticleListFragment_ViewBinding<T extends DiscoverArticleListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverArticleListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_recycler, "field 'recycler'", ShimmerRecyclerView.class);
    target.netEmpty = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_net_empty, "field 'netEmpty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_refresh, "field 'refresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled so the fragment holds no references to these views after unbind.
    target.recycler = null;
    target.netEmpty = null;
    target.refresh = null;

    this.target = null;
  }
}
