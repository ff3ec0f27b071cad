/*
 * Copies the question-list screen's views out of a source view tree into the target activity's
 * fields, and routes clicks on the subject layout to the activity's onViewClicked. The constructor
 * does all the binding in one pass, and unbind undoes it. The two must pair one-to-one, because
 * the stored target is the only sign of whether the bindings are live.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

/**
 * Holds the bound activity until unbind. While bound, target is non-null; after unbind it is null.
 */
public class MyCenterQuestionListActivity_ViewBinding<T extends MyCenterQuestionListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it attached.
   */
  private View subjectLayoutView;

  @UiThread
  public MyCenterQuestionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field if the layout lacks the id,
    // so a missing view shows up at bind time, not later as a null field.
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_activity_subject_name_text, "field 'subjectNameText'", TextView.class);
    target.subjectSelectIv = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_activity_subject_select_iv, "field 'subjectSelectIv'", ImageView.class);
    target.headerBottomLine = Utils.findRequiredView(source, R.id.my_center_question_list_activity_header_bottom_line, "field 'headerBottomLine'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_activity_recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_activity_empty, "field 'empty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_activity_refresh, "field 'refresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.my_center_question_list_activity_subject_layout, "method 'onViewClicked'");
    subjectLayoutView = view;
    // The debouncing listener drops a repeat tap that comes before the previous click has
    // finished, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than silently doing nothing, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectNameText = null;
    target.subjectSelectIv = null;
    target.headerBottomLine = null;
    target.recycler = null;
    target.empty = null;
    target.refresh = null;

    // The listener is removed so the view no longer reaches the activity through the anonymous
    // class after unbinding.
    subjectLayoutView.setOnClickListener(null);
    subjectLayoutView = null;

    this.target = null;
  }
}
