/*
 * Binds the twelve view fields of ShortAnswerViewHolder to views found in source by id, failing
 * with the field name in the message when a view is missing or has the wrong type. Three of them,
 * the input, the look-analysis button and the mic image, also get click listeners that forward to
 * onViewClicked. unbind reverses this: it nulls the fields, removes the listeners and clears
 * target, so a second call throws.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ContentEditText;

public class ShortAnswerViewHolder_ViewBinding<T extends ShortAnswerViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind; null marks that the bindings are already cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here as well, so unbind can still remove their listeners
   * after the target fields are nulled.
   */
  private View inputContentView;

  private View lookJiexiView;

  private View yuyinImgView;

  @UiThread
  public ShortAnswerViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.oneLine = Utils.findRequiredView(source, R.id.common_question_short_answer_one_line, "field 'oneLine'");
    // The view is found first as a plain View, then cast to ContentEditText. A type mismatch fails
    // with a message naming inputContent.
    view = Utils.findRequiredView(source, R.id.common_question_short_answer_input_content, "field 'inputContent' and method 'onViewClicked'");
    target.inputContent = Utils.castView(view, R.id.common_question_short_answer_input_content, "field 'inputContent'", ContentEditText.class);
    inputContentView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to
    // onViewClicked with the clicked view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twoLine = Utils.findRequiredView(source, R.id.common_question_short_answer_two_line, "field 'twoLine'");
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_input_layout, "field 'inputLayout'", LinearLayout.class);
    target.oneShowLine = Utils.findRequiredView(source, R.id.common_question_short_answer_one_show_line, "field 'oneShowLine'");
    target.showInputTitle = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_show_input_title, "field 'showInputTitle'", TextView.class);
    target.showInputContent = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_show_input_content, "field 'showInputContent'", TextView.class);
    target.inputShowLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_input_show, "field 'inputShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_question_short_answer_look_jiexi, "field 'lookJiexiBtn' and method 'onViewClicked'");
    target.lookJiexiBtn = Utils.castView(view, R.id.common_question_short_answer_look_jiexi, "field 'lookJiexiBtn'", TextView.class);
    lookJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_question_short_answer_yuyin_img, "field 'yuyinImg' and method 'onViewClicked'");
    target.yuyinImg = Utils.castView(view, R.id.common_question_short_answer_yuyin_img, "field 'yuyinImg'", ImageView.class);
    yuyinImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuyinContent = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_yuyin_content, "field 'yuyinContent'", TextView.class);
    target.yuyinLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_yuyin_layout, "field 'yuyinLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder from reaching these views; onDestroyView checks
    // inputContent for null for this reason.
    target.oneLine = null;
    target.inputContent = null;
    target.twoLine = null;
    target.inputLayout = null;
    target.oneShowLine = null;
    target.showInputTitle = null;
    target.showInputContent = null;
    target.inputShowLayout = null;
    target.lookJiexiBtn = null;
    target.yuyinImg = null;
    target.yuyinContent = null;
    target.yuyinLayout = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null at this point.
    inputContentView.setOnClickListener(null);
    inputContentView = null;
    lookJiexiView.setOnClickListener(null);
    lookJiexiView = null;
    yuyinImgView.setOnClickListener(null);
    yuyinImgView = null;

    // target is cleared last, which makes the next unbind call fail the check above.
    this.target = null;
  }
}
