/*
 * Runs a WeChat payment from the serialized WechatsignBeanVo extra and returns its outcome to the
 * caller under WX_PAY_FINSH_CODE. The first resume calls gotoPay, which sends a PayReq on a
 * background thread and sets isOpenWeChat. WeChat's reply arrives as an intent, and handleIntent
 * dispatches it to onResp, which clears the flag, sets the result and finishes. If the activity
 * resumes with the flag still set and no reply follows, -4 is reported.
 */
package com.lorrolor.xcedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.WechatsignBeanVo;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    public static final String WX_PAY_FINSH_CODE = "wx_pay_finsh_code";
    public static final String WX_PAY_DATA_KEY = "wx_pay_data_key";
    public static final int WX_PAY_REQUEST_FINSH=0x1F41;
    private IWXAPI api;
    //判断是否打开微信
    public boolean isOpenWeChat=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent calls onReq or onResp only when the intent carries a WeChat callback.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a later gotoPay.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG,"onResume");
        // A set flag means the user came back from WeChat, and the 300 ms delay lets a pending
        // onResp clear the flag first.
        if(isOpenWeChat){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isOpenWeChat){//未收到onResp时按取消（-4）返回
                        LogUtil.d(TAG, "onPayFinish, errCode = " + -4);
                        setResult(RESULT_OK, new Intent().putExtra(WX_PAY_FINSH_CODE, -4));
                        finish();
                    }
                }
            }, 300);
        }else {
            gotoPay();
        }
    }

    public void gotoPay() {
        final WechatsignBeanVo wechatsign= (WechatsignBeanVo) getIntent().getSerializableExtra(WX_PAY_DATA_KEY);
        // With no payment data nothing is sent and the flag stays false, so each resume calls
        // gotoPay again.
        if (wechatsign==null){
            return;
        }
        // Compares the installed WeChat's supported API level with the minimum level that payment
        // needs.
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (isPaySupported) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = wechatsign.getPartnerid();
                    req.prepayId = wechatsign.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatsign.getNoncestr();
                    req.timeStamp = wechatsign.getTimespan();
                    req.sign = wechatsign.getSign();
                    api.sendReq(req);
                }
            };

            new Thread(payRunnable).start();
            // The flag is set on the main thread as soon as the send thread starts, before WeChat
            // can bring the user back.
            isOpenWeChat=true;
        } else {
            T.showToast(getApplicationContext(), "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Other response types finish without setResult, so the caller gets Activity's default
        // RESULT_CANCELED.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            isOpenWeChat=false;
            setResult(RESULT_OK, new Intent().putExtra(WX_PAY_FINSH_CODE, resp.errCode));
        }

        finish();
    }
}
