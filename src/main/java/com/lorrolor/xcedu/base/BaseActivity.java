/*
 * Abstract AppCompatActivity base that builds a ToolBarUtil and then hands layout setup to the
 * subclass's initContentView during onCreate. The other methods are helpers that subclasses call:
 * toasts for status replies and errors, dialog dismissal, string and drawable lookups, grid
 * layout, WebView setup and soft keyboard control.
 */
package com.lorrolor.xcedu.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.router.webview.JavaMethod;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.ToolBarUtil;

/**
 * 所有页面的基类：子类在 initContentView 里设置布局，这里放它们共用的提示、键盘和列表方法。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ToolBarUtil toolBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initContentView so subclasses can use toolBarUtil while building their
        // layout.
        toolBarUtil = new ToolBarUtil(this);
        initContentView(savedInstanceState);
    }

    /**
     * 初始化页面布局
     *
     * @param savedInstanceState 返回数据，用来保存初始状态
     */
    protected abstract void initContentView(Bundle savedInstanceState);

    /**
     * 标题栏返回按钮
     */
    public void onHomeClick(View v) {
        // Public with a View argument, the form that a layout's android:onClick can name.
        finish();
    }

    /**
     * 标题：页面自带标题栏（activity_title_text）时写在那里
     */
    public void setActivityTitle(String title) {
        setTitle(title);
        TextView titleText = findViewById(R.id.activity_title_text);
        // Pages without that view only get the window title.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 只带 status 和 info 的回复：提示 info，status 为 1 时返回 true；读不出时提示网络错误
     */
    public boolean isStatusDone(String json) {
        // Example: status 1 with some info shows the info and returns true; status 0 also shows
        // the info but returns false; unparsable JSON or missing data shows the network error and
        // returns false.
        CommonStatusResponseBean bean = Utils.toObject(json, CommonStatusResponseBean.class);
        if (bean == null || bean.getData() == null) {
            T_ERROR(this);
            return false;
        }
        T.showToast(this, bean.getData().getInfo());
        return bean.getData().getStatus() == 1;
    }

    public void T_ERROR(Context context) {
        T.showToast(context, context.getString(R.string.net_error));
    }

    public void T_ERROR(Context context, String msg) {
        T.showToast(context, msg);
    }

    public void dismissDialog(Dialog dialog) {
        // Does nothing for a null dialog and only dismisses one that is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public String getStringWithId(int resId) {
        return getResources().getString(resId);
    }

    public String getTextStr(TextView view) {
        // Returns trimmed text; for example, "  abc " gives "abc".
        return view.getText().toString().trim();
    }

    /**
     * Takes a Context, unlike Activity.getDrawable(int), and resolves through ContextCompat.
     */
    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public void setGridLayoutManger(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * 网页设置：开启 JavaScript 和本地存储，按页面宽度缩放
     */
    public void setWebVIewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 网页的脚本调用 android.mobileclick(json) 打开对应页面
        webView.addJavascriptInterface(new JavaMethod(webView), JavaMethod.NATIVE_METHOD);
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputKeyWord(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showHideInputKeyWord(View view) {
        // Focus is requested first because the keyboard attaches to the focused view;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
