/*
 * Finds the three views of TagGroupListActivity by resource id and stores them in its fields, and
 * unbind clears them again. Each lookup is required, so a missing view or one of the wrong type
 * fails during construction.
 */
package com.lorrolor.xcedu.questionbank.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class TagGroupListActivity_ViewBinding<T extends TagGroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TagGroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.tag_group_list_recycler, "field 'recycler'", RecyclerView.class);
    target.netEmpty = Utils.findRequiredViewAsType(source, R.id.tag_group_list_net_empty, "field 'netEmpty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.tag_group_list_refresh, "field 'refresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.netEmpty = null;
    target.refresh = null;

    // Dropping the target lets the activity be released even if this binding object is still
    // referenced.
    this.target = null;
  }
}
