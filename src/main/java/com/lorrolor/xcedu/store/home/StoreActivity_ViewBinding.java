/*
 * Connects StoreActivity's tab indicator, pager and cart button to its layout, and routes
 * cart-button clicks to the activity's no-argument onViewClicked. unbind clears those fields and
 * the one click listener, and it can run only once.
 */
package com.lorrolor.xcedu.store.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ChildViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder {
  protected T target;

  private View gotoCartBtnView;

  @UiThread
  public StoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.store_activity_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.store_activity_fragment_viewpager, "field 'viewpager'", ChildViewPager.class);
    // The cart button is looked up once and used for both the field and the listener. The
    // debouncing listener drops repeat clicks that come before it re-enables.
    view = Utils.findRequiredView(source, R.id.store_activity_gotoCart_btn, "field 'gotoCartBtn' and method 'onViewClicked'");
    target.gotoCartBtn = Utils.castView(view, R.id.store_activity_gotoCart_btn, "field 'gotoCartBtn'", ImageView.class);
    gotoCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewpager = null;
    target.gotoCartBtn = null;

    gotoCartBtnView.setOnClickListener(null);
    gotoCartBtnView = null;

    this.target = null;
  }
}
