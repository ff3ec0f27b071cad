/*
 * Stand-in for Shanyan's one-key login SDK (a sign-in service through the phone carrier, which can't
 * be had). openLoginAuth opens a plain auth page (AuthPageActivity) showing this device's number;
 * its login button asks the backend stand-in's gateway endpoint for a one-key token for that number
 * and hands it to the listener as {"token":...}, which the app then logs in with.
 * Settings (system properties): "shanyan.phone", the number the carrier reports for this device
 * (default 13800000001, a sample user; empty: no number, the page does not open), and
 * "shanyan.gateway", the token endpoint (default http://127.0.0.1:<standin.port>/api/onekey/token).
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OneKeyLoginManager {

    static final int SUCCESS = 1000;
    static final int BACK = 1011;
    static final int FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig config = new ShanYanUIConfig();
    private boolean finishAfterToken;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private AuthPageActivity page;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    ShanYanUIConfig config() {
        return config;
    }

    /** The number the carrier reports for this device, "" when there is none. */
    static String phone() {
        return System.getProperty("shanyan.phone", "13800000001").trim();
    }

    /**
     * Opens the auth page from the context the app's page views were made with.
     *
     * @param finishAfterToken whether the page closes by itself once the token is handed back
     */
    public void openLoginAuth(boolean finishAfterToken, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        Context context = config.context();
        if (context == null || !phone().matches("1\\d{10}")) {
            openListener.getOpenLoginAuthStatus(FAILED, "无法获取本机号码");
            return;
        }
        this.finishAfterToken = finishAfterToken;
        this.openListener = openListener;
        this.loginListener = loginListener;
        Intent intent = new Intent(context, AuthPageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    void pageOpened(AuthPageActivity activity) {
        page = activity;
        openListener.getOpenLoginAuthStatus(SUCCESS, "{\"phone\":\"" + AuthPageActivity.masked(phone()) + "\"}");
    }

    void pageClosed(AuthPageActivity activity) {
        if (page == activity) page = null;
    }

    void back() {
        finishAuthActivity();
        loginListener.getOneKeyLoginStatus(BACK, "用户点击返回");
    }

    /** The login button: asks the gateway for a token for this device's number, off the main thread. */
    void login() {
        setLoadingVisibility(true);
        final OneKeyLoginListener listener = loginListener;
        final String gateway = System.getProperty("shanyan.gateway",
                "http://127.0.0.1:" + Integer.getInteger("standin.port", 18765) + "/api/onekey/token");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = FAILED;
                String result;
                try {
                    String body = new JSONObject().put("phone", phone()).toString();
                    Request request = new Request.Builder().url(gateway)
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        JSONObject reply = new JSONObject(response.body().string());
                        JSONObject status = reply.getJSONObject("status");
                        if (status.getInt("code") == 200) {
                            code = SUCCESS;
                            result = new JSONObject().put("token", reply.getJSONObject("data").getString("token")).toString();
                        } else {
                            result = status.optString("message");
                        }
                    }
                } catch (Exception e) {
                    result = "获取token失败：" + e.getMessage();
                }
                final int c = code;
                final String r = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (c == SUCCESS && finishAfterToken) finishAuthActivity();
                        listener.getOneKeyLoginStatus(c, r);
                    }
                });
            }
        }).start();
    }

    /** The privacy check box of the open page, null when no page is open. */
    public CheckBox getPrivacyCheckBox() {
        return page == null ? null : page.checkBox;
    }

    public void setCheckBoxValue(boolean checked) {
        if (page != null) page.checkBox.setChecked(checked);
    }

    public void setLoadingVisibility(boolean visible) {
        if (page != null) page.setLoading(visible);
    }

    public void finishAuthActivity() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }
}
