/*
 * Connects each view field of a cart-row ViewHolder to its layout view, wires the two quantity
 * buttons, and undoes all of it in unbind. The constructor finds every view in the row's source
 * view by id and casts it to the field's type. It keeps the two clickable views in its own fields
 * so unbind can later detach their listeners. Both buttons send clicks through debouncing
 * listeners into the holder's onViewClicked, which tells them apart by view id. unbind works once;
 * a second call throws because the target reference is cleared at the end of the first.
 */
package com.lorrolor.xcedu.store.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * Holds the bound holder until unbind, which nulls each view field on it and then drops the
 * reference.
 */
public class StoreCartAdapter$ViewHolder_ViewBinding<T extends StoreCartAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the minus button's click listener after target.subBtn has already
   * been nulled; addBtnView below serves the plus button the same way.
   */
  private View subBtnView;

  private View addBtnView;

  @UiThread
  public StoreCartAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.store_cart_item_select_img, "field 'selectImg'", ImageView.class);
    target.bookimg = Utils.findRequiredViewAsType(source, R.id.store_cart_item_bookimg, "field 'bookimg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.store_cart_item_title_text, "field 'titleText'", TextView.class);
    // Looked up as a plain View because the same view is both the subBtn field and a click source;
    // the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.store_cart_item_sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.store_cart_item_sub_btn, "field 'subBtn'", TextView.class);
    subBtnView = view;
    // The debouncing listener keeps taps in quick succession from each firing; both buttons share
    // onViewClicked, which branches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numEdittext = Utils.findRequiredViewAsType(source, R.id.store_cart_item_num_edittext, "field 'numEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_cart_item_add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.store_cart_item_add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.store_cart_item_num_layout, "field 'numLayout'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.store_cart_item_tip_text, "field 'tipText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.store_cart_item_price_text, "field 'priceText'", TextView.class);
    target.showNumText = Utils.findRequiredViewAsType(source, R.id.store_cart_item_shownum_text, "field 'showNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectImg = null;
    target.bookimg = null;
    target.titleText = null;
    target.subBtn = null;
    target.numEdittext = null;
    target.addBtn = null;
    target.numLayout = null;
    target.tipText = null;
    target.priceText = null;
    target.showNumText = null;

    // Listeners are removed through the saved views because the matching target fields were
    // already nulled above.
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    this.target = null;
  }
}
