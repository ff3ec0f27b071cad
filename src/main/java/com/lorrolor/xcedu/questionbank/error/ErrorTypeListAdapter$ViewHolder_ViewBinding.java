/*
 * Binds an error-type list row's views into its ViewHolder and later releases them. The
 * constructor finds the two text views and the answer button in the row, and fails if any is
 * missing. It sends debounced clicks on the button to the holder's onViewClicked. unbind may run
 * only once after that, and it clears those references and the click listener.
 */
package com.lorrolor.xcedu.questionbank.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ErrorTypeListAdapter$ViewHolder_ViewBinding<T extends ErrorTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View answerBtnView;

  @UiThread
  public ErrorTypeListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_error_notopen_item_title_text, "field 'titleText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.common_error_notopen_item_all_text, "field 'allText'", TextView.class);
    View view;
    // The lookup message names both the field and the click method, because this one view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.common_error_notopen_item_answerBtn, "field 'answerBtn' and method 'onViewClicked'");
    target.answerBtn = Utils.castView(view, R.id.common_error_notopen_item_answerBtn, "field 'answerBtn'", ImageView.class);
    // The view is kept here so unbind can detach its listener after target.answerBtn has already
    // been set to null.
    answerBtnView = view;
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
    // A second unbind call ends here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.allText = null;
    target.answerBtn = null;

    answerBtnView.setOnClickListener(null);
    answerBtnView = null;

    this.target = null;
  }
}
