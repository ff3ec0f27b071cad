/*
 * Shows one store item's details: a square image banner, title, price, sales count, an optional
 * SKU chooser, a WebView with the item's detail page, and a cart icon that depends on the cart
 * count. The item id arrives as the pid extra set by newIntent, and the activity finishes at once
 * without it. Loading is driven by a pull-to-refresh view that asks StoreHomePresenter for the
 * item. The activity registers itself as the presenter's view, and requestStoreItemSuccess or
 * requestStoreItemError stores the result and calls setView. The SKU, add-to-cart and buy buttons
 * open SkuPopupWindow with different types, and its callbacks update the shown selection, price
 * and cart icon.
 */
package com.lorrolor.xcedu.store.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.mvp.contract.StoreHomeContract;
import com.lorrolor.xcedu.mvp.model.StoreHomeModel;
import com.lorrolor.xcedu.mvp.presenter.StoreHomePresenter;
import com.lorrolor.xcedu.store.cart.StoreCartActivity;
import com.lorrolor.xcedu.store.sku.SkuPopupWindow;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.StoreHomeVo;
import com.lorrolor.xcedu.vo.StoreItemVo;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * 商城详情页
 */
public class StoreDetailActivity extends BaseActivity implements StoreHomeContract.View {
    @BindView(R.id.store_detail_cart_img)
    ImageView cartImg;
    @BindView(R.id.store_detail_banner)
    Banner banner;
    @BindView(R.id.store_detail_title_text)
    TextView titleText;
    @BindView(R.id.store_detail_price_text)
    TextView priceText;
    @BindView(R.id.store_detail_sales_text)
    TextView salesText;
    @BindView(R.id.store_detail_skuinfo_text)
    TextView skuinfoText;
    @BindView(R.id.store_detail_skuinfo_title_text)
    TextView skuinfoTitleText;
    @BindView(R.id.store_detail_webview)
    WebView webview;
    @BindView(R.id.store_detail_refreshview)
    XRefreshView refreshview;
    @BindView(R.id.store_detail_root)
    LinearLayout rootView;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.store_detail_choose_sku_layout)
    LinearLayout chooseSkuLayout;

    private Context mContext;
    /**
     * Item id from the intent; -1 marks a missing extra.
     */
    private int pid;
    private StoreHomeVo.ItemBean mItemBean;
    private SkuPopupWindow skuPopupWindow;
    /**
     * Cart count, taken from the server response and raised by one on each add from the popup;
     * only whether it is above zero affects the screen.
     */
    private int shopNum;
    private StoreHomePresenter presenter;
    /**
     * True while an item request is in flight; both response callbacks clear it, so loadData
     * ignores refreshes that arrive in the meantime.
     */
    private boolean isRefresh;

    /**
     * Starts the detail screen from any Context; initContentView reads pid back from the extra.
     */
    public static void newIntent(Context mContext, int pid) {
        Intent intent = new Intent(mContext, StoreDetailActivity.class);
        intent.putExtra("pid", pid);
        mContext.startActivity(intent);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_detail);
        Intent intent = getIntent();
        if (intent != null) {
            pid = intent.getIntExtra("pid", -1);
        }
        // Returns before ButterKnife.bind and the presenter setup, so none of the later init steps
        // run when the id is missing.
        if (pid == -1) {
            T.showToast(getApplicationContext(), "数据异常");
            finish();
            return;
        }

        // Views are bound before initView uses them, and initUtil creates the presenter before
        // initData starts the refresh whose listener calls loadData.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initUtil();
        initData();
        initLinstener();
    }

    private void initView() {
        initXrfresh();
        skuPopupWindow = new SkuPopupWindow(mContext);
        int screenWidthPx = DisplayUtil.screenWidthPx;
        // Sets the banner height to the screen width so it is square, for example 1080 by 1080
        // pixels on a screen 1080 pixels wide.
        banner.getLayoutParams().height = screenWidthPx;
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                MyAppliction.getInstance().displayImages(imageView, (String) path, false);
            }
        });


        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有JavaScript则webview必须设置支持JavaScript

        webSettings.setSupportZoom(true);//设置可以支持缩放

        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

    }

    private void initUtil() {
        presenter = new StoreHomePresenter();
        // Passes this activity as the view, so request results come back to the callbacks below.
        presenter.initModelView(new StoreHomeModel(), this);
    }

    private void initData() {
        refreshview.startRefresh();
    }

    private void initLinstener() {
        skuPopupWindow.setOnPopupWindowClickListener(new SkuPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onAddCart() {
                // Counted locally instead of reloading, so the cart icon changes to its non-empty
                // state after the first add.
                shopNum++;
                changeCartImg();
            }

            @Override
            public void onChooseSku(String showText, String price) {
                skuinfoTitleText.setText("已　　选：");
                skuinfoText.setText(showText);
                // An empty price leaves the price already shown in place.
                if (!StringUtil.isEmpty(price)) {
                    priceText.setText("￥" + price);
                }
            }
        });
    }

    private void initXrfresh() {
        refreshview.setLoadComplete(false);
        refreshview.enableReleaseToLoadMore(false);
        refreshview.setLoadComplete(false);
        // ivNetError is the empty view; loadData hides it, and the error paths and a missing item
        // show it again.
        refreshview.setEmptyView(ivNetError);
        refreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Drops a second refresh while one request is still pending, so only one request runs at a
        // time.
        if (isRefresh) {
            return;
        }
        // Hides the error image before the new request so it does not stay up while loading.
        refreshview.enableEmptyView(false);
        isRefresh = true;
        presenter.requestStoreItemData(mContext, pid);
    }

    @Override
    public void requestStoreHomeSuccess(String json) {
    }

    @Override
    public void requestStoreHomeError(String msg) {


    }

    @OnClick({R.id.store_detail_choose_sku_layout, R.id.store_detail_addcart_btn, R.id.store_detail_buy_btn, R.id.store_detail_gotocart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_detail_choose_sku_layout:
                // Type 1 is the SKU chooser, 2 is add to cart and 3 is buy; SkuPopupWindow decides
                // what each type shows.
                showPopupWindow(1);
                break;

            case R.id.store_detail_addcart_btn:
                showPopupWindow(2);
                break;

            case R.id.store_detail_buy_btn:
                showPopupWindow(3);
                break;
            case R.id.store_detail_gotocart_layout:
                StoreCartActivity.newIntent(mContext);
                break;
        }
    }


    /**
     * 显示弹出框
     */
    public void showPopupWindow(int type) {
        // Buttons pressed before a successful load, or after a failed one, only bring back the
        // empty view and a message instead of opening the popup.
        if (mItemBean == null) {
            refreshview.enableEmptyView(true);
            T.showToast(mContext, "数据异常");
            return;
        }
        skuPopupWindow.showPopUpWindow(rootView, mItemBean, type);
    }


    @Override
    public void requestStoreItemSuccess(String json) {
        // Stops the refresh indicator and clears the in-flight flag before parsing, so another
        // pull can retry whatever the result.
        refreshview.stopRefresh();
        isRefresh = false;
        Gson gson = new Gson();
        StoreItemVo storeItemVo = gson.fromJson(json, StoreItemVo.class);
        BaseVo.StatusBean statusBean = storeItemVo.getStatus();
        // Only status code 200 with a non-null item updates the screen; a 200 without an item
        // shows the server message and keeps what was shown before.
        if (statusBean.getCode() == 200) {
            StoreHomeVo.ItemBean bean = storeItemVo.getData().getItem();
            if (bean != null) {
                this.mItemBean = bean;
                // The cart count comes with the item, so the cart icon is correct on first
                // display.
                shopNum = storeItemVo.getData().getShopnum();
                setView();
            } else {
                T.showToast(mContext, statusBean.getMessage());
            }

        } else {
            T_ERROR(mContext, statusBean.getMessage());
        }
    }

    @Override
    public void requestStoreItemError(String msg) {
        refreshview.stopRefresh();
        isRefresh = false;
        T.showToast(mContext, msg);
        refreshview.enableEmptyView(true);
        // Clearing the item makes setView show the empty view, and it makes later button presses
        // refuse to open the popup.
        mItemBean = null;
        setView();
    }

    public void setView() {
        if (mItemBean == null) {
            refreshview.enableEmptyView(true);
            T.showToast(mContext, "数据异常");
            return;
        }
        initBanner();
        titleText.setText(mItemBean.getTitle());
        priceText.setText("￥" + mItemBean.getPrice());
        // The sales line stays blank when the count is empty or "0"; otherwise the count gets a
        // label prefix, so "12" is shown after the label.
        salesText.setText(!StringUtil.isEmpty(mItemBean.getSalenum()) && !"0".equals(mItemBean.getSalenum()) ? "销量：" + mItemBean.getSalenum() : "");
        // The SKU chooser row appears only for items that have SKUs.
        chooseSkuLayout.setVisibility(mItemBean.isHassku() ? View.VISIBLE : View.GONE);
        webview.loadUrl(mItemBean.getDetailurl());
        changeCartImg();
    }

    public void initBanner() {
        // An empty image list leaves the banner unstarted and shows no images.
        if (mItemBean.getImgs().isEmpty()) {
            return;
        }
        banner.setImages(mItemBean.getImgs());
        banner.start();
    }


    public void changeCartImg() {
        // Any positive count uses the cart icon for a non-empty cart; zero or less uses the
        // default icon.
        cartImg.setImageResource(shopNum > 0 ? R.mipmap.store_detail_cart_icon : R.mipmap.store_detail_cart_defult_icon);
    }

}
