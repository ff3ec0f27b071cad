/*
 * Binds one group product row holder. The constructor finds the image, title and price views by id
 * for the holder's fields, and routes clicks on both the buy button and the row root to
 * onViewClicked. unbind clears those fields and listeners and can succeed only once.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class GroupProductViewAdapter$ViewHolder_ViewBinding<T extends GroupProductViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the buy button's listener; the next field holds the row root for the
   * same reason.
   */
  private View view2131297821;

  private View view2131297824;

  @UiThread
  public GroupProductViewAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.question_group_product_recycler_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.question_group_product_recycler_item_title_text, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.question_group_product_recycler_item_price_text, "field 'priceText'", TextView.class);
    View view;
    // The buy button has no field of its own; it is found only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.question_group_product_recycler_item_buy_btn, "method 'onViewClicked'");
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root also gets a listener, so a tap anywhere on the row reaches onViewClicked with the
    // root's id.
    view = Utils.findRequiredView(source, R.id.question_group_product_recycler_item_root, "method 'onViewClicked'");
    view2131297824 = view;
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
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.priceText = null;

    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;

    this.target = null;
  }
}
