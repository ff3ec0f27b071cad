/*
 * Connects SkuPopupWindow's view fields to views in the inflated layout by id and sends clicks on
 * five views to its onViewClicked. The constructor looks up each required view, casts where a
 * typed field needs it, and keeps the clickable views in fields so unbind can detach their
 * listeners. unbind nulls every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.lorrolor.xcedu.store.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ConstraintHeightListView;

public class SkuPopupWindow_ViewBinding<T extends SkuPopupWindow> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131298185;

  private View view2131298176;

  private View view2131298177;

  private View view2131298178;

  private View view2131298179;

  @UiThread
  public SkuPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the id, so dropping a view from the layout
    // fails at bind time rather than on later use.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.store_sku_pop_title_text, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.store_sku_pop_price_text, "field 'priceText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.store_sku_pop_listview, "field 'listview'", ConstraintHeightListView.class);
    view = Utils.findRequiredView(source, R.id.store_sku_pop_sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.store_sku_pop_sub_btn, "field 'subBtn'", TextView.class);
    view2131298185 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numEdittext = Utils.findRequiredViewAsType(source, R.id.store_sku_pop_num_edittext, "field 'numEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_sku_pop_add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.store_sku_pop_add_btn, "field 'addBtn'", TextView.class);
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_sku_pop_addcart_btn, "field 'addcartBtn' and method 'onViewClicked'");
    target.addcartBtn = Utils.castView(view, R.id.store_sku_pop_addcart_btn, "field 'addcartBtn'", TextView.class);
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.store_sku_pop_shop_img, "field 'shopImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_sku_pop_buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.store_sku_pop_buy_btn, "field 'buyBtn'", TextView.class);
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    // The close button has no field in the target; only its listener is set, and view2131298179
    // holds it for unbind.
    view = Utils.findRequiredView(source, R.id.store_sku_pop_close_btn, "method 'onViewClicked'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleText = null;
    target.priceText = null;
    target.listview = null;
    target.subBtn = null;
    target.numEdittext = null;
    target.addBtn = null;
    target.addcartBtn = null;
    target.shopImg = null;
    target.buyBtn = null;
    target.lineBottom = null;

    // Removing the listeners stops these views from keeping a reference to the popup after
    // unbinding.
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
    view2131298177.setOnClickListener(null);
    view2131298177 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;

    this.target = null;
  }
}
