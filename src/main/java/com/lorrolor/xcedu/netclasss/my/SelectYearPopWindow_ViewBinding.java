/*
 * Butter Knife binding that fills the popup's recycler field from the inflated view and clears it
 * again on unbind.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * Binds the year list of SelectYearPopWindow.
 */
public class SelectYearPopWindow_ViewBinding<T extends SelectYearPopWindow> implements Unbinder {
  protected T target;

  @UiThread
  public SelectYearPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.my_net_class_year_list_recycler, "field 'recycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
