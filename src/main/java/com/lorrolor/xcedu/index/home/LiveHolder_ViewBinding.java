/*
 * Connects a LiveHolder to the views in its item layout. The constructor looks up three required
 * views by id and stores them in the holder's fields. It also puts a debounced click listener on
 * the "more" view that calls the holder's onViewClicked. unbind reverses all of this and may run
 * only once per binding.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class LiveHolder_ViewBinding<T extends LiveHolder> implements Unbinder {
  protected T target;

  /**
   * The holder has no field for this view, so it is kept here for unbind to detach the click
   * listener.
   */
  private View moreView;

  @UiThread
  public LiveHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_normal_layout, "field 'normalLayout'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_listview, "field 'listview'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_content_layout, "field 'contentLayout'", LinearLayout.class);
    // findRequiredView throws at once if the id is missing from the layout, so a layout without
    // the more view fails during binding rather than on the first tap.
    View view = Utils.findRequiredView(source, R.id.home_fragment_live_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.normalLayout = null;
    target.listview = null;
    target.contentLayout = null;

    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
