/*
 * Binds a QuestionHolder to its item layout: the constructor looks up six required child views by
 * id and stores them in the holder's fields. It also hooks the "more" view and the "go to" button
 * to the holder's onViewClicked through debouncing click listeners. unbind reverses all of this
 * and can run only once per binding.
 */
package com.lorrolor.xcedu.index.home;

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

public class QuestionHolder_ViewBinding<T extends QuestionHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener, since the holder has no field for
   * it.
   */
  private View moreView;

  private View gotoBtnView;

  @UiThread
  public QuestionHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.normalImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_normal_img, "field 'normalImg'", ImageView.class);
    target.courseNameTip = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_coursename_tip, "field 'courseNameTip'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_coursename_text, "field 'courseName'", TextView.class);
    target.finshText = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_finsh_text, "field 'finshText'", TextView.class);
    target.rateText = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_rate_text, "field 'rateText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_fragment_question_more, "method 'onViewClicked'");
    moreView = view;
    // Both clickable views forward to the same onViewClicked and pass the clicked view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fragment_question_goto_btn, "method 'onViewClicked'");
    gotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.normalImg = null;
    target.courseNameTip = null;
    target.courseName = null;
    target.finshText = null;
    target.rateText = null;
    target.contentLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // holder whose fields are now null.
    moreView.setOnClickListener(null);
    moreView = null;
    gotoBtnView.setOnClickListener(null);
    gotoBtnView = null;

    this.target = null;
  }
}
