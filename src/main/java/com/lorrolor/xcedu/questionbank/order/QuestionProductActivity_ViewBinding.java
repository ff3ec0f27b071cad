/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the buy
 * button to onViewClicked; unbind releases the same references and the listener.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseGridView;

public class QuestionProductActivity_ViewBinding<T extends QuestionProductActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the buy button so that unbind can remove its click listener.
   */
  private View view2131297826;

  @UiThread
  public QuestionProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // a different type, so a layout change surfaces at bind time.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.question_product_activity_header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.question_product_activity_recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.question_product_activity_recycler, "field 'recycler'", RecyclerView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.question_product_activity_price_text, "field 'priceText'", TextView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.question_product_activity_group_title, "field 'groupTitle'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.question_product_activity_date_title, "field 'dateTitle'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.question_product_activity_gridview, "field 'gridview'", CaseGridView.class);
    view = Utils.findRequiredView(source, R.id.question_product_activity_buy_btn, "method 'onViewClicked'");
    view2131297826 = view;
    // The debouncing listener ignores further clicks until the main thread has posted back after
    // the first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    target.recyclerProduct = null;
    target.recycler = null;
    target.priceText = null;
    target.groupTitle = null;
    target.dateTitle = null;
    target.gridview = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    view2131297826.setOnClickListener(null);
    view2131297826 = null;

    this.target = null;
  }
}
