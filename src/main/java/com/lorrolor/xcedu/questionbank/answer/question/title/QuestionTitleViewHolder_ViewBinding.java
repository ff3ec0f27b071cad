/*
 * ButterKnife binder for QuestionTitleViewHolder. The constructor finds the title text view and
 * the image list by id in the inflated view and stores them in the holder's fields, requiring each
 * to exist with the given type. unbind sets both fields back to null.
 */
package com.lorrolor.xcedu.questionbank.answer.question.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseListView;
import com.lorrolor.xcedu.weight.TagTextView;

public class QuestionTitleViewHolder_ViewBinding<T extends QuestionTitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionTitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.common_question_title_textview, "field 'titleTextview'", TagTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_question_title_listView, "field 'listView'", CaseListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextview = null;
    target.listView = null;

    this.target = null;
  }
}
