/*
 * Creates and pays an order for one product. The price, id, name, cover and an optional existing
 * order id come in as Intent extras built by newInstance. On submit, if PayUtil holds no order id,
 * an order is created through VideoOrderPresenter; paySuccess reads the reply, stores the new
 * order id in PayUtil, locks the remark and starts payment with the chosen method. If an order id
 * is already held, submit goes straight to payment. A separate NetWorkClassPresenter request
 * disables the button when the product is already bought.
 */
package com.lorrolor.xcedu.ui.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.netclass.BuyNetWorkClassInfoResponseBean;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.contract.VideoOrderContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.model.VideoOrderModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.mvp.presenter.VideoOrderPresenter;
import com.lorrolor.xcedu.mvp.view.PayUtilView;
import com.lorrolor.xcedu.utils.PayUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.uuzuche.lib_zxing.DisplayUtil;

import org.json.JSONObject;

import java.util.Collections;

/**
 * 网课下单：先建订单，再用选中的方式支付；订单建好后再点只拉起支付
 */
public class NetBuyActivity extends BaseActivity implements PayUtilView, VideoOrderContract.View, NetWorkClassContract.BuyNetClassView {

    private ImageView image;
    private TextView titleText;
    private TextView priceText;
    private TextView moneyText;
    private EditText remarkEdit;
    private RadioButton weixinRadio;
    private Button submitBtn;

    private double mPrice;
    /**
     * -1 means no product id was passed, and initContentView closes the screen in that case.
     */
    private int mProductid = -1;
    private String mProductname;
    private String mCoverimg;

    private PayUtil payUtil;
    private VideoOrderPresenter orderPresenter;

    /**
     * @param orderid 已有的未支付订单，为 null 时提交时新建订单
     */
    public static Intent newInstance(Context context, double price, int productid, String productname, String coverimg, String orderid) {
        // initContentView reads these extras back by the same key strings, so the keys must match
        // in both places.
        Intent intent = new Intent(context, NetBuyActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("productid", productid);
        intent.putExtra("productname", productname);
        intent.putExtra("coverimg", coverimg);
        intent.putExtra("orderid", orderid);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.net_buy_activity);
        Intent intent = getIntent();
        mPrice = intent.getDoubleExtra("price", 0);
        mProductid = intent.getIntExtra("productid", mProductid);
        mProductname = intent.getStringExtra("productname");
        mCoverimg = intent.getStringExtra("coverimg");
        // This is checked before any view is looked up or request is sent, so a bad launch only
        // shows an error and finishes.
        if (mProductid == -1) {
            T_ERROR(this, "数据异常");
            finish();
            return;
        }
        image = findViewById(R.id.net_buy_activity_image);
        titleText = findViewById(R.id.net_buy_activity_title_text);
        priceText = findViewById(R.id.net_buy_activity_price_text);
        moneyText = findViewById(R.id.net_buy_activity_money_text);
        remarkEdit = findViewById(R.id.net_buy_activity_remark_edit);
        weixinRadio = findViewById(R.id.net_buy_activity_weixin_radio);
        submitBtn = findViewById(R.id.net_buy_activity_submit_btn);

        MyAppliction.getInstance().displayRoundImages(image, mCoverimg, DisplayUtil.dip2px(this, 2));
        titleText.setText(mProductname);
        priceText.setText("￥" + Utils.formatMoney(mPrice));
        moneyText.setText(Utils.formatMoney(mPrice));
        // WeChat is preselected; payType returns "zfb" whenever the WeChat radio is not checked.
        weixinRadio.setChecked(true);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // payUtil must exist before the order id check below, because both that check and submit
        // keep the order id in it.
        payUtil = new PayUtil(this, this);
        payUtil.init(this);
        String orderid = intent.getStringExtra("orderid");
        // When an unpaid order is passed in, the screen starts in the ordered state with the
        // remark locked and the button set to pay, so the first submit starts payment without
        // creating a new order.
        if (!StringUtil.isEmpty(orderid)) {
            payUtil.setOrderid(orderid);
            createOrderSuccess();
        }
        orderPresenter = new VideoOrderPresenter();
        orderPresenter.initModelView(new VideoOrderModel(), this);

        NetWorkClassPresenter presenter = new NetWorkClassPresenter();
        presenter.initBuyNetClassView(new NetWorkClassModel(), this);
        // The already-bought check runs on every launch, including launches that pass an existing
        // order.
        presenter.requestBuyNewClassInfo(this, mProductid);
    }

    private String payType() {
        return weixinRadio.isChecked() ? "weixin" : "zfb";
    }

    private void submit() {
        // The order id held in payUtil is the only state that decides between creating an order
        // and paying; createOrderError resets it to "" so the next submit creates an order again.
        if (!StringUtil.isEmpty(payUtil.getOrderid())) {
            // 订单已建好，直接拉起支付
            payUtil.SubmitfromPay(payType(), payUtil.getOrderid());
        } else {
            // Sends the one product id, the remark text and the price as a string; the trailing 0
            // is passed as is.
            orderPresenter.sumbitPayFrom(this, payType(), Collections.singletonList(mProductid),
                    getTextStr(remarkEdit), String.valueOf(mPrice), 0);
        }
    }

    @Override
    public void BuyNetClassSuccess(BuyNetWorkClassInfoResponseBean bean) {
        // A reply with null data is ignored; only a reply marked as bought disables submitting.
        if (bean.getData() != null && bean.getData().isIsbought()) {
            T_ERROR(this, "您已购买该课程");
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void BuyNetClassError(String errror) {
        T_ERROR(this, errror);
    }

    /**
     * 下单的回复：data.status 为 1 时 data.orderid 是新订单，随即拉起支付
     */
    @Override
    public void paySuccess(String jsonString) {
        JSONObject data;
        try {
            // If the reply or its "data" object cannot be parsed, a general error is shown and no
            // order id is stored.
            data = new JSONObject(jsonString).getJSONObject("data");
        } catch (Exception e) {
            T_ERROR(this);
            return;
        }
        // optInt gives 0 when "status" is missing, so a reply without a status counts as failure
        // and its "info" is shown.
        if (data.optInt("status") != 1) {
            T_ERROR(this, data.optString("info"));
            return;
        }
        // The id is stored before payment starts, so if payment is left unfinished, the next
        // submit pays this order instead of creating a second one.
        payUtil.setOrderid(data.optString("orderid"));
        createOrderSuccess();
        payUtil.SubmitfromPay(payType(), payUtil.getOrderid());
    }

    @Override
    public void payError(String string) {
        T_ERROR(this, string);
    }

    @Override
    public void PaySuccess() {
        T_ERROR(this, "支付成功");
        // The screen closes right after the success notice.
        finish();
    }

    @Override
    public void PayError() {
    }

    @Override
    public void createOrderSuccess() {
        // 备注随订单提交，订单建好后不能再改
        remarkEdit.setEnabled(false);
        submitBtn.setText("支付");
    }

    @Override
    public void createOrderError() {
        // An empty id makes submit create a new order next time.
        payUtil.setOrderid("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles it, every activity result is passed on to PayUtil.
        payUtil.onActivityResult(requestCode, resultCode, data);
    }
}
