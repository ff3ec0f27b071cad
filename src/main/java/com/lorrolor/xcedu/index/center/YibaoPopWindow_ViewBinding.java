/*
 * Binds the popup. The constructor looks up the ListView and gives each of three views its own
 * debounced click handler. All three handlers call the popup's onViewClicked with the clicked
 * view, so the popup can tell them apart by id. References to the three views are kept so that
 * unbind can remove their listeners and release them.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * Binds the registered-subjects popup's list and the three views that close it.
 */
public class YibaoPopWindow_ViewBinding<T extends YibaoPopWindow> implements Unbinder {
  protected T target;

  private View grayBackgroundView;

  private View closeView;

  private View contentLayoutView;

  @UiThread
  public YibaoPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.my_center_yibao_pop_list, "field 'listView'", ListView.class);
    // bindClick finds each view, sets its listener and returns it so it can be cleaned up later.
    grayBackgroundView = bindClick(target, source, R.id.my_center_yibao_pop_gray_background);
    closeView = bindClick(target, source, R.id.my_center_yibao_pop_close);
    contentLayoutView = bindClick(target, source, R.id.my_center_yibao_pop_content_layout);
  }

  private View bindClick(final T target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so one tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer reach
    // the target.
    grayBackgroundView.setOnClickListener(null);
    grayBackgroundView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    this.target = null;
  }
}
