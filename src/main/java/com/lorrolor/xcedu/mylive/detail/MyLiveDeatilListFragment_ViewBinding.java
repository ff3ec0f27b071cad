/*
 * Binds the list fragment's ListView and empty-state image from its inflated layout, and throws if
 * either id is missing or holds another view type. unbind nulls both fields and may run only once;
 * a second call throws because target is already cleared.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MyLiveDeatilListFragment_ViewBinding<T extends MyLiveDeatilListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveDeatilListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_fragment_listview, "field 'listview'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_fragment_empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.empty = null;

    this.target = null;
  }
}
