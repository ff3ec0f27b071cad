/*
 * Binds the reply text view and a click handler on the row root of a
 * QuestionMoreCommentAdapter.ViewHolder; unbind undoes both. Clicks on the root reach the holder's
 * onViewClicked through a debouncing listener, which drops rapid repeat taps.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class QuestionMoreCommentAdapter$ViewHolder_ViewBinding<T extends QuestionMoreCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the root view so that unbind can remove the click listener set on it.
   */
  private View view2131297820;

  @UiThread
  public QuestionMoreCommentAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.evlaueText = Utils.findRequiredViewAsType(source, R.id.question_comment_more_list_item_evlaue, "field 'evlaueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_comment_more_list_item_root, "method 'onViewClicked'");
    view2131297820 = view;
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
    target.evlaueText = null;

    // Removing the listener stops a view that outlives the binding from calling into the cleared
    // holder.
    view2131297820.setOnClickListener(null);
    view2131297820 = null;

    this.target = null;
  }
}
