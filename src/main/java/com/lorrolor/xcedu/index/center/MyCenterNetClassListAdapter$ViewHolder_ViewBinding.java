/*
 * Finds the image, title and date views of one net-class row and assigns them to a
 * MyCenterNetClassListAdapter.ViewHolder. unbind clears the three fields and fails if called a
 * second time. No click listeners are bound for these rows.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MyCenterNetClassListAdapter$ViewHolder_ViewBinding<T extends MyCenterNetClassListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCenterNetClassListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.my_center_netclass_list_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.my_center_netclass_list_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.my_center_netclass_list_item_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, which makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.dateText = null;

    this.target = null;
  }
}
