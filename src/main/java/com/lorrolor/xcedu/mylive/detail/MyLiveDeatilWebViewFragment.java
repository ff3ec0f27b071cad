/*
 * Hosts a scrolling web view for live detail content. Once the view is bound, initCreateView
 * applies the base fragment's web settings and installs the listeners. loadUrl then loads pages,
 * and ignores calls made before binding or with an empty url. Web links stay inside the view,
 * other schemes go to the system, and the back key steps through page history before falling
 * through to the activity.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.ScrollWebView;

public class MyLiveDeatilWebViewFragment extends BaseFragment {

    @BindView(R.id.my_live_detail_webview_fragment_webview)
    ScrollWebView webview;


    @Override
    protected int initInflateView() {
        return R.layout.my_live_detail_webview_fragment;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setWebVIewSetting(webview);

        initListener();
    }

    public void loadUrl(String url) {
        if (webview != null && !StringUtil.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    public void initListener() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // Returning false for a null url leaves it to the WebView's default handling.
                if (url == null) return false;

                try {
                    // Worked case: a url starting with https: reloads in this same view and
                    // returns true, while one such as tel:123 becomes an ACTION_VIEW intent for
                    // whatever app handles that scheme.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        wv.loadUrl(url);
                        return true;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false after a failed startActivity hands the url back to the
                    // WebView instead of leaving it unhandled.
                    return false;
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The view is made visible only once a page has finished loading, whatever
                // visibility the layout gave it.
                webview.setVisibility(View.VISIBLE);
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        webview.setOnKeyListener(new View.OnKeyListener() {// webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    // With no history left the key is not consumed, so the activity handles back
                    // as usual.
                    if (webview.canGoBack()) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        webview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
    }
}
