/*
 * Sends a WeChat authorization code, together with the device IMEI, to the login endpoint as a
 * JSON POST. The raw reply goes to a string callback through passOn. getInstance returns one
 * shared instance, built lazily from the application context, but the public constructor still
 * allows separate instances.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.utils.Utils;

import org.json.JSONObject;

/**
 * 微信登录：把微信授权得到的 code 交给服务器，回复（是否已绑定手机、openid、unionid、用户）原样交给回调
 */
public class WeiXinLoginSercvice extends BaseHttpServcie {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static WeiXinLoginSercvice sercvice;
    private Context mContext;

    public static WeiXinLoginSercvice getInstance(Context context) {
        if (sercvice == null) {
            // Uses the application context so the static instance does not hold on to the calling
            // activity.
            sercvice = new WeiXinLoginSercvice(context.getApplicationContext());
        }
        return sercvice;
    }

    public WeiXinLoginSercvice(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param code 微信授权返回的 code
     */
    public void requestWeiCode(String code, final StringCallBackView callBackView) {
        // The IMEI is read from mContext each time a code is sent.
        JSONObject jsonObj = jsonPairs("code", code, "imei", Utils.getIMEI(mContext));
        String url = getUrl(mContext, R.string.http_url_weixin_login);
        requestHttpServciePost(mContext, url, jsonObj, false, passOn(callBackView));
    }
}
