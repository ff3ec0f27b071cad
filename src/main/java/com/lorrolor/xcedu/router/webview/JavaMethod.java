/*
 * Bridge object a WebView exposes to page script: mobileclick logs the JSON string it receives and
 * hands it to WebViewRouterUtil.routerPage, which opens the matching screen.
 */
package com.lorrolor.xcedu.router.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorrolor.xcedu.utils.LogUtil;

/**
 * desription: Java方法，暴露给JS，供JS调用<br/>
 */
public class JavaMethod {

    public static final String NATIVE_METHOD = "android";
    private final WebView webView;


    public JavaMethod(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void mobileclick(final String typeStr) {
        LogUtil.e("js-param:" + typeStr);
        // JavaScript interface calls arrive off the UI thread, so routing is posted to the
        // WebView's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                WebViewRouterUtil.routerPage(webView.getContext(), typeStr);
            }
        });
    }

    @JavascriptInterface
    private void clearHistory() {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
        }
    }

}
