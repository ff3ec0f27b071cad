/*
 * Binds the views of one option row to fields of ReadQuestionOptionViewHolder through ButterKnife,
 * and later releases them. The constructor looks up each view by id inside the given source view,
 * casting where a type is requested. It hooks the five option layouts (a to e) and the sueranswer
 * button to the holder's single onViewClicked(View), which must tell them apart by the view it
 * receives. Those six clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the holder fields are cleared. unbind may be called at most once.
 */
package com.lorrolor.xcedu.questionbank.answer.question.option;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ReadQuestionOptionViewHolder_ViewBinding<T extends ReadQuestionOptionViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind nulls it at the end, and that null is the marker
   * that the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.aLayout so that unbind can still remove the click listener after the
   * holder field has been nulled. The b to e layouts and the button view below follow the same
   * rule.
   */
  private View aLayoutView;

  private View bLayoutView;

  private View cLayoutView;

  private View dLayoutView;

  private View eLayoutView;

  private View sueranswerBtnView;

  /**
   * Every lookup is required. If an id is missing from source, or a view has a different class
   * than the one requested, the ButterKnife helpers throw with the quoted field description. A
   * layout change that drops or retypes one of these views therefore fails here, not later with a
   * null.
   */
  @UiThread
  public ReadQuestionOptionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw View is needed both for the cast into the
    // holder field and for attaching the listener.
    View view;
    target.aIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_a_iv, "field 'aIv'", ImageView.class);
    target.aContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_a_content, "field 'aContent'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the plain View is
    // kept in aLayoutView. castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.common_question_option_a_layout, "field 'aLayout' and method 'onViewClicked'");
    target.aLayout = Utils.castView(view, R.id.common_question_option_a_layout, "field 'aLayout'", LinearLayout.class);
    aLayoutView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before it forwards
    // one. The view passed on is the tapped view, here the option a layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Options b through e repeat the same pattern with their own ids, and all of them forward to
    // the same onViewClicked.
    target.bIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_b_iv, "field 'bIv'", ImageView.class);
    target.bContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_b_content, "field 'bContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_b_layout, "field 'bLayout' and method 'onViewClicked'");
    target.bLayout = Utils.castView(view, R.id.common_question_option_b_layout, "field 'bLayout'", LinearLayout.class);
    bLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_c_iv, "field 'cIv'", ImageView.class);
    target.cContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_c_content, "field 'cContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_c_layout, "field 'cLayout' and method 'onViewClicked'");
    target.cLayout = Utils.castView(view, R.id.common_question_option_c_layout, "field 'cLayout'", LinearLayout.class);
    cLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_d_iv, "field 'dIv'", ImageView.class);
    target.dContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_d_content, "field 'dContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_d_layout, "field 'dLayout' and method 'onViewClicked'");
    target.dLayout = Utils.castView(view, R.id.common_question_option_d_layout, "field 'dLayout'", LinearLayout.class);
    dLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_e_iv, "field 'eIv'", ImageView.class);
    target.eContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_e_content, "field 'eContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_e_layout, "field 'eLayout' and method 'onViewClicked'");
    target.eLayout = Utils.castView(view, R.id.common_question_option_e_layout, "field 'eLayout'", LinearLayout.class);
    eLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sueranswer button has no image or content view, but it shares the same click handler, so
    // onViewClicked can receive six different views.
    view = Utils.findRequiredView(source, R.id.common_question_option_sueranswer_btn, "field 'sueranswerBtn' and method 'onViewClicked'");
    target.sueranswerBtn = Utils.castView(view, R.id.common_question_option_sueranswer_btn, "field 'sueranswerBtn'", Button.class);
    sueranswerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining answer titles, contents and divider lines are bound without click handling.
    // oneLine, verticalLine and horizontalLine stay plain View because no cast is requested.
    target.oneLine = Utils.findRequiredView(source, R.id.common_question_option_One_line, "field 'oneLine'");
    target.answerTitle = Utils.findRequiredViewAsType(source, R.id.common_question_option_answer_title, "field 'answerTitle'", TextView.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_answer_content, "field 'answerContent'", TextView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.common_question_option_vertical_line, "field 'verticalLine'");
    target.answerMytitle = Utils.findRequiredViewAsType(source, R.id.common_question_option_answer_mytitle, "field 'answerMytitle'", TextView.class);
    target.answerMycontent = Utils.findRequiredViewAsType(source, R.id.common_question_option_answer_mycontent, "field 'answerMycontent'", TextView.class);
    target.horizontalLine = Utils.findRequiredView(source, R.id.common_question_option_horizontal_line, "field 'horizontalLine'");
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.common_question_option_answer_layout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the holder's view fields are null, so no holder code that touches them may run
    // after unbind.
    target.aIv = null;
    target.aContent = null;
    target.aLayout = null;
    target.bIv = null;
    target.bContent = null;
    target.bLayout = null;
    target.cIv = null;
    target.cContent = null;
    target.cLayout = null;
    target.dIv = null;
    target.dContent = null;
    target.dLayout = null;
    target.eIv = null;
    target.eContent = null;
    target.eLayout = null;
    target.sueranswerBtn = null;
    target.oneLine = null;
    target.answerTitle = null;
    target.answerContent = null;
    target.verticalLine = null;
    target.answerMytitle = null;
    target.answerMycontent = null;
    target.horizontalLine = null;
    target.answerLayout = null;

    // Listeners are removed through the saved views because the holder fields were nulled above.
    // Once removed, taps no longer reach the holder.
    aLayoutView.setOnClickListener(null);
    aLayoutView = null;
    bLayoutView.setOnClickListener(null);
    bLayoutView = null;
    cLayoutView.setOnClickListener(null);
    cLayoutView = null;
    dLayoutView.setOnClickListener(null);
    dLayoutView = null;
    eLayoutView.setOnClickListener(null);
    eLayoutView = null;
    sueranswerBtnView.setOnClickListener(null);
    sueranswerBtnView = null;

    // Clearing target last is what makes the null check at the top reject a repeated call.
    this.target = null;
  }
}
