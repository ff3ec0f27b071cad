/*
 * Binds NetClassRecommendListAdapter.ViewHolder to its item layout. Four display views are looked
 * up into the holder's fields, and both the item button and the row root forward clicks to the
 * holder's onViewClicked. Required lookups throw during construction if an ID is absent or the
 * view has the wrong type. unbind nulls the fields, detaches both listeners and clears target, so
 * it can run only once.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassRecommendListAdapter$ViewHolder_ViewBinding<T extends NetClassRecommendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the button's listener; it is null after unbind.
   */
  private View view2131297529;

  private View view2131297533;

  @UiThread
  public NetClassRecommendListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_item_title_text, "field 'titleText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_item_num_text, "field 'numText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.net_class_recommend_list_item_price_text, "field 'priceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_class_recommend_list_item_btn, "method 'onViewClicked'");
    view2131297529 = view;
    // The debouncing listener drops a quick repeated tap, so one tap opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root gets the same handler as the button, so tapping anywhere on the row behaves the
    // same.
    view = Utils.findRequiredView(source, R.id.net_class_recommend_list_item_root, "method 'onViewClicked'");
    view2131297533 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.numText = null;
    target.priceText = null;

    // Listeners are detached before the references are cleared, so the row views stop holding the
    // holder once it is released.
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;

    this.target = null;
  }
}
