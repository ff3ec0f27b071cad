/*
 * Binds one exam-list row: it finds the name text and routes clicks on the row root to the
 * holder's onViewClicked, then undoes both on unbind.
 */
package com.lorrolor.xcedu.questionbank.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ExamListAdapter$ViewHolder_ViewBinding<T extends ExamListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the row root.
   */
  private View view2131296894;

  @UiThread
  public ExamListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.exam_list_item_name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_list_item_root, "method 'onViewClicked'");
    view2131296894 = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onViewClicked once.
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

    // Removing the listener stops the anonymous class from reaching the holder after unbind.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
