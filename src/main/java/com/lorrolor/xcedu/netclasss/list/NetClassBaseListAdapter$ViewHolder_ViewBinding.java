/*
 * Connects a NetClassBaseListAdapter.ViewHolder to its item layout. The constructor looks up six
 * views by ID into the holder's fields and sends clicks on two more views to the holder's
 * onViewClicked. unbind reverses all of this. Required lookups throw during construction if an ID
 * is absent or the view has the wrong type, so a layout mismatch shows up at once rather than when
 * a field is first read. Because unbind clears target, it may run only once per binding.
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

public class NetClassBaseListAdapter$ViewHolder_ViewBinding<T extends NetClassBaseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the item button's click listener; it is null after unbind.
   */
  private View view2131297459;

  private View view2131297465;

  @UiThread
  public NetClassBaseListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_item_title_text, "field 'titleText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_item_num_text, "field 'numText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.net_class_base_list_item_price_text, "field 'priceText'", TextView.class);
    target.leftLine = Utils.findRequiredView(source, R.id.net_class_base_list_item_left_line, "field 'leftLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.net_class_base_list_item_right_line, "field 'rightLine'");
    view = Utils.findRequiredView(source, R.id.net_class_base_list_item_btn, "method 'onViewClicked'");
    view2131297459 = view;
    // The debouncing listener ignores a repeated tap in quick succession, so a double tap opens
    // the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row root is routed to the same onViewClicked as the button, and the holder handles both
    // IDs alike.
    view = Utils.findRequiredView(source, R.id.net_class_base_list_item_root, "method 'onViewClicked'");
    view2131297465 = view;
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
    // A null target means this binding was already released, so a second unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.numText = null;
    target.priceText = null;
    target.leftLine = null;
    target.rightLine = null;

    // Listeners are removed before the view references are dropped, so the views no longer keep
    // the anonymous listener, and through it the holder.
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;

    this.target = null;
  }
}
