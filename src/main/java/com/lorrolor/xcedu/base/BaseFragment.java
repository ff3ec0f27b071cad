/*
 * Base for every fragment: a subclass supplies a layout id and sets up the inflated view, while
 * the base keeps isShow in step with whether the page is resumed and not hidden, calling onShow
 * each time it becomes visible. It also bundles helpers for toasts, dialogs, string resources,
 * grid lists and web views, plus a dial-the-service-phone action built on the config request.
 */
package com.lorrolor.xcedu.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.mvp.model.ConfigModel;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.router.webview.JavaMethod;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.VideoSettingVo;

/**
 * 所有 Fragment 的基类：子类给出布局并在 initCreateView 里初始化。
 * isShow 表示此页正显示在前台；显示时（恢复或由隐藏切换为显示）调用 onShow。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True from onShow until the next pause or hide; a subclass that overrides onShow must call
     * super or this stays false.
     */
    protected boolean isShow = false;

    protected abstract int initInflateView();

    protected abstract void initCreateView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(initInflateView(), container, false);
        initCreateView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() still receives onResume, so onShow is skipped here and
        // left to onHiddenChanged.
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isShow = false;
        } else if (isResumed()) {
            onShow();
        }
    }

    /**
     * 页面显示给用户
     */
    public void onShow() {
        isShow = true;
    }

    /**
     * 返回键：处理了返回 true
     */
    public boolean onBackPressed() {
        return false;
    }

    public void T_ERROR(Context context) {
        T.showToast(context, context.getString(R.string.net_error));
    }

    public void T_ERROR(Context context, String msg) {
        T.showToast(context, msg);
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public String getStringWithId(int resId) {
        return getResources().getString(resId);
    }

    public String getStrWithId(int resId) {
        return getResources().getString(resId);
    }

    public String getStrWithId(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public void setGridLayoutManger(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * 呼叫客服：拨号盘打开系统参数里的客服电话
     */
    public void callService() {
        // The reply arrives asynchronously, so both callbacks check isAdded: once the fragment is
        // detached, getActivity is null and startActivity would throw.
        new ConfigModel().requestConfig(getActivity(), new RequestResulteView() {
            @Override
            public void success(String result) {
                VideoSettingVo vo = Utils.toObject(result, VideoSettingVo.class);
                if (vo == null || vo.getData() == null || !isAdded()) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vo.getData().getServicephone())));
            }

            @Override
            public void error(String message) {
                if (isAdded()) {
                    T_ERROR(getActivity(), message);
                }
            }
        });
    }

    public String getTextStr(TextView view) {
        // Trims leading and trailing whitespace, so a field holding only spaces gives an empty
        // string.
        return view.getText().toString().trim();
    }

    /**
     * 网页页面的设置：允许脚本和本地存储
     */
    public void setWebVIewSetting(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Scripts in the loaded page can call the JavaMethod object's exposed methods under the
        // name JavaMethod.NATIVE_METHOD.
        webView.addJavascriptInterface(new JavaMethod(webView), JavaMethod.NATIVE_METHOD);
    }
}
