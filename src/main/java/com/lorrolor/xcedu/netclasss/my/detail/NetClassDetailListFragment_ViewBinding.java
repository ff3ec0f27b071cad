/*
 * Binds the fragment's list view field by id and clears it again. A missing view makes the
 * constructor throw, and unbind nulls both the field and the target.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.PinnedHeaderExpandableListView;

public class NetClassDetailListFragment_ViewBinding<T extends NetClassDetailListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NetClassDetailListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.net_class_detail_list_root_listview, "field 'listview'", PinnedHeaderExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
