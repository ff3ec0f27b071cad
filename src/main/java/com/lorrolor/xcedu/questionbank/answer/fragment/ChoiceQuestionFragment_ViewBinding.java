/*
 * Binds ChoiceQuestionFragment's three view fields from an inflated view, the instance that
 * ButterKnife.bind returns as the fragment's Unbinder. The constructor looks up each id and checks
 * its type, and unbind clears the fields again.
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

public class ChoiceQuestionFragment_ViewBinding<T extends ChoiceQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has another
    // type, and the message names the field.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.choice_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.choice_question_scroll_layout, "field 'scrollLayout'", SmartScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.choice_question_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.scrollLayout = null;
    target.rootView = null;

    // Dropping the target makes this binding one-use, and it no longer holds the fragment.
    this.target = null;
  }
}
