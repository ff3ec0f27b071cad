/*
 * Shows the web page given in the "url" extra. The screen title is the "title" extra when that is
 * non-empty, otherwise the title the page reports through the chrome client. Back steps through
 * the WebView's own history before leaving the screen, and the WebView is destroyed together with
 * the activity.
 */
package com.lorrolor.xcedu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;

/**
 * 网页页面：协议、隐私政策、banner 和文章链接都在这里打开。
 * 标题取 "title"，没有时用网页自己的标题。
 */
public class AgreementActivity extends BaseActivity {

    private WebView webView;

    /**
     * @param url          网页地址
     * @param share        分享标记，"noshaor" 表示不分享
     * @param shareTitle   分享标题
     * @param shareContent 分享内容
     */
    public static Intent newInstance(Context context, String url, String share, String shareTitle, String shareContent) {
        // Only builds the intent; the caller has to start it.
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("share", share);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        return intent;
    }

    /**
     * 直接打开网页
     */
    public static void newInstance(Context context, String url) {
        Intent intent = newInstance(context, url, "noshaor", "", "");
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.agreement_activity);
        webView = findViewById(R.id.agreement_activity_webview);
        setWebVIewSetting(webView);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        // Declared final so the chrome client callback below can read it.
        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setActivityTitle(title);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title from the extra always wins; page titles apply only when that extra is
                // empty or missing.
                if (TextUtils.isEmpty(title)) {
                    setActivityTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Goes back one page within the web history while there is one, and closes the screen only
        // at the first page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView's resources are released along with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}
