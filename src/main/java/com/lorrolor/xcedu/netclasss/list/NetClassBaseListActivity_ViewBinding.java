/*
 * Binds the course list activity's header line, grid, empty image, refresh container and filter
 * button by id, failing fast if any of them is missing or of the wrong type. Debounced taps on the
 * filter button are sent to onViewClicked. unbind nulls every bound field and detaches the button
 * listener; it may run only once, as a second call finds target null and throws.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class NetClassBaseListActivity_ViewBinding<T extends NetClassBaseListActivity> implements Unbinder {
  protected T target;

  private View viewSelectBtn;

  @UiThread
  public NetClassBaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The header line is bound as a plain View; the activity uses it only as the anchor the filter
    // popup drops down from.
    target.headerLine = Utils.findRequiredView(source, R.id.net_class_base_list_activity_header_line, "field 'headerLine'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_activity_gridview, "field 'gridview'", ShimmerRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_activity_empty, "field 'emptyView'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_activity_refresh, "field 'refresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.net_class_base_list_activity_select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.net_class_base_list_activity_select_btn, "field 'selectBtn'", ImageView.class);
    // The button view is kept here so unbind can remove its click listener.
    viewSelectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLine = null;
    target.gridview = null;
    target.emptyView = null;
    target.refresh = null;
    target.selectBtn = null;

    viewSelectBtn.setOnClickListener(null);
    viewSelectBtn = null;

    this.target = null;
  }
}
