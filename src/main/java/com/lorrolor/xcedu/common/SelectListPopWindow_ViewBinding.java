/*
 * Connects SelectListPopWindow to its inflated layout. It stores the list view on the popup and
 * attaches debounced click listeners to the content frame and the gray backdrop; both call
 * onViewClicked, which dismisses the popup. unbind clears the list view field and both listeners
 * once, and throws if called again.
 */
package com.lorrolor.xcedu.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SelectListPopWindow_ViewBinding<T extends SelectListPopWindow> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the content-frame listener.
   */
  private View view2131297986;

  /**
   * Held so unbind can detach the backdrop listener.
   */
  private View view2131297987;

  @UiThread
  public SelectListPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not a ListView;
    // SelectListPopWindow calls setAdapter on it right after binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.select_list_pop_listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.select_list_pop_content_layout, "method 'onViewClicked'");
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Same handler as the content frame, so a tap on either closes the popup.
    view = Utils.findRequiredView(source, R.id.select_list_pop_gray_background, "method 'onViewClicked'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;

    this.target = null;
  }
}
