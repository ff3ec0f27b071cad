/*
 * Binds a duration row's text view and sends taps anywhere on the row root to the holder's
 * onViewClicked. unbind clears the binding and throws if it is called twice.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class QuestionProductDateAdapter$ViewHolder_ViewBinding<T extends QuestionProductDateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the row root so that unbind can detach its click listener.
   */
  private View view2131297851;

  @UiThread
  public QuestionProductDateAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.question_product_date_list_item_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_product_date_list_item_root, "method 'onViewClicked'");
    view2131297851 = view;
    // Debounced, so taps arriving before the main thread posts back after the first are dropped.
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

    target.titleText = null;

    view2131297851.setOnClickListener(null);
    view2131297851 = null;

    this.target = null;
  }
}
