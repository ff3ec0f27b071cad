/*
 * Binds the intended-subject popup's list view and sends clicks on four of its views to the
 * popup's single onViewClicked(View) handler. That handler tells the sources apart by the clicked
 * view's id. unbind clears the list field, detaches all four listeners and nulls target.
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

public class YiXiangPopWindow_ViewBinding<T extends YiXiangPopWindow> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field so unbind can remove the listener it was given.
   */
  private View grayBackgroundView;

  private View closeView;

  private View contentLayoutView;

  private View btnView;

  @UiThread
  public YiXiangPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list field must be bound here, before the popup calls setAdapter on it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_center_yixiang_pop_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.my_center_yixiang_pop_gray_background, "method 'onViewClicked'");
    grayBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the handler's switch on its id can choose between
        // dismissing and submitting.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_yixiang_pop_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_yixiang_pop_content_layout, "method 'onViewClicked'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_yixiang_pop_btn, "method 'onViewClicked'");
    btnView = view;
    // The submit button also gets a debounced listener, so a double tap sends only one change
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    grayBackgroundView.setOnClickListener(null);
    grayBackgroundView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    // Nulling target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
