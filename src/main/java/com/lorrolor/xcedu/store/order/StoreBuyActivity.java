/*
 * Checkout screen for store purchases, opened either for one product with a chosen sku and
 * quantity or for a list of cart items. initContentView reads the launch extras, then initView
 * fills the product area and total, initUtil builds the address presenter and payment helper,
 * initData requests the default address and initListener watches the pay-method radios. That order
 * matters because later steps use objects the earlier ones create. The shipping address arrives
 * from the presenter or from the address picker's result, and submit either creates an order
 * through PayUtil or, when PayUtil already holds an order id, pays that order directly.
 */
package com.lorrolor.xcedu.store.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.mvp.contract.DefaultAddressContract;
import com.lorrolor.xcedu.mvp.model.DefaultAddressModel;
import com.lorrolor.xcedu.mvp.presenter.DefaultAddressPresenter;
import com.lorrolor.xcedu.mvp.view.PayUtilView;
import com.lorrolor.xcedu.ui.me.AddressMangerActivity;
import com.lorrolor.xcedu.utils.AmountUtil;
import com.lorrolor.xcedu.utils.PayUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.AddressItemsBean;
import com.lorrolor.xcedu.vo.DefaultVo;
import com.lorrolor.xcedu.vo.StoreCartVo;
import com.lorrolor.xcedu.vo.StoreHomeVo;
import com.lorrolor.xcedu.weight.ContentEditText;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreBuyActivity extends BaseActivity implements DefaultAddressContract.View, PayUtilView {


    // 商品列表recyclerview
    @BindView(R.id.store_buy_recycler)
    RecyclerView recycler;
    //单个商品 布局
    @BindView(R.id.store_buy_item_layout)
    LinearLayout itemLayout;
    //商品img
    @BindView(R.id.store_buy_item_img)
    ImageView itemImg;
    //商品 书名
    @BindView(R.id.store_buy_item_title_text)
    TextView itemTitleText;
    //商品 skuinfo
    @BindView(R.id.store_buy_item_skuinfo_text)
    TextView itemSkuinfoText;
    //商品  售价
    @BindView(R.id.store_buy_item_money_text)
    TextView itemMoneyText;
    //商品  数量
    @BindView(R.id.store_buy_item_num_text)
    TextView itemNumText;
    //商品金额合计
    @BindView(R.id.store_buy_count_money_text)
    TextView countMoneyText;
    //更换地址
    @BindView(R.id.store_buy_select_address_layout)
    LinearLayout selectAddressLayout;
    //收件人
    @BindView(R.id.store_buy_username_text)
    TextView usernameText;
    //收货人的电话
    @BindView(R.id.store_buy_phone_text)
    TextView phoneText;
    //收件人的地址
    @BindView(R.id.store_buy_address_text)
    TextView addressText;
    //添加地址 提示
    @BindView(R.id.store_buy_add_address_text)
    TextView addAddressText;
    // 地址信息 布局
    @BindView(R.id.store_buy_address_info_layout)
    LinearLayout addressInfoLayout;
    //订单留言
    @BindView(R.id.store_buy_content_edittext)
    ContentEditText contentEdittext;
    //微信单选按钮
    @BindView(R.id.store_buy_weixin_radio)
    RadioButton weixinRadio;
    //支付宝单选按钮
    @BindView(R.id.store_buy_zfb_radio)
    RadioButton zfbRadio;
    //支付方式 单选按钮组
    @BindView(R.id.store_buy_payway_radiogroup)
    RadioGroup payWayRadiogroup;
    //提交按钮
    @BindView(R.id.store_buy_submit_btn)
    Button submitBtn;

    private Context mContext;

    //查询默认地址P
    private DefaultAddressPresenter mPresenter;
    /**
     * Current shipping address; null until the default address loads or one is picked, and submit
     * refuses to go on without it.
     */
    private AddressItemsBean mDataBean;

    //交易类型  单个商品购买
    private static final int BUY_TYPE_ITEM = 1;
    //交易类型  商品购物车列表购买
    private static final int BUY_TYPE_LIST = 2;
    //选择地址  请求码
    public static final int BUYU_REQUEST_CODE = 105;

    private StoreBuyAdapter adapter;
    private List<StoreCartVo.ItemBean> bookList;

    // 商品信息
    private StoreHomeVo.ItemBean itemBean;
    /**
     * 商品规格信息
     */
    private String skuinfo;
    private int skuid;
    private int buyType;
    /**
     * -1 means no method yet; initView sets WeChat, and the radios and pay buttons change it
     * afterwards.
     */
    private int payType = -1;
    private String price;
    private PayUtil payUtil;

    /**
     * Pay-method codes held in payType, 2 for WeChat and 1 for Alipay; they are only compared
     * against payType, and the strings sent to PayUtil are chosen separately in submit.
     */
    private int STATUS_TYPE_WEIXIN = 2;
    private int STATUS_TYPE_ZFB = 1;
    /**
     * Quantity for a single-item purchase; -1 if the extra is missing.
     */
    private int sNum;

    /**
     * Single-product entry: the product travels as a Serializable extra together with sku text,
     * sku id, unit price and quantity, all read back in initContentView.
     */
    public static void newIntent(Context context, StoreHomeVo.ItemBean bean, String skuinfo, int skuid, String price, int num) {
        Intent intent = new Intent(context, StoreBuyActivity.class);
        intent.putExtra("itemBean", bean);
        intent.putExtra("skuinfo", skuinfo);
        intent.putExtra("skuid", skuid);
        intent.putExtra("price", price);
        intent.putExtra("num", num);

        // type picks which layout and which order payload are used later.
        intent.putExtra("type", BUY_TYPE_ITEM);
        context.startActivity(intent);
    }

    /**
     * Cart entry: the list is parked in the application object rather than the intent, and
     * initContentView takes it back out and clears it. price is the total, shown as given.
     */
    public static void newIntent(Context context, List<StoreCartVo.ItemBean> bookList, String price) {
        Intent intent = new Intent(context, StoreBuyActivity.class);
        MyAppliction.getInstance().setCartBuyList(bookList);
        intent.putExtra("price", price);
        intent.putExtra("type", BUY_TYPE_LIST);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_buy);

        ButterKnife.bind(this);

        mContext = this;

        Intent intent = getIntent();
        // Without a type extra there is no purchase mode to choose, so the screen closes.
        if (intent == null || intent.getIntExtra("type", -1) == -1) {
            T_ERROR(this.mContext, "数据异常");
            finish();
            return;
        }

        this.itemBean = (StoreHomeVo.ItemBean) intent.getSerializableExtra("itemBean");
        this.skuinfo = intent.getStringExtra("skuinfo");
        this.skuid = intent.getIntExtra("skuid", 0);
        this.buyType = intent.getIntExtra("type", -1);
        this.price = intent.getStringExtra("price");
        this.sNum = intent.getIntExtra("num", -1);

        //购物车列表
        this.bookList = MyAppliction.getInstance().getCartBuyList();
        // Clears the slot right after reading it, so a later single-item launch cannot pick up a
        // stale cart list.
        MyAppliction.getInstance().setCartBuyList(null);

        // initData needs mPresenter from initUtil, and initView sets payType before the listener
        // starts changing it.
        initView();
        initUtil();
        initData();
        initListener();

    }

    private void initView() {
        itemLayout.setVisibility(buyType == BUY_TYPE_ITEM ? View.VISIBLE : View.GONE);
        recycler.setVisibility(buyType == BUY_TYPE_LIST ? View.VISIBLE : View.GONE);

        if (buyType == BUY_TYPE_ITEM) {
            if (itemBean == null) {
                T_ERROR(this.mContext, "数据异常");
                finish();
                return;
            }
            MyAppliction.getInstance().displayImages(itemImg, itemBean.getImg());
            itemTitleText.setText(itemBean.getTitle());
            itemSkuinfoText.setText((skuinfo));
            itemSkuinfoText.setVisibility(StringUtil.isEmpty(skuinfo) ? View.GONE : View.VISIBLE);
            itemMoneyText.setText(String.valueOf(Utils.formatMoney(price)));
            itemNumText.setText(String.valueOf(sNum));

            // Total is unit price times quantity, e.g. price 12.50 and num 3 give 37.5 before
            // formatMoney formats it.
            double doubleValue = AmountUtil.multiply(Double.parseDouble(price), Double.valueOf(sNum), 2).doubleValue();
            countMoneyText.setText(Utils.formatMoney(doubleValue));

        } else if (buyType == BUY_TYPE_LIST) {
            if (bookList == null || bookList.isEmpty()) {
                T_ERROR(this.mContext, "数据异常");
                finish();
                return;
            }
            setGridLayoutManger(this.mContext, recycler, 1);
            adapter = new StoreBuyAdapter(mContext);
            recycler.setAdapter(adapter);

            adapter.refresh(bookList);
            // For cart purchases the total is not recomputed; the price passed to newIntent is
            // shown verbatim.
            countMoneyText.setText(price);
        }


        //支付方式
        payType = STATUS_TYPE_WEIXIN;
        // WeChat is preselected, and payType is set directly because the radio listener is only
        // attached later in initListener.
        weixinRadio.setChecked(true);


    }

    public void initUtil() {
        mPresenter = new DefaultAddressPresenter();
        mPresenter.initModelView(new DefaultAddressModel(), this);

        payUtil = new PayUtil(mContext, this);
        // This activity is passed as the PayUtilView whose callbacks below react to order and
        // payment outcomes.
        payUtil.init(this);

    }

    public void initData() {
        // The answer comes back through addressSuccess or addressError.
        mPresenter.requestDefaultAddress(this.mContext);

    }


    public void initListener() {
        payWayRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Keeps payType in step with the radio group; the pay buttons further down also
                // set it directly.
                if (checkedId == R.id.store_buy_weixin_radio) {
                    payType = STATUS_TYPE_WEIXIN;
                } else if (checkedId == R.id.store_buy_zfb_radio) {
                    payType = STATUS_TYPE_ZFB;
                }
            }
        });
    }


    @OnClick({R.id.store_buy_select_address_layout, R.id.store_buy_submit_btn, R.id.store_buy_wexin_btn, R.id.store_buy_zfb_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_buy_select_address_layout:
                //地址更换
                startActivityForResult(AddressMangerActivity.newInstance(StoreBuyActivity.this.mContext, "select"), BUYU_REQUEST_CODE);

                break;
            case R.id.store_buy_submit_btn:

                // Ignores submit taps within 500 ms of the last accepted one, e.g. taps at 1000 ms
                // and 1300 ms run submit once, and a tap at 1600 ms runs it again.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    submit();

                }




                break;
            case R.id.store_buy_wexin_btn:
                //微信支付
                weixinRadio.setChecked(true);

                // Set here as well, alongside checking the radio, so payType follows the button
                // tap directly.
                payType = STATUS_TYPE_WEIXIN;
                break;
            case R.id.store_buy_zfb_btn:
                //支付宝

                zfbRadio.setChecked(true);

                payType = STATUS_TYPE_ZFB;
                break;
        }
    }



    /**
     * Time of the last accepted submit tap; 0 lets the first tap through.
     */
    private long lastClickTime = 0;


    /**
     * Two-phase flow: the first call sends the order with its sku list, after which PayUtil holds
     * an order id. Once that id exists, later calls skip order creation and only pay with the
     * chosen method.
     */
    private void submit() {
        // 没有地址 不支付
        if (mDataBean == null
                || StringUtil.isEmpty(mDataBean.getTelphone())
                || StringUtil.isEmpty(mDataBean.getReceivename())) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "请选择收货地址");
            return;
        }
        //订单留言
        String contentString = getTextStr(contentEdittext);

        // 有orderid   ==》  直接支付
        if (!StringUtil.isEmpty(payUtil.getOrderid())) {
            // An order already exists, so only payment is attempted, and the chosen method may
            // differ from the one used when the order was created.
            if (payType == STATUS_TYPE_ZFB) {
                //支付宝支付
                payUtil.SubmitfromPay("zfb", payUtil.getOrderid());
            } else if (payType == STATUS_TYPE_WEIXIN) {
                //微信支付
                payUtil.SubmitfromPay("weixin", payUtil.getOrderid());
            }
            // Returning here keeps a second order from being created for the same checkout.
            return;
        }


        JSONArray sku_array = new JSONArray();
        try {
            // Each entry carries id, bookid, num and skuid; for a single item id is 0 and bookid
            // is the product id, while for cart items every value comes from the cart item.
            if (buyType == BUY_TYPE_ITEM) {
                //单个   item
                JSONObject skuObj = new JSONObject();
                skuObj.put("id", 0);
                skuObj.put("bookid", itemBean.getId());
                skuObj.put("num", sNum);
                skuObj.put("skuid", skuid);

                sku_array.put(skuObj);
            } else {
                //购物车  list
                for (StoreCartVo.ItemBean item : bookList) {
                    JSONObject skuObj = new JSONObject();
                    skuObj.put("id", item.getId());
                    skuObj.put("bookid", item.getBookid());
                    skuObj.put("num", item.getNum());
                    skuObj.put("skuid", item.getSkuid());


                    sku_array.put(skuObj);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the two known pay codes send an order; any other payType sends nothing.
        if (payType == STATUS_TYPE_ZFB) {
            //支付宝支付
            payUtil.submitStoreOrder("zfb", sku_array, contentString, mDataBean != null ? mDataBean.getId() : 0);
        } else if (payType == STATUS_TYPE_WEIXIN) {
            //微信支付
            payUtil.submitStoreOrder("weixin", sku_array, contentString, mDataBean != null ? mDataBean.getId() : 0);
        }

    }


    /* 默认地址 */
    @Override
    public void addressSuccess(String json) {
        // Only a status code of 200 replaces the address; other codes leave the current one, if
        // any, untouched.
        DefaultVo defaultVo = new Gson().fromJson(json, DefaultVo.class);
        if (defaultVo.getStatus().getCode() == 200) {
            mDataBean = defaultVo.getData();
            bindAddressData(mDataBean);
        }
    }

    @Override
    public void addressError(String error) {
        // Shows the presenter's error text; the address stays as it was, so submit keeps asking
        // for one if none was set.
        T_ERROR(this.mContext, error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BUYU_REQUEST_CODE) {
            // A picker closed without data keeps the previous address.
            if (data != null) {
                mDataBean = (AddressItemsBean) data.getSerializableExtra("select_address");

                if (mDataBean != null) {
                    bindAddressData(mDataBean);
                }
            }
        }

        // Every result, including the address picker's, is also forwarded to PayUtil.
        payUtil.onActivityResult(requestCode, resultCode, data);

    }

    // 地址信息布局
    private void bindAddressData(AddressItemsBean itemsBean) {

        // An address without street detail counts as none: the add-address hint shows instead of
        // the info block, and name and phone are not updated.
        if (StringUtil.isEmpty(itemsBean.getAddress())) {
            addAddressText.setVisibility(View.VISIBLE);
            addressInfoLayout.setVisibility(View.GONE);
            return;
        } else {
            addressInfoLayout.setVisibility(View.VISIBLE);
            addAddressText.setVisibility(View.GONE);
        }

        usernameText.setText((itemsBean.getReceivename()));
        phoneText.setText((itemsBean.getTelphone()));

        StringBuffer bufferStr = new StringBuffer();
        // Province, city, area and street are joined with no separators, e.g. parts A, B, C and D
        // give ABCD.
        bufferStr.append(itemsBean.getProvince())
                .append(itemsBean.getCity())
                .append(itemsBean.getArea())
                .append(itemsBean.getAddress());
        addressText.setText(bufferStr.toString());

    }


    /**
     * Once an order exists, the address and message are locked, since they were already sent with
     * it, and the button text changes to pay.
     */
    @Override
    public void createOrderSuccess() {
        //生成订单成功
        // 设置不可点击
        selectAddressLayout.setEnabled(false);
        contentEdittext.setEnabled(false);
        submitBtn.setText("去支付");

    }

    /**
     * Clearing the order id makes the next submit build a new order instead of paying the failed
     * one.
     */
    @Override
    public void createOrderError() {
        //生成订单  失败
        //去除  orderid
        payUtil.setOrderid("");

    }


    /**
     * Leaves checkout once payment succeeds.
     */
    @Override
    public void PaySuccess() {
        //付款成功后
        finish();

    }


    /**
     * A failed payment leaves the screen and the stored order id as they are, so the next submit
     * pays the same order again.
     */
    @Override
    public void PayError() {

    }
}
