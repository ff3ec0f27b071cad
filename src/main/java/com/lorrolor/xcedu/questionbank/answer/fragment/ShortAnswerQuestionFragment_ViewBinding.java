/*
 * Connects ShortAnswerQuestionFragment to its layout. The constructor looks up the content layout,
 * scroll view and root by id and stores them in the fragment's fields. unbind nulls those fields
 * and drops the target.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.SmartScrollView;

public class ShortAnswerQuestionFragment_ViewBinding<T extends ShortAnswerQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShortAnswerQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_question_scroll_layout, "field 'scrollLayout'", SmartScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.short_answer_question_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.scrollLayout = null;
    target.rootView = null;

    this.target = null;
  }
}
