/*
 * Creates an order for a question-bank product or a store purchase, then asks the server to pay it
 * with the chosen method and reports each stage to a PayUtilView. The two presenters call back
 * into this object, which records the new orderid and the pending payType and passes them on to
 * SubmitfromPay. For WeChat the signed reply launches WXPayEntryActivity, and when it returns
 * onActivityResult asks the server for the order's pay status. init must run first, because it
 * builds the presenters and keeps the Activity that starts the payment page.
 */
package com.lorrolor.xcedu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.questionbank.order.BuyQuestionProductResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionProductContract;
import com.lorrolor.xcedu.mvp.contract.StoreBuyOrderContract;
import com.lorrolor.xcedu.mvp.model.QuestionProductModel;
import com.lorrolor.xcedu.mvp.model.StoreBuyOrderModel;
import com.lorrolor.xcedu.mvp.presenter.QuestionProductPresenter;
import com.lorrolor.xcedu.mvp.presenter.StoreBuyOrderPresenter;
import com.lorrolor.xcedu.mvp.view.PayUtilView;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.WechatsignBeanVo;
import com.lorrolor.xcedu.wxapi.WXPayEntryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 下单和支付：先生成订单（题库产品或商城商品），再按支付方式向服务器发起支付。
 * 微信支付交给 WXPayEntryActivity，回来后向服务器查询订单是否已支付；支付宝没有接入 SDK，
 * 直接以服务器上订单的支付状态为准。结果通过 PayUtilView 告诉页面。
 */
public class PayUtil implements QuestionProductContract.BuyProductView, StoreBuyOrderContract.View {

    private final Context mContext;
    private final PayUtilView payUtilView;
    private final BaseHttpServcie httpServcie = new BaseHttpServcie();
    private Activity activity;
    private QuestionProductPresenter productPresenter;
    private StoreBuyOrderPresenter storeBuyOrderPresenter;
    private AlertDialog mShowDialog;
    /**
     * The id that onActivityResult queries; it is set when an order is created or through
     * setOrderid, but not by SubmitfromPay itself.
     */
    private String orderid = "";
    /**
     * Kept between the order request and its callback so orderCreated can pay with the method the
     * user chose.
     */
    private String payType = "";

    public PayUtil(Context context, PayUtilView payUtilView) {
        this.mContext = context;
        this.payUtilView = payUtilView;
    }

    /**
     * 微信支付页从这个页面启动，结果回到它的 onActivityResult，再交给 onActivityResult
     */
    public void init(Activity activity) {
        this.activity = activity;
        productPresenter = new QuestionProductPresenter();
        productPresenter.initBuyProductView(new QuestionProductModel(), this);
        storeBuyOrderPresenter = new StoreBuyOrderPresenter();
        storeBuyOrderPresenter.initModelView(new StoreBuyOrderModel(), this);
    }

    public String getOrderid() {
        return orderid;
    }

    /**
     * When paying an existing order by WeChat, call this before SubmitfromPay, otherwise the
     * status check after the WeChat page uses the previous or empty id.
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 购买题库产品：生成订单后接着支付
     *
     * @param payType weixin 或 zfb
     * @param courses 选中的课程
     * @param remark  订单留言
     */
    public void submitQuestionProductPay(String payType, int productId, ArrayList<Integer> courses, String remark) {
        this.payType = payType;
        showDialog();
        productPresenter.BuyProduct(mContext, 0, productId, courses, payType, remark);
    }

    /**
     * 商城下单：生成订单后接着支付
     */
    public void submitStoreOrder(String payType, JSONArray goods, String remark, int addressId) {
        this.payType = payType;
        showDialog();
        storeBuyOrderPresenter.submitStoreOrderInfo(mContext, goods, remark, addressId);
    }

    /**
     * 支付已生成的订单
     */
    public void SubmitfromPay(final String payType, String orderid) {
        this.payType = payType;
        showDialog();
        httpServcie.requestHttpServciePost(mContext, mContext.getString(R.string.http_url_pay_submit),
                httpServcie.jsonPairs("orderid", orderid, "paytype", payType), true, new ObjectCallBackView<String>() {
            @Override
            public void onSuccess(String content) {
                dismissDialog();
                // A reply that is not JSON or has no data object becomes an empty object, so
                // status reads as 0 and the call ends as a failure with the net_error fallback
                // text.
                JSONObject data = data(content);
                if (data.optInt("status") != 1) {
                    payFailed(data.optString("info"));
                } else if (data.optInt("paystatus") == 1) {
                    payUtilView.PaySuccess();
                } else if ("weixin".equals(payType)) {
                    WechatsignBeanVo sign = new Gson().fromJson(data.toString(), WechatsignBeanVo.class);
                    Intent intent = new Intent(activity, WXPayEntryActivity.class);
                    intent.putExtra(WXPayEntryActivity.WX_PAY_DATA_KEY, sign);
                    // The result returns to the activity's onActivityResult, which has to forward
                    // it to this object's onActivityResult.
                    activity.startActivityForResult(intent, WXPayEntryActivity.WX_PAY_REQUEST_FINSH);
                } else {
                    payFailed(data.optString("info"));
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                payFailed(message);
            }
        });
    }

    /**
     * 从微信支付页回来：不论微信怎么说，以服务器上订单的支付状态为准
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and the returned Intent are not read; only the server's answer decides
        // success.
        if (requestCode != WXPayEntryActivity.WX_PAY_REQUEST_FINSH) {
            return;
        }
        httpServcie.requestHttpServiceGet(mContext, mContext.getString(R.string.http_url_pay_order_status),
                httpServcie.queryPairs("orderid", orderid), true, new ObjectCallBackView<String>() {
            @Override
            public void onSuccess(String content) {
                JSONObject result = data(content);
                if (result.optInt("paystatus") == 1) {
                    payUtilView.PaySuccess();
                } else {
                    payFailed(result.optString("info"));
                }
            }

            @Override
            public void onError(String message) {
                payFailed(message);
            }
        });
    }

    @Override
    public void BuyProductDataSuccess(BuyQuestionProductResponseBean bean) {
        dismissDialog();
        // A null data object, a status other than 1, or an empty orderid all count as a failed
        // order.
        if (bean.getData() == null) {
            orderFailed(null);
        } else if (bean.getData().getStatus() != 1 || StringUtil.isEmpty(bean.getData().getOrderid())) {
            orderFailed(bean.getData().getInfo());
        } else {
            orderCreated(bean.getData().getOrderid());
        }
    }

    @Override
    public void BuyProductDataError(String msg) {
        dismissDialog();
        orderFailed(msg);
    }

    @Override
    public void submitStoreOrderInfoSuccess(String msg) {
        dismissDialog();
        JSONObject data = data(msg);
        if (data.optInt("status") != 1 || StringUtil.isEmpty(data.optString("orderid"))) {
            orderFailed(data.optString("info"));
        } else {
            orderCreated(data.optString("orderid"));
        }
    }

    @Override
    public void submitStoreOrderInfoError(String msg) {
        dismissDialog();
        orderFailed(msg);
    }

    /**
     * orderid is stored before the page is told and payment starts, so the later WeChat status
     * query uses this order; the page therefore sees createOrderSuccess before PaySuccess or
     * PayError.
     */
    private void orderCreated(String orderid) {
        this.orderid = orderid;
        payUtilView.createOrderSuccess();
        SubmitfromPay(payType, orderid);
    }

    private void orderFailed(String msg) {
        // An empty message falls back to the net_error string.
        T.showToast(mContext, StringUtil.isEmpty(msg) ? mContext.getString(R.string.net_error) : msg);
        payUtilView.createOrderError();
    }

    private void payFailed(String msg) {
        T.showToast(mContext, StringUtil.isEmpty(msg) ? mContext.getString(R.string.net_error) : msg);
        payUtilView.PayError();
    }

    /**
     * 回复里的 data，没有时为空对象
     */
    private static JSONObject data(String content) {
        try {
            JSONObject data = new JSONObject(content).optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * One dialog is created on first use and shown again on later requests, so repeated calls do
     * not stack dialogs.
     */
    private void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
    }

    private void dismissDialog() {
        // Skips dismissing when the context is an Activity that is finishing, so a late network
        // callback does not touch a closing window.
        if (mShowDialog != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            mShowDialog.dismiss();
        }
    }
}
