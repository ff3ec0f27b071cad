/*
 * Binds ReadGradeViewHolder's nine annotated views by id from the given source view and routes
 * clicks on the addEvalues view to its onViewClicked(). unbind later clears those fields and the
 * listener, and it may run only once.
 */
package com.lorrolor.xcedu.questionbank.answer.question.readgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ReadGradeViewHolder_ViewBinding<T extends ReadGradeViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, because the holder has no field for the addEvalues view.
   */
  private View addEvaluesView;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the source view must
   * contain all ten ids.
   */
  @UiThread
  public ReadGradeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_recycler, "field 'recycler'", RecyclerView.class);
    target.linetwo = Utils.findRequiredView(source, R.id.common_question_read_grade_linetwo, "field 'linetwo'");
    target.gradetitle = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_gradetitle, "field 'gradetitle'", TextView.class);
    target.gradetip = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_gradetip, "field 'gradetip'", TextView.class);
    target.zero = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_zero, "field 'zero'", TextView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_six, "field 'six'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_seekbar, "field 'seekbar'", SeekBar.class);
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_layout, "field 'gradeLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.common_question_read_grade_root, "field 'rootView'", LinearLayout.class);
    // Bound only for its click, which is why the description names a method rather than a field.
    view = Utils.findRequiredView(source, R.id.common_question_read_grade_addEvalues, "method 'onViewClicked'");
    addEvaluesView = view;
    // Clicks are debounced and then forwarded without the view, because onViewClicked() takes no
    // argument.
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
    // Throws on a second call, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.linetwo = null;
    target.gradetitle = null;
    target.gradetip = null;
    target.zero = null;
    target.six = null;
    target.seekbar = null;
    target.gradeLayout = null;
    target.rootView = null;

    // The listener is removed through the saved view, so the holder is no longer called after
    // unbinding.
    addEvaluesView.setOnClickListener(null);
    addEvaluesView = null;

    this.target = null;
  }
}
