/*
 * Stand-in for Shanyan one-key login's auth page look (the sign-in service can't be had; see
 * OneKeyLoginManager): the builder keeps what the app sets and the stand-in auth page applies it.
 * Offsets and sizes are in dp; text sizes in dp or sp as setTextSizeIsdp says.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the page settings as public fields with their defaults. The Builder writes into a single
 * instance made with it, and build() returns that same instance, so later Builder calls still
 * change a config already handed out. context() takes the loading view's context first, or else
 * the first custom view's. Without either it gives null, and openLoginAuth then reports failure
 * instead of opening the page. Custom views keep the order they were added in, which is the order
 * the page adds them.
 */
public class ShanYanUIConfig {

    /** A view the app adds to the page, with whether a click closes the page and where it goes. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean inNavBar;
        public final View.OnClickListener listener;

        CustomView(View view, boolean finishOnClick, boolean inNavBar, View.OnClickListener listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavBar = inNavBar;
            this.listener = listener;
        }
    }

    public boolean fullScreen;
    public boolean textSizeIsdp;
    public int navColor = Color.WHITE;
    public String navText = "";
    public int navTextColor = Color.BLACK;
    public int navTextSize = 16;
    public Drawable navReturnImg;
    public boolean navReturnImgHidden;
    public int navReturnBtnWidth = 24;
    public int navReturnBtnHeight = 24;
    public int navReturnBtnOffsetX = 12;
    public int navReturnBtnOffsetY = 12;
    public boolean authNavHidden;
    public boolean authNavTransparent;
    public Drawable logoImg;
    public int logoWidth = 70;
    public int logoHeight = 70;
    public int logoOffsetY = 40;
    public boolean logoHidden;
    public int numberColor = Color.BLACK;
    public int numFieldOffsetY = 150;
    public int numberSize = 24;
    public String logBtnText = "一键登录";
    public int logBtnTextColor = Color.WHITE;
    public Drawable logBtnImg;
    public int logBtnOffsetY = 250;
    public int logBtnTextSize = 16;
    public int logBtnWidth = 300;
    public int logBtnHeight = 44;
    public String privacyOneName;
    public String privacyOneUrl;
    public String privacyTwoName;
    public String privacyTwoUrl;
    public boolean privacySmhHidden;
    public int privacyTextSize = 11;
    public int privacyBaseColor = Color.GRAY;
    public int privacyNameColor = Color.BLUE;
    public int privacyOffsetBottomY = 30;
    public boolean privacyOffsetGravityLeft;
    public boolean checkBoxHidden;
    public int sloganTextColor = Color.GRAY;
    public int sloganOffsetY = 200;
    public int sloganTextSize = 12;
    public boolean shanYanSloganHidden;
    public View loadingView;
    public final List<CustomView> customViews = new ArrayList<>();

    /** The context the app made its views with, where the page is opened from; null without views. */
    public Context context() {
        if (loadingView != null) return loadingView.getContext();
        return customViews.isEmpty() ? null : customViews.get(0).view.getContext();
    }

    public static class Builder {
        private final ShanYanUIConfig c = new ShanYanUIConfig();

        public Builder setFullScreen(boolean v) { c.fullScreen = v; return this; }
        public Builder setTextSizeIsdp(boolean v) { c.textSizeIsdp = v; return this; }
        public Builder setNavColor(int v) { c.navColor = v; return this; }
        public Builder setNavText(String v) { c.navText = v; return this; }
        public Builder setNavTextColor(int v) { c.navTextColor = v; return this; }
        public Builder setNavTextSize(int v) { c.navTextSize = v; return this; }
        public Builder setNavReturnImgPath(Drawable v) { c.navReturnImg = v; return this; }
        public Builder setNavReturnImgHidden(boolean v) { c.navReturnImgHidden = v; return this; }
        public Builder setNavReturnBtnWidth(int v) { c.navReturnBtnWidth = v; return this; }
        public Builder setNavReturnBtnHeight(int v) { c.navReturnBtnHeight = v; return this; }
        public Builder setNavReturnBtnOffsetX(int v) { c.navReturnBtnOffsetX = v; return this; }
        public Builder setNavReturnBtnOffsetY(int v) { c.navReturnBtnOffsetY = v; return this; }
        public Builder setAuthNavHidden(boolean v) { c.authNavHidden = v; return this; }
        public Builder setAuthNavTransparent(boolean v) { c.authNavTransparent = v; return this; }
        public Builder setLogoImgPath(Drawable v) { c.logoImg = v; return this; }
        public Builder setLogoWidth(int v) { c.logoWidth = v; return this; }
        public Builder setLogoHeight(int v) { c.logoHeight = v; return this; }
        public Builder setLogoOffsetY(int v) { c.logoOffsetY = v; return this; }
        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }
        public Builder setNumberColor(int v) { c.numberColor = v; return this; }
        public Builder setNumFieldOffsetY(int v) { c.numFieldOffsetY = v; return this; }
        public Builder setNumberSize(int v) { c.numberSize = v; return this; }
        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }
        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }
        public Builder setLogBtnImgPath(Drawable v) { c.logBtnImg = v; return this; }
        public Builder setLogBtnOffsetY(int v) { c.logBtnOffsetY = v; return this; }
        public Builder setLogBtnTextSize(int v) { c.logBtnTextSize = v; return this; }
        public Builder setLogBtnWidth(int v) { c.logBtnWidth = v; return this; }
        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }
        public Builder setAppPrivacyOne(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }
        public Builder setPrivacySmhHidden(boolean v) { c.privacySmhHidden = v; return this; }
        public Builder setPrivacyTextSize(int v) { c.privacyTextSize = v; return this; }
        public Builder setAppPrivacyColor(int base, int name) { c.privacyBaseColor = base; c.privacyNameColor = name; return this; }
        public Builder setPrivacyOffsetBottomY(int v) { c.privacyOffsetBottomY = v; return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean v) { c.privacyOffsetGravityLeft = v; return this; }
        public Builder setCheckBoxHidden(boolean v) { c.checkBoxHidden = v; return this; }
        public Builder setSloganTextColor(int v) { c.sloganTextColor = v; return this; }
        public Builder setSloganOffsetY(int v) { c.sloganOffsetY = v; return this; }
        public Builder setSloganTextSize(int v) { c.sloganTextSize = v; return this; }
        public Builder setShanYanSloganHidden(boolean v) { c.shanYanSloganHidden = v; return this; }
        public Builder setLoadingView(View v) { c.loadingView = v; return this; }

        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar, View.OnClickListener listener) {
            c.customViews.add(new CustomView(view, finishOnClick, inNavBar, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return c;
        }
    }
}
