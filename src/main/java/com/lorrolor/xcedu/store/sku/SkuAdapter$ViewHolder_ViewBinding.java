/*
 * Fills a SkuAdapter.ViewHolder's group title and radio group fields from the row view by id.
 * unbind nulls both fields and the target, so a second call throws.
 */
package com.lorrolor.xcedu.store.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

public class SkuAdapter$ViewHolder_ViewBinding<T extends SkuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SkuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not of the expected type.
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.store_sku_item_group_title, "field 'groupTitle'", TextView.class);
    target.groupradio = Utils.findRequiredViewAsType(source, R.id.store_sku_item_groupradio, "field 'groupradio'", CustomRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupTitle = null;
    target.groupradio = null;

    this.target = null;
  }
}
