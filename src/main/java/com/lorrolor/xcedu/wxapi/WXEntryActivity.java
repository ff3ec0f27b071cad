/*
 * Receives WeChat's reply to a login request. Every intent, whether at creation or later through
 * onNewIntent, goes to the WeChat API, which reports back through onResp. A successful
 * authorisation is passed on as a broadcast limited to this app's package. The activity closes
 * after any reply.
 */
package com.lorrolor.xcedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权的回调页：授权成功后把 code 和 state 用广播 "com.weixinlogin.com" 交给发起登录的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the API does not accept the intent, the screen closes straight away.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() in step with the one just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed, cancelled or non-login replies send nothing, but the screen still finishes.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Intent intent = new Intent("com.weixinlogin.com");
            intent.putExtra("code", authResp.code);
            intent.putExtra("state", authResp.state);
            // Limiting the broadcast to this package means only receivers in this app get the
            // code.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
