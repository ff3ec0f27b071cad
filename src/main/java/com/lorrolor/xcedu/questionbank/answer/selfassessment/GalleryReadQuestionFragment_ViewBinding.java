/*
 * Binds GalleryReadQuestionFragment's three views by id and routes the answer button's clicks to
 * onViewClicked; unbind reverses all of it and may run only once.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class GalleryReadQuestionFragment_ViewBinding<T extends GalleryReadQuestionFragment> implements Unbinder {
  protected T target;

  private View answerClickView;

  @UiThread
  public GalleryReadQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has another type,
    // and the quoted text names the field in that message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.read_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.read_question_root, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.read_question_content_answer, "field 'answer' and method 'onViewClicked'");
    target.answer = Utils.castView(view, R.id.read_question_content_answer, "field 'answer'", Button.class);
    // Kept so unbind can remove the click listener after the target's field is cleared.
    answerClickView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread runs the re-enable it
    // posts after an accepted click, so a quick double tap calls onViewClicked once.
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
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.rootView = null;
    target.answer = null;

    answerClickView.setOnClickListener(null);
    answerClickView = null;

    this.target = null;
  }
}
