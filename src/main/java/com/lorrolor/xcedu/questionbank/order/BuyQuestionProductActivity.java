/*
 * Shows one question-bank product for purchase and runs its payment through PayUtil. Callers start
 * it with newIntent, which packs the product data into extras. initContentView unpacks them and
 * closes the screen if no product id arrived; otherwise it fills the views, builds the PayUtil and
 * wires the radio group, in that order. payType is shared by the radio listener, the click handler
 * and submit, and picks the "weixin" or "zfb" channel. submit creates an order first, and once
 * PayUtil holds an order id it only launches payment for that order. PayUtil reports back through
 * the PayUtilView callbacks, and a successful payment posts BuySuccessEvent and closes the screen.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.mvp.view.PayUtilView;
import com.lorrolor.xcedu.utils.PayUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.ContentEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BuyQuestionProductActivity extends BaseActivity implements PayUtilView {

    @BindView(R.id.buy_question_product_image)
    ImageView productImage;
    @BindView(R.id.buy_question_product_title_text)
    TextView titleText;
    @BindView(R.id.buy_question_product_subtitle_text)
    TextView subtitleText;
    @BindView(R.id.buy_question_product_price_text)
    TextView priceText;
    @BindView(R.id.buy_question_product_edittext)
    ContentEditText edittext;
    @BindView(R.id.buy_question_product_weixin_radio)
    RadioButton weixinRadio;
    @BindView(R.id.buy_question_product_zfb_radio)
    RadioButton zfbRadio;
    @BindView(R.id.buy_question_product_radiogroup)
    RadioGroup radiogroup;

    private Context mContext;

    private String mProImage;
    private String mTitle;
    private String mSubtitle;
    private String mPrice;

    /**
     * Overload for a single product: it passes isGroup as false, so the subtitle stays visible.
     */
    public static void newIntent(Context context, String proImage, String title, String subtitle, String price, int productid, ArrayList<Integer> courses) {
        newIntent(context, proImage, title, subtitle, price, productid, courses, false);
    }

    /**
     * The extra keys written here must match the ones read in initContentView; the title travels
     * under "ptitle", not "title". The activity is started straight from the given context.
     */
    public static void newIntent(Context context, String proImage, String title, String subtitle, String price, int productid, ArrayList<Integer> courses, boolean isGroup) {
        Intent intent = new Intent(context, BuyQuestionProductActivity.class);
        intent.putExtra("proImage", proImage);
        intent.putExtra("ptitle", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("price", price);
        intent.putExtra("productid", productid);
        intent.putIntegerArrayListExtra("courses", courses);
        intent.putExtra("isGroup", isGroup);
        context.startActivity(intent);
    }

    //1或2  1 支付宝  2  微信支付
    private int payType = -1;

    /**
     * These follow the comment on payType: 2 selects "weixin" and 1 selects "zfb". The starting
     * value of -1 is replaced by initView before any click can reach submit.
     */
    private int STATUS_TYPE_WEIXIN = 2;
    private int STATUS_TYPE_ZFB = 1;
    @BindView(R.id.buy_question_product_money_text)
    TextView moneyText;
    private PayUtil payUtil;
    private int mProductid = -1;
    private ArrayList<Integer> mCourses;
    @BindView(R.id.buy_question_product_submit_btn)
    Button submitBtn;
    private boolean isGroup = false;
    /**
     * Time in milliseconds of the last accepted submit tap; onViewClicked uses it to drop repeat
     * taps within 500 ms.
     */
    private long lastClickTime = 0;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.buy_question_product_activity);
        ButterKnife.bind(this);


        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mProImage = intent.getStringExtra("proImage");
            mTitle = intent.getStringExtra("ptitle");
            mSubtitle = intent.getStringExtra("subtitle");
            mPrice = intent.getStringExtra("price");
            // The default of -1 is used when the extra is missing, and the check below treats it
            // as bad data.
            mProductid = intent.getIntExtra("productid", mProductid);
            mCourses = intent.getIntegerArrayListExtra("courses");
            isGroup = intent.getBooleanExtra("isGroup", isGroup);
        }

        // Stops before initView, initData and initListener, so no views are filled and no PayUtil
        // is built without a product id. The return is needed because finish does not end this
        // method.
        if (mProductid == -1) {
            T_ERROR(mContext, "数据异常");
            finish();
            return;
        }

        initView();
        initData();
        initListener();
    }

    public void initView() {
        MyAppliction.getInstance().
                displayRoundImages(productImage, mProImage, DisplayUtil.dip2px(mContext, 2));

        titleText.setText(mTitle);
        subtitleText.setText(mSubtitle);
        // INVISIBLE rather than GONE keeps the subtitle's space in the layout for group products.
        subtitleText.setVisibility(isGroup ? View.INVISIBLE : View.VISIBLE);
        priceText.setText("￥" + mPrice);
        // moneyText shows the raw price string, while priceText adds the "￥" sign in front.
        moneyText.setText(mPrice);

        //刚打开时默认微信支付
        payType = STATUS_TYPE_WEIXIN;
        // initListener runs after initView, so this check does not reach the group listener; that
        // is why payType is assigned directly above.
        weixinRadio.setChecked(true);
    }

    public void initData() {

        // PayUtil gets this activity both as its context and as the PayUtilView that receives the
        // order and payment callbacks.
        payUtil = new PayUtil(mContext, this);
        payUtil.init(this);
    }

    public void initListener() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps payType in step when the user taps a radio button directly instead of the
                // row buttons handled in onViewClicked.
                if (checkedId == R.id.buy_question_product_weixin_radio) {
                    payType = STATUS_TYPE_WEIXIN;

                } else if (checkedId == R.id.buy_question_product_zfb_radio) {
                    payType = STATUS_TYPE_ZFB;

                }
            }
        });

    }

    @OnClick({R.id.buy_question_product_submit_btn, R.id.buy_question_product_wexin_btn, R.id.buy_question_product_zfb_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_question_product_submit_btn:
                // A tap within 500 ms of the last accepted one is ignored. For example, taps at
                // 1000 and 1300 ms submit once, and a tap at 1600 ms submits again because 600 >
                // 500.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    submit();
                }
                break;
            // Checking the radio here also fires the group listener, which sets the same payType
            // as the line below.
            case R.id.buy_question_product_wexin_btn:
                //微信支付
                weixinRadio.setChecked(true);
                payType = STATUS_TYPE_WEIXIN;

                break;
            case R.id.buy_question_product_zfb_btn:
                //支付宝
                zfbRadio.setChecked(true);
                payType = STATUS_TYPE_ZFB;
                break;
            default:
                break;
        }
    }

    /**
     * description ：提交支付
     */
    private void submit() {
        // The remark is read on every submit but sent only when an order is being created; after
        // that, createOrderSuccess disables the field.
        String remarkStr = getTextStr(edittext);

        // A non-empty order id means an earlier submit already created the order, so this tap only
        // launches payment for it. The channel is the one selected now, so the user can switch
        // channel between attempts.
        if (!StringUtil.isEmpty(payUtil.getOrderid())) {
            //已经创建订单 直接拉起支付

            if (payType == STATUS_TYPE_ZFB) {
                //ZFB  支付宝支付
                payUtil.SubmitfromPay("zfb", payUtil.getOrderid());
            } else if (payType == STATUS_TYPE_WEIXIN) {
                //微信支付
                payUtil.SubmitfromPay("weixin", payUtil.getOrderid());
            }
        } else {
            //没有创建订单  用户手动选择支付方式
            if (payType == STATUS_TYPE_ZFB) {
                //ZFB  支付宝支付
                payUtil.submitQuestionProductPay("zfb", mProductid, mCourses, remarkStr);
            } else if (payType == STATUS_TYPE_WEIXIN) {
                //微信支付
                payUtil.submitQuestionProductPay("weixin", mProductid, mCourses, remarkStr);
            }
        }


    }

    @Override
    public void PaySuccess() {
        // Subscribers to BuySuccessEvent are told of the purchase before this screen finishes.
        EventBus.getDefault().post(new BuySuccessEvent(1));
        finish();
    }

    @Override
    public void PayError() {

    }


    @Override
    public void createOrderSuccess() {
        // Locks the remark once an order exists, to match submit, which sends the remark only when
        // it creates an order. The button label changes to the pay wording.
        edittext.setEnabled(false);
        submitBtn.setText("支付");

    }

    @Override
    public void createOrderError() {
        // Clearing the order id makes the next submit create a new order instead of paying for the
        // one that failed.
        payUtil.setOrderid("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PayUtil after the base class has seen it.
        payUtil.onActivityResult(requestCode, resultCode, data);
    }
}
