/*
 * Binds one paper-list row: it fills the holder's name text field and sends clicks on the row's
 * root view to the holder's onViewClicked. The root view is kept in a field so that unbind can
 * detach its click listener while also clearing the name field.
 */
package com.lorrolor.xcedu.questionbank.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class PaperListAdapter$ViewHolder_ViewBinding<T extends PaperListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View itemRootView;

  @UiThread
  public PaperListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.exam_list_item_name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_list_item_root, "method 'onViewClicked'");
    itemRootView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so one quick double tap triggers the holder once.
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
    this.target = null;

    target.nameText = null;

    // The listener is removed before the reference is dropped, so the row view no longer reaches
    // the holder.
    itemRootView.setOnClickListener(null);
    itemRootView = null;
  }
}
