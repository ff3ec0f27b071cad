/*
 * Binds BuyQuestionProductActivity's annotated fields and click handler to views found in the
 * given source view. The constructor looks up each required view by id, casts it into the matching
 * target field, and attaches click listeners to the submit, "weixin" row and "zfb" row buttons.
 * Each listener calls onViewClicked, and the views that have listeners are kept in fields. unbind
 * undoes all of this: it nulls the target's fields, removes the listeners and drops the target,
 * and it can succeed only once.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ContentEditText;

public class BuyQuestionProductActivity_ViewBinding<T extends BuyQuestionProductActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can detach its listener; the next two fields do the same for
   * the two payment-row buttons.
   */
  private View view2131296462;

  private View view2131296466;

  private View view2131296467;

  @UiThread
  public BuyQuestionProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The layout must provide each of these ids with a view of the named type; the quoted text
    // names the field in the error raised when it does not.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.buy_question_product_image, "field 'productImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.buy_question_product_title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.buy_question_product_subtitle_text, "field 'subtitleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.buy_question_product_price_text, "field 'priceText'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.buy_question_product_edittext, "field 'edittext'", ContentEditText.class);
    target.weixinRadio = Utils.findRequiredViewAsType(source, R.id.buy_question_product_weixin_radio, "field 'weixinRadio'", RadioButton.class);
    target.zfbRadio = Utils.findRequiredViewAsType(source, R.id.buy_question_product_zfb_radio, "field 'zfbRadio'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.buy_question_product_radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.buy_question_product_money_text, "field 'moneyText'", TextView.class);
    View view;
    // The submit button is both a bound field and a click source, so it is looked up once as a
    // plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.buy_question_product_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.buy_question_product_submit_btn, "field 'submitBtn'", Button.class);
    view2131296462 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous bound click is still
    // being handled. This works alongside the activity's own 500 ms check on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_question_product_wexin_btn, "method 'onViewClicked'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_question_product_zfb_btn, "method 'onViewClicked'");
    view2131296467 = view;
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
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.priceText = null;
    target.edittext = null;
    target.weixinRadio = null;
    target.zfbRadio = null;
    target.radiogroup = null;
    target.moneyText = null;
    target.submitBtn = null;

    // Removing the listeners drops their references to target, so these views no longer hold on to
    // the activity.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;

    this.target = null;
  }
}
