/*
 * Binds GalleryReadShortQuestionFragment's eight views by id and routes clicks on muluBtn to
 * onViewClicked. The constructor runs from ButterKnife.bind in initCreateView. unbind is reached
 * through the fragment's Unbinder in onDestroyView; it nulls the fields and the listener and may
 * run only once per binding.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class GalleryReadShortQuestionFragment_ViewBinding<T extends GalleryReadShortQuestionFragment> implements Unbinder {
  protected T target;

  private View muluClickView;

  @UiThread
  public GalleryReadShortQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the inflated layout or the view has
    // another type, and the quoted text names the field in that message.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_first, "field 'firstText'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_line, "field 'line'", TextView.class);
    target.allNumberText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_all_number, "field 'allNumberText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_tip, "field 'tipText'", TextView.class);
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.fragment_read_short_question_mulu, "field 'muluBtn' and method 'onViewClicked'");
    target.muluBtn = Utils.castView(view, R.id.fragment_read_short_question_mulu, "field 'muluBtn'", ImageView.class);
    // Kept so unbind can detach the listener after target.muluBtn has been nulled.
    muluClickView = view;
    // The debouncing listener ignores clicks until the main thread runs the re-enable it posts
    // after an accepted click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_root, "field 'rootView'", LinearLayout.class);
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_gradelayout, "field 'gradeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; failing here stops a second call from touching
    // muluClickView, which is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstText = null;
    target.line = null;
    target.allNumberText = null;
    target.tipText = null;
    target.muluBtn = null;
    target.contentLayout = null;
    target.rootView = null;
    target.gradeLayout = null;

    muluClickView.setOnClickListener(null);
    muluClickView = null;

    this.target = null;
  }
}
