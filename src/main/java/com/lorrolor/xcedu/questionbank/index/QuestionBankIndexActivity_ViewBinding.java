/*
 * Connects QuestionBankIndexActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field and routes clicks from five views to
 * onViewClicked. The five clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also clears every bound field on the activity, and a second call fails.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseGridView;

public class QuestionBankIndexActivity_ViewBinding<T extends QuestionBankIndexActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131297799;

  private View view2131297790;

  private View view2131297800;

  private View view2131297791;

  private View view2131297789;

  @UiThread
  public QuestionBankIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with that id.
    // The same view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.question_bank_index_subject_name_text, "field 'subjectNameText' and method 'onViewClicked'");
    target.subjectNameText = Utils.castView(view, R.id.question_bank_index_subject_name_text, "field 'subjectNameText'", TextView.class);
    view2131297799 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_bank_index_subject_select_iv, "field 'subjectSelectIv' and method 'onViewClicked'");
    target.subjectSelectIv = Utils.castView(view, R.id.question_bank_index_subject_select_iv, "field 'subjectSelectIv'", ImageView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBottomLine = Utils.findRequiredView(source, R.id.question_bank_index_header_bottom_line, "field 'headerBottomLine'");
    view = Utils.findRequiredView(source, R.id.question_bank_index_course_name_text, "field 'courseNameText' and method 'onViewClicked'");
    target.courseNameText = Utils.castView(view, R.id.question_bank_index_course_name_text, "field 'courseNameText'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseBottomLine = Utils.findRequiredView(source, R.id.question_bank_index_course_bottom_line, "field 'courseBottomLine'");
    target.tagGridview = Utils.findRequiredViewAsType(source, R.id.question_bank_index_tag_gridview, "field 'tagGridview'", CaseGridView.class);
    target.myGridview = Utils.findRequiredViewAsType(source, R.id.question_bank_index_my_gridview, "field 'myGridview'", CaseGridView.class);
    target.ivNetEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_net_empty_content, "field 'ivNetEmptyContent'", ImageView.class);
    // The course arrow and course text have no activity field. They are looked up only so that
    // their clicks reach onViewClicked, and are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.question_bank_index_course_select_iv, "method 'onViewClicked'");
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_bank_index_course_select_text, "method 'onViewClicked'");
    view2131297791 = view;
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
    // Guards against a second call, since every field below has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.subjectNameText = null;
    target.subjectSelectIv = null;
    target.headerBottomLine = null;
    target.courseNameText = null;
    target.courseBottomLine = null;
    target.tagGridview = null;
    target.myGridview = null;
    target.ivNetEmptyContent = null;

    // Detaches each stored click listener so the views no longer call into the activity, then
    // drops the reference.
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;

    this.target = null;
  }
}
