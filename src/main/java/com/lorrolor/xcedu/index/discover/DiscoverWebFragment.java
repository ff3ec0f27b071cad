/*
 * Shows one web page of the discover screen in a ScrollWebView, with a progress bar. newInstance
 * converts the data string with Utils.toObject into a DiscoverTabDataUrlBean and keeps only its
 * url in the arguments. onCreate reads the url back, and initCreateView binds the views, applies
 * WebView settings, loads the url and installs the clients. http and https links stay in the
 * WebView, other schemes go to an outside app, and onBackPressed walks the WebView history so
 * DiscoverFragment can delegate back presses here.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.discover.DiscoverTabDataUrlBean;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.weight.ScrollWebView;

/**
 * 发现页中展示网页的标签页
 */
public class DiscoverWebFragment extends BaseFragment{

    @BindView(R.id.discover_webview_fragment_webview)
    ScrollWebView webview;
    @BindView(R.id.discover_webview_fragment_progress)
    ProgressBar mProgressBar;

    private Context mContext;
    private String mUrl;

    public static DiscoverWebFragment newInstance(String data) {
        DiscoverWebFragment fragment=new DiscoverWebFragment();
        DiscoverTabDataUrlBean urlBean=Utils.toObject(data, DiscoverTabDataUrlBean.class);
        Bundle args=new Bundle();
        // A missing bean or url is stored as an empty string, which loadUrl skips, so the page
        // stays blank instead of failing.
        args.putString("mUrl",urlBean!=null&&urlBean.getUrl()!=null?urlBean.getUrl():"");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are restored when the fragment is recreated, so reading them here recovers
            // the url each time.
            mUrl = getArguments().getString("mUrl");
        }
    }

    @Override
    protected int initInflateView() {
        return R.layout.discover_webview_fragment;
    }

    @Override
    protected void initCreateView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        mContext=getActivity();
        initView();
        initListener();
    }

    public void initView() {
        setWebVIewSetting(webview);
        loadUrl();
    }

    public void loadUrl(){
        if(StringUtil.isEmpty(mUrl)){
            return;
        }
        webview.loadUrl(mUrl);
    }

    public void initListener() {
        webview.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the url itself; returning true means this
                // code has handled it.
                if (url == null)
                {
                    return false;
                }
                try {
                    if (url.startsWith("http:") || url.startsWith("https:"))
                    {
                        // From Android O on, http(s) links return false and the WebView navigates
                        // on its own. Below O, the link is loaded explicitly and true is returned.
                        // Either way, web navigation stays inside the WebView.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                        } else
                        {
                            view.loadUrl(url);
                            return true;
                        }
                        return false;
                    }

                    // Any other scheme is handed to the system as an ACTION_VIEW intent. If no app
                    // can take it, startActivity throws, and returning false lets the WebView try
                    // the url instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e)
                {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows while a page loads and is hidden again in onPageFinished;
                // onProgressChanged fills it in between.
                mProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.INVISIBLE);

            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress <= 100) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        webview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int old
                    , int newy) {

            }

            @Override
            public void onPageTop(int l, int t, int old
                    , int newy) {
            }

            @Override
            public void onScrollChanged(int mX, int mY
                    , int oldx, int oldy) {
            }
        });

    }

    @Override
    public boolean onBackPressed(){
        // true tells DiscoverFragment the press was used to go back in web history. false, when
        // there is no history or no bound view, is returned unchanged by DiscoverFragment.
        if(webview!=null&&webview.canGoBack()){
            webview.goBack();
            return true;
        }else{
            return false;
        }
    }
}
