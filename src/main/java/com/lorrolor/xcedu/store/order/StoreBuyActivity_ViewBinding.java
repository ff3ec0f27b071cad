/*
 * Looks up the order screen's views in source by id, stores them in fields of the StoreBuyActivity
 * target, and routes taps on four of them to the target's single onViewClicked method. The
 * constructor must run on the UI thread before the activity reads those fields. unbind then
 * detaches the four listeners and nulls every field the constructor set, and it may be called only
 * once per binding.
 */
package com.lorrolor.xcedu.store.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ContentEditText;

public class StoreBuyActivity_ViewBinding<T extends StoreBuyActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the select-address layout.
   */
  private View view2131298120;

  private View view2131298121;

  private View view2131298124;

  private View view2131298125;

  @UiThread
  public StoreBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted text names the field in that error.
    target.addAddressText = Utils.findRequiredViewAsType(source, R.id.store_buy_add_address_text, "field 'addAddressText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.store_buy_username_text, "field 'usernameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.store_buy_phone_text, "field 'phoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.store_buy_address_text, "field 'addressText'", TextView.class);
    target.addressInfoLayout = Utils.findRequiredViewAsType(source, R.id.store_buy_address_info_layout, "field 'addressInfoLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.store_buy_recycler, "field 'recycler'", RecyclerView.class);
    target.contentEdittext = Utils.findRequiredViewAsType(source, R.id.store_buy_content_edittext, "field 'contentEdittext'", ContentEditText.class);
    target.weixinRadio = Utils.findRequiredViewAsType(source, R.id.store_buy_weixin_radio, "field 'weixinRadio'", RadioButton.class);
    target.zfbRadio = Utils.findRequiredViewAsType(source, R.id.store_buy_zfb_radio, "field 'zfbRadio'", RadioButton.class);
    target.payWayRadiogroup = Utils.findRequiredViewAsType(source, R.id.store_buy_payway_radiogroup, "field 'payWayRadiogroup'", RadioGroup.class);
    target.countMoneyText = Utils.findRequiredViewAsType(source, R.id.store_buy_count_money_text, "field 'countMoneyText'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.store_buy_item_img, "field 'itemImg'", ImageView.class);
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_title_text, "field 'itemTitleText'", TextView.class);
    target.itemSkuinfoText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_skuinfo_text, "field 'itemSkuinfoText'", TextView.class);
    target.itemMoneyText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_money_text, "field 'itemMoneyText'", TextView.class);
    target.itemNumText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_num_text, "field 'itemNumText'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.store_buy_item_layout, "field 'itemLayout'", LinearLayout.class);
    // The view is fetched and then cast in two steps because it serves both as a field and as a
    // click source, and the description string covers both uses.
    view = Utils.findRequiredView(source, R.id.store_buy_select_address_layout, "field 'selectAddressLayout' and method 'onViewClicked'");
    target.selectAddressLayout = Utils.castView(view, R.id.store_buy_select_address_layout, "field 'selectAddressLayout'", LinearLayout.class);
    view2131298120 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once instead of, for example, submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, so onViewClicked must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_buy_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.store_buy_submit_btn, "field 'submitBtn'", Button.class);
    view2131298121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two pay buttons get click handling but no activity field, yet their views are still kept
    // so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.store_buy_wexin_btn, "method 'onViewClicked'");
    view2131298124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_buy_zfb_btn, "method 'onViewClicked'");
    view2131298125 = view;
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
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so any later use in the
    // activity fails fast instead of touching a stale view.
    target.addAddressText = null;
    target.usernameText = null;
    target.phoneText = null;
    target.addressText = null;
    target.addressInfoLayout = null;
    target.recycler = null;
    target.contentEdittext = null;
    target.weixinRadio = null;
    target.zfbRadio = null;
    target.payWayRadiogroup = null;
    target.countMoneyText = null;
    target.itemImg = null;
    target.itemTitleText = null;
    target.itemSkuinfoText = null;
    target.itemMoneyText = null;
    target.itemNumText = null;
    target.itemLayout = null;
    target.selectAddressLayout = null;
    target.submitBtn = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable through the views.
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131298124.setOnClickListener(null);
    view2131298124 = null;
    view2131298125.setOnClickListener(null);
    view2131298125 = null;

    // Clearing target last is what arms the already-cleared check for any repeat call.
    this.target = null;
  }
}
