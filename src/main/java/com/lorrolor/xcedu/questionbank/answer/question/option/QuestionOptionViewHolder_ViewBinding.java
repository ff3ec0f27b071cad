/*
 * Fills a QuestionOptionViewHolder's view fields from a source view and sends clicks on five
 * option layouts and the sueranswerBtn to the holder's onViewClicked. The constructor looks up
 * each view by its resource id through ButterKnife's Utils, which throws if a view is missing or
 * of the wrong type, and stores it on the target. unbind undoes this by nulling the holder's
 * fields and detaching the click listeners. The instance is meant to be built once and unbound
 * once; a second unbind throws.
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

public class QuestionOptionViewHolder_ViewBinding<T extends QuestionOptionViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, where setting it to null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as on the target so that unbind can still reach them
   * to remove listeners after the target's fields have been nulled.
   */
  private View aLayoutView;
  private View bLayoutView;
  private View cLayoutView;
  private View dLayoutView;
  private View eLayoutView;
  private View sueranswerBtnView;

  @UiThread
  public QuestionOptionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener, because that view is needed both
    // uncast and cast.
    View view;
    target.aIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_a_iv, "field 'aIv'", ImageView.class);
    target.aContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_a_content, "field 'aContent'", TextView.class);
    // The lookup is split from the cast so that the raw View can be kept in aLayoutView for
    // listener removal, while the LinearLayout cast goes to the target.
    view = Utils.findRequiredView(source, R.id.common_question_option_a_layout, "field 'aLayout' and method 'onViewClicked'");
    target.aLayout = Utils.castView(view, R.id.common_question_option_a_layout, "field 'aLayout'", LinearLayout.class);
    aLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks until its shared flag is reset on a
    // later posted frame. A quick tap on two options may therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls this same method, so the holder must tell the options and the
        // button apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.bIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_b_iv, "field 'bIv'", ImageView.class);
    target.bContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_b_content, "field 'bContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_b_layout, "field 'bLayout' and method 'onViewClicked'");
    target.bLayout = Utils.castView(view, R.id.common_question_option_b_layout, "field 'bLayout'", LinearLayout.class);
    bLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_c_iv, "field 'cIv'", ImageView.class);
    target.cContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_c_content, "field 'cContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_c_layout, "field 'cLayout' and method 'onViewClicked'");
    target.cLayout = Utils.castView(view, R.id.common_question_option_c_layout, "field 'cLayout'", LinearLayout.class);
    cLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_d_iv, "field 'dIv'", ImageView.class);
    target.dContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_d_content, "field 'dContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_d_layout, "field 'dLayout' and method 'onViewClicked'");
    target.dLayout = Utils.castView(view, R.id.common_question_option_d_layout, "field 'dLayout'", LinearLayout.class);
    dLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.eIv = Utils.findRequiredViewAsType(source, R.id.common_question_option_e_iv, "field 'eIv'", ImageView.class);
    target.eContent = Utils.findRequiredViewAsType(source, R.id.common_question_option_e_content, "field 'eContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_question_option_e_layout, "field 'eLayout' and method 'onViewClicked'");
    target.eLayout = Utils.castView(view, R.id.common_question_option_e_layout, "field 'eLayout'", LinearLayout.class);
    eLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The sueranswerBtn uses the same handler as the options, so changing onViewClicked affects
    // both kinds of click.
    view = Utils.findRequiredView(source, R.id.common_question_option_sueranswer_btn, "field 'sueranswerBtn' and method 'onViewClicked'");
    target.sueranswerBtn = Utils.castView(view, R.id.common_question_option_sueranswer_btn, "field 'sueranswerBtn'", Button.class);
    sueranswerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views from here down get no listener. oneLine, verticalLine and horizontalLine are bound
    // as plain View, so no type check applies to them.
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
    // This guard makes a second unbind, or an unbind after a failed clear, throw instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling each field stops the holder from keeping the view tree alive after unbinding.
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

    // The listeners capture the target, so clearing them drops the view-to-holder reference. This
    // has to use the stored views, because the target's matching fields are already null.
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

    // Cleared last, so that any later unbind call hits the check above.
    this.target = null;
  }
}
