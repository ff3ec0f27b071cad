/*
 * ButterKnife binder for ReadQuestionTitleViewHolder. The constructor looks up the text view and
 * the image list by id in the inflated view, requiring each to exist with the given type. unbind
 * sets both fields back to null.
 */
package com.lorrolor.xcedu.questionbank.answer.question.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseListView;

public class ReadQuestionTitleViewHolder_ViewBinding<T extends ReadQuestionTitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReadQuestionTitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.common_read_question_title_textview, "field 'titleTextview'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.common_read_question_title_listView, "field 'listView'", CaseListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextview = null;
    target.listView = null;

    this.target = null;
  }
}
