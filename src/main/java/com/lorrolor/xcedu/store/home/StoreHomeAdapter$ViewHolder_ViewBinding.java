/*
 * Binds a StoreHomeAdapter.ViewHolder to its item layout. The constructor looks up each required
 * child view of source by id and stores it in the matching holder field. unbind clears those same
 * fields and drops the target. Calls go construct, then unbind once; a second unbind throws.
 */
package com.lorrolor.xcedu.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class StoreHomeAdapter$ViewHolder_ViewBinding<T extends StoreHomeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreHomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.bookimg = Utils.findRequiredViewAsType(source, R.id.store_home_item_bookimg, "field 'bookimg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.store_home_item_title_text, "field 'titleText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.store_home_item_tip_text, "field 'tipText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.store_home_item_price_text, "field 'priceText'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.store_home_item_add_btn, "field 'addBtn'", ImageView.class);
    target.productDescribe = Utils.findRequiredViewAsType(source, R.id.store_home_item_product_describe, "field 'productDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails fast
    // instead of quietly nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bookimg = null;
    target.titleText = null;
    target.tipText = null;
    target.priceText = null;
    target.addBtn = null;
    target.productDescribe = null;

    this.target = null;
  }
}
