/*
 * Fills the five display fields of a StoreBuyAdapter.ViewHolder from the row view by id, and
 * unbind nulls them again. It sets no click listeners, so unbind only clears fields and the
 * target, and a second call throws.
 */
package com.lorrolor.xcedu.store.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class StoreBuyAdapter$ViewHolder_ViewBinding<T extends StoreBuyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoreBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The item ids are the same ones StoreBuyActivity_ViewBinding looks up, because both bind the
    // same row layout.
    target.img = Utils.findRequiredViewAsType(source, R.id.store_buy_item_img, "field 'img'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_title_text, "field 'titleText'", TextView.class);
    target.skuinfoText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_skuinfo_text, "field 'skuinfoText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_money_text, "field 'moneyText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.store_buy_item_num_text, "field 'numText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.titleText = null;
    target.skuinfoText = null;
    target.moneyText = null;
    target.numText = null;

    // A null target makes the check above reject a repeat unbind.
    this.target = null;
  }
}
