/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id as the field's type. It
 * attaches debouncing click listeners to the score text and the add-evaluation view, and both
 * listeners call onViewClicked. Those two views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class GalleryShortQuestionFragment_ViewBinding<T extends GalleryShortQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296957;

  private View view2131296952;

  @UiThread
  public GalleryShortQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_short_question_grallery_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.gradetitle = Utils.findRequiredViewAsType(source, R.id.fragment_short_question_grallery_gradetitle, "field 'gradetitle'", TextView.class);
    target.gradeSix = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_six, "field 'gradeSix'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_seekbar, "field 'seekbar'", SeekBar.class);
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_short_question_grallery_grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_short_question_grallery_root, "field 'rootView'", RelativeLayout.class);
    // scoreText is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.fragment_short_question_grallery_score_text, "field 'scoreText' and method 'onViewClicked'");
    target.scoreText = Utils.castView(view, R.id.fragment_short_question_grallery_score_text, "field 'scoreText'", TextView.class);
    view2131296957 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_short_question_grallery_addEvalues, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.gradetitle = null;
    target.gradeSix = null;
    target.seekbar = null;
    target.gradeLayout = null;
    target.rootView = null;
    target.scoreText = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;

    this.target = null;
  }
}
