/*
 * Posts a username, the already-hashed password and the device IMEI as JSON and passes the raw
 * reply to the callback. getInstance can share one instance, which stores the application context.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.utils.Utils;

import org.json.JSONObject;

/**
 * 账号密码登录，回复原样交给回调
 */
public class LoginService extends BaseHttpServcie {

    private static LoginService service;
    private Context mContext;

    public static LoginService getInstance(Context context) {
        if (service == null) {
            service = new LoginService(context.getApplicationContext());
        }
        return service;
    }

    public LoginService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 登录
     *
     * @param phone    账号
     * @param password 密码（与密码登录相同，是密码的 md5）
     */
    public void requestlogin(String phone, String password, final StringCallBackView callBackView) {
        JSONObject jsonObj = jsonPairs("username", phone, "password", password, "imei", Utils.getIMEI(mContext));
        String url = getUrl(mContext, R.string.http_url_pass_word_login);
        // Passes false as the fourth argument, where most calls in this package pass true.
        requestHttpServciePost(mContext, url, jsonObj, false, passOn(callBackView));
    }
}
