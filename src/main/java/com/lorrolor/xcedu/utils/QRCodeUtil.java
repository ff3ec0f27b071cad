/*
 * Reads the text returned by the scanner page and routes it by the page name it contains to one of
 * the three qrCodeView callbacks. Other http or https links open through PageRouterUtil, and any
 * other text is passed on for display.
 */
package com.lorrolor.xcedu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.router.PageRouterUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫的结果：扫码页（请求码 111）返回的文字是什么。
 * 网页登录码（qrcodelogin.html?token=）、兑换码（ec.html?code=）、防伪码（vc.html?code=）交给 qrCodeView，
 * 其他网址当作链接打开，其余文字直接提示。
 */
public class QRCodeUtil {

    public static final int REQUEST_CODE = 111;

    private static QRCodeUtil instance;
    private Context mContext;
    private qrCodeView mQrCodeView;

    public interface qrCodeView {
        void codeResultSuccess(String code);

        void loginResultSuccess(String code);

        void addValueResultSuccess(String endStr);
    }

    public static QRCodeUtil getInstance(Context context) {
        if (instance == null) {
            instance = new QRCodeUtil();
        }
        // The shared instance keeps the context of the latest caller, which is then used for
        // messages and routing.
        instance.mContext = context;
        return instance;
    }

    public void setQrCodeView(qrCodeView view) {
        this.mQrCodeView = view;
    }

    public void doResueltIntent(int requestCode, int resultCode, Intent data) {
        // Results of other requests, cancelled scans and intents without extras are ignored
        // silently.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle.getInt(CodeUtils.RESULT_TYPE) != CodeUtils.RESULT_SUCCESS) {
            T.showToast(mContext, R.string.home_scan_failed);
            return;
        }
        String result = bundle.getString(CodeUtils.RESULT_STRING, "").trim();
        Uri uri = Uri.parse(result);
        // The tests run in this order and stop at the first match; setQrCodeView must have been
        // called first, because these three branches call the view.
        if (result.contains("qrcodelogin.html")) {
            mQrCodeView.loginResultSuccess(uri.getQueryParameter("token"));
        } else if (result.contains("ec.html")) {
            // Takes the text after the last '=', so ".../ec.html?code=AB12" gives "AB12"; with no
            // '=' the index is -1 and the whole text is passed.
            mQrCodeView.addValueResultSuccess(result.substring(result.lastIndexOf('=') + 1));
        } else if (result.contains("vc.html")) {
            mQrCodeView.codeResultSuccess(uri.getQueryParameter("code"));
        } else if (result.startsWith("http:") || result.startsWith("https:")) {
            PageRouterUtil.routerPage(result, mContext);
        } else {
            T.showToast(mContext, result);
        }
    }
}
