/*
 * Binds a chapter row's title text and nested video list to its holder by id, failing fast if
 * either view is missing or of the wrong type; unbind clears both fields and throws if called a
 * second time.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassTrySeeParentAdapter$ViewHolder_ViewBinding<T extends NetClassTrySeeParentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NetClassTrySeeParentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are plain field bindings; the chapter row has no click handler of its own.
    target.title = Utils.findRequiredViewAsType(source, R.id.net_class_trysee_list_parent_item_title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.net_class_trysee_list_parent_item_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recycler = null;

    this.target = null;
  }
}
