/*
 * Connects StoreDetailActivity's fields and click handling to the views in its layout, and undoes
 * that connection when the activity is done. The constructor looks up twelve views for the
 * activity's fields. It also attaches click listeners to four views, all of which forward to the
 * activity's onViewClicked(View). unbind reverses this. It clears the fields, detaches the four
 * listeners and drops the target, so it can run only once per binding.
 */
package com.lorrolor.xcedu.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.youth.banner.Banner;

public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept here so unbind can detach them. The go-to-cart,
   * add-to-cart and buy views have no field on the activity, so this is the only reference to
   * them.
   */
  private View chooseSkuLayoutView;

  private View gotoCartLayoutView;

  private View addCartBtnView;

  private View buyBtnView;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has another type, so
   * no bound field is left null by a missing view.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.store_detail_banner, "field 'banner'", Banner.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.store_detail_title_text, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.store_detail_price_text, "field 'priceText'", TextView.class);
    target.salesText = Utils.findRequiredViewAsType(source, R.id.store_detail_sales_text, "field 'salesText'", TextView.class);
    target.skuinfoText = Utils.findRequiredViewAsType(source, R.id.store_detail_skuinfo_text, "field 'skuinfoText'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so the same instance
    // serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.store_detail_choose_sku_layout, "field 'chooseSkuLayout' and method 'onViewClicked'");
    target.chooseSkuLayout = Utils.castView(view, R.id.store_detail_choose_sku_layout, "field 'chooseSkuLayout'", LinearLayout.class);
    chooseSkuLayoutView = view;
    // All four clickable views go to the one onViewClicked(View), which must tell them apart by
    // the view passed in. ButterKnife's debouncing listener drops repeat clicks that arrive before
    // it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.store_detail_webview, "field 'webview'", WebView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.store_detail_refreshview, "field 'refreshview'", XRefreshView.class);
    target.cartImg = Utils.findRequiredViewAsType(source, R.id.store_detail_cart_img, "field 'cartImg'", ImageView.class);
    target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.store_detail_root, "field 'rootView'", LinearLayout.class);
    target.skuinfoTitleText = Utils.findRequiredViewAsType(source, R.id.store_detail_skuinfo_title_text, "field 'skuinfoTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_detail_gotocart_layout, "method 'onViewClicked'");
    gotoCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_detail_addcart_btn, "method 'onViewClicked'");
    addCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_detail_buy_btn, "method 'onViewClicked'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it can reach the listener views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.titleText = null;
    target.priceText = null;
    target.salesText = null;
    target.skuinfoText = null;
    target.chooseSkuLayout = null;
    target.webview = null;
    target.refreshview = null;
    target.cartImg = null;
    target.ivNetError = null;
    target.rootView = null;
    target.skuinfoTitleText = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // stop calling into the activity.
    chooseSkuLayoutView.setOnClickListener(null);
    chooseSkuLayoutView = null;
    gotoCartLayoutView.setOnClickListener(null);
    gotoCartLayoutView = null;
    addCartBtnView.setOnClickListener(null);
    addCartBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;

    this.target = null;
  }
}
