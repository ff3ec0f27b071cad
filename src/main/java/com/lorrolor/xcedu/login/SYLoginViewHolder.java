/*
 * Runs a one-key phone login page through OneKeyLoginManager and offers WeChat authorization and
 * verification-code login as other ways in. The constructor marks the login page active, cancels
 * pending OkGo requests, builds the custom loading and bottom views, wires both presenters and a
 * broadcast receiver, then opens the auth page with those views in its config. A token from the
 * one-key flow goes to UserLoginPresenter, while a WeChat code arriving by broadcast goes to
 * LoginPresenter, and each reports back through this object's view callbacks. isSelfWeixin and
 * wechatState are shared by wechatLogin and the receiver, so a broadcast is acted on only when it
 * answers this instance's own request. finshActivity unregisters the receiver and closes the SDK
 * auth page.
 */
package com.lorrolor.xcedu.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.LoginModelImpl;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.LoginPresenter;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.mvp.view.LoginView;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Implements both view contracts so one object receives callbacks from the token-login presenter
 * and from the WeChat-login presenter.
 */
public class SYLoginViewHolder implements UserLoginContract.TokenLoginView, LoginView {

    private UserLoginPresenter loginPresenter;
    private AnimationDrawable loadDrawable;
    private LinearLayout loading;
    private LinearLayout customView;
    private Context mContext;
    private IWXAPI api;
    private LoginPresenter mPresenter;
    private BroadcastReceiver receiver;

    /**
     * Set true by wechatLogin and cleared by the receiver once a matching broadcast is handled.
     */
    private boolean isSelfWeixin = false;//是否是自己的微信在反馈数据
    /**
     * Compared with the state extra of each broadcast and set to null once matched, so a second
     * delivery of the same broadcast is ignored.
     */
    private String wechatState;//本次微信授权请求的 state

    /**
     * Order matters: initView must run before openLoginAuth because getDialogUiConfig puts loading
     * and customView into the config, and initUtils must run first so both presenters exist before
     * any SDK callback arrives.
     */
    public SYLoginViewHolder(Context context) {
        UserCenter.instance().setLoginPage(true);
        this.mContext = context;
        // Drops any OkGo requests still in flight before this login page starts its own.
        OkGo.getInstance().cancelAll();

        initView();
        initUtils();
        openLoginAuth();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        //自定义加载框布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so layout params are set by hand on the next lines.
        loading = (LinearLayout) inflater.inflate(R.layout.sy_loading_dialog_layout, null);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        loading.setLayoutParams(loadingParams);
        ImageView progress = (ImageView) loading.findViewById(R.id.sy_loading_dialog_progress);
        progress.setImageResource(R.drawable.animation_loading);
        // The cast needs animation_loading to be an animation drawable; openLoginAuth starts it.
        loadDrawable = (AnimationDrawable) progress.getDrawable();

        //自定义号码栏下方控件
        customView = (LinearLayout) inflater.inflate(R.layout.sy_custom_view_layout, null);
        LinearLayout.LayoutParams customViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customView.setLayoutParams(customViewParams);
        TextView applyForText = (TextView) customView.findViewById(R.id.sy_custom_view_auth_code_login);
        ImageView otherLoginView = (ImageView) customView.findViewById(R.id.sy_custom_view_wechat_login);

        applyForText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAuthCodeLogin();
            }
        });
        otherLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat path is blocked until the SDK's privacy checkbox is ticked; the
                // verification-code link has no such check.
                if (OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked()) {
                    wechatLogin();
                } else {
                    Toast.makeText(mContext, "请阅读服务协议！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initUtils() {
        loginPresenter = new UserLoginPresenter();
        loginPresenter.initTokenLoginView(new UserLoginModel(), this);

        mPresenter = new LoginPresenter(new LoginModelImpl(), this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.weixinlogin.com");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String state = intent.getStringExtra("state");
                // Needs all three: this instance sent a request, a state is pending, and the
                // broadcast carries the same state; a missing state extra is null and fails the
                // equals check.
                if (isSelfWeixin && wechatState != null && wechatState.equals(state)) {
                    wechatState = null;
                    String code = intent.getStringExtra("code");
                    OneKeyLoginManager.getInstance().setLoadingVisibility(true);
                    isSelfWeixin = false;
                    // Shows the SDK loading view before the network call; WeiXinLoginSuccess and
                    // WeiXinLoginError hide it again.
                    mPresenter.getWeiXinLoginContent(mContext, code);
                }
            }
        };
        try {
            mContext.unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        // The receiver stays registered until finshActivity unregisters it.
        mContext.registerReceiver(receiver, intentFilter);

        // The API object must be registered with the app id before wechatLogin can send requests
        // through it.
        api = WXAPIFactory.createWXAPI(mContext,
                "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Starts the loading animation, applies the custom theme, then opens the auth page. The first
     * listener reports whether the page opened; the second reports the user's actions on it.
     */
    public void openLoginAuth() {
        if (loadDrawable != null) {
            loadDrawable.start();
        }
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getDialogUiConfig(mContext.getApplicationContext()));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                Log.d("SYSDK", "拉起授权页： code==" + code + "   result==" + result);
                // Any open code other than 1000 closes the page, records that one-key login is
                // unavailable and falls back to code login; on 1000 the privacy box is unticked,
                // so the user must tick it before logging in.
                if (code != 1000) {
                    finshActivity();
                    UserCenter.instance().setSYOpen(false);
                    gotoAuthCodeLogin();
                } else {
                    UserCenter.instance().setSYOpen(true);
                    OneKeyLoginManager.getInstance().setCheckBoxValue(false);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Leaving by back also clears the login-page flag that the constructor set; the
                // other paths leave it set.
                if (1011 == code) {//点击返回
                    Log.d("SYSDK", "用户点击授权页返回： code==" + code + "   result==" + result);
                    UserCenter.instance().setLoginPage(false);
                    finshActivity();
                } else if (1000 == code) {
                    Log.d("SYSDK", "用户点击登录获取token成功： code==" + code + "   result==" + result);
                    // On success, result is a JSON string that holds the token.
                    tokenToLogin(result);
                } else {
                    Log.d("SYSDK", "用户点击登录获取token失败： code==" + code + "   result==" + result);
                    T.showToast(mContext, "一键登录失败，请重试！");
                    // Hides the SDK loading view so the user can press login again.
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }

            }
        });
    }


    /**
     * Builds the look of the non-fullscreen auth page, with all text sizes in dp; the loading view
     * and custom view it embeds must already be inflated by initView.
     */
    public ShanYanUIConfig getDialogUiConfig(Context context) {


        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                /*********************授权页总体样式设置****************************/

                .setFullScreen(false) // 设置授权页弹窗  是否全屏
                .setTextSizeIsdp(true) // 设置所有文字的字号单位  true dp单位  false sp单位
                /************************授权页导航栏样式设置*******************************/
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xFF080808)
                .setNavTextSize(16) //导航栏标题文字大小
                .setNavReturnImgPath(getMyDrawable(R.mipmap.common_black_close_icon))//设置导航栏自定义返回图标，
                .setNavReturnImgHidden(false)
                .setNavReturnBtnWidth(16) // 导航栏返回图标  按钮宽度
                .setNavReturnBtnHeight(16) // 导航栏返回图标  按钮高度

                .setNavReturnBtnOffsetX(15) // 导航栏返回按钮  居左手机屏幕边缘的偏移量
                .setNavReturnBtnOffsetY(15) // 导航栏返回按钮  居上手机屏幕边缘的偏移量

                .setAuthNavHidden(false) // 授权页导航栏  是否隐藏
                .setAuthNavTransparent(false) // 授权页导航栏  是否透明

                /************************授权页logo图标样式设置****************************/
                .setLogoImgPath(getMyDrawable(R.mipmap.sy_login_icon_logo)) // 设置自定义logo图
                .setLogoWidth(70) // 图标 宽度
                .setLogoHeight(70) // 图标 高度
                .setLogoOffsetY(40) // 图片 居上 导航栏的偏移量
                .setLogoHidden(false) // 授权页logo  是否隐藏
                /************************授权页号码栏样式设置*****************************/
                .setNumberColor(Color.parseColor("#333333"))//设置手机号码字体颜色
                .setNumFieldOffsetY(157) // 手机号码区域 居上 导航栏的偏移量
                .setNumberSize(30)
                /************************授权页登录按钮样式设置*******************************/
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff) // 登录按钮文字颜色
                .setLogBtnImgPath(getMyDrawable(R.drawable.btn_login_bg_normal)) // 登录按钮图片路径
                .setLogBtnOffsetY(256) // 登录按钮 居上 导航栏的偏移量
                .setLogBtnTextSize(17)
                .setLogBtnWidth(310)//设置登录按钮宽度(传值为整数，类型为dp)
                .setLogBtnHeight(44)//设置登录按钮高(传值为整数，类型为dp)

                /************************授权页协议栏样式设置**********************************/
                .setAppPrivacyOne("青禾学堂隐私协议", "https://www.qinghe-school.example/agreement-policy/reprivacy.html") // 应用内部协议名称与地址（0
                .setAppPrivacyTwo("青禾学堂用户协议", "https://www.qinghe-school.example/agreement-policy/fuwuxieyi.html") // 应用内部协议名称与地址（1

                .setPrivacySmhHidden(false)
                .setPrivacyTextSize(11) //协议栏字号
                .setAppPrivacyColor(Color.parseColor("#AAAAAA"), Color.parseColor("#456CF5")) // 隐私栏基色  和  协议名称颜色
                .setPrivacyOffsetBottomY(40)//协议栏居底 偏移量 （协议栏在底部的场景下生效）
                .setPrivacyOffsetGravityLeft(false) //协议栏居左对齐

                .setCheckBoxHidden(false) // 隐私栏 checkbox 是否隐藏

                /***************************授权页其它控件样式********************************/
                .setSloganTextColor(Color.parseColor("#AAAAAA"))//设置Slogan字体颜色
                .setSloganOffsetY(205)//设置slogan 居上 导航栏的偏移量
                .setSloganTextSize(12)
                .setLoadingView(loading)
                /************************** 自定义添加view ****************************/
                .addCustomView(customView, false, false, null)
                .setShanYanSloganHidden(true) // 闪验slogan  是否隐藏
                .build();
        return uiConfig;

    }


    /**
     * 按资源ID取图片
     *
     * @param resourceId 图片ID
     * @return drawable
     */
    public Drawable getMyDrawable(int resourceId) {
        // Loads from this holder's own context, not from the context passed to getDialogUiConfig.
        return mContext.getResources().getDrawable(resourceId);
    }

    /**
     * 去验证码登录
     *
     */
    public void gotoAuthCodeLogin() {
        // Opens code login without closing the auth page; only the open-failure path calls
        // finshActivity first.
        AuthCodeLoginActivity.newIntent(mContext);
    }

    /**
     * 一键登录
     *
     * @param result
     */
    public void tokenToLogin(String result) {
        // Reads the "token" field from the SDK result; if the JSON is invalid or the field is
        // missing, the exception is printed and no login request is sent.
        try {
            JSONObject obj = new JSONObject(result);
            String token = obj.getString("token");
            loginPresenter.tokenLogin(mContext, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信登录
     */
    public void wechatLogin() {
        // Nothing is sent unless WeChat is installed, and isSelfWeixin stays unchanged in that
        // case.
        if (api.isWXAppInstalled()) {
            isSelfWeixin = true;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // 130 random bits written in base 32 give at most 26 digits (130 / 5), fewer if the
            // top bits are zero; the receiver later checks for this value.
            wechatState = new BigInteger(130, new SecureRandom()).toString(32);
            req.state = wechatState;
            api.sendReq(req);
        } else {
            T.showToast(mContext, "请先安装微信");
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing; an exception from dismiss is printed and
     * swallowed.
     */
    public void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void TokenLoginSuccess(UserInfomVo vo) {
        // Hiding the loading view first means every branch below leaves it hidden.
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        if (vo == null) {
            T.showToast(mContext, "一键登录失败！");
            return;
        }
        // A reply without data counts as a failure and shows the server's status message.
        if (vo.getData() == null) {
            T.showToast(mContext, vo.getStatus().getMessage());
            return;
        }
        UserCenter.instance().loginSuccess(vo, mContext);
        finshActivity();
    }

    @Override
    public void TokenLoginError(String message) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        T.showToast(mContext, message);
    }

    @Override
    public void LoginSuccess(String code) {

    }

    /**
     * Parses the reply with Gson and rejects it unless the status code is 200 and data is present.
     * A bound user is logged in and the page closed; an unbound one is sent to BindPhoneActivity
     * with the openid and unionid, and the auth page stays open.
     */
    @Override
    public void WeiXinLoginSuccess(String info) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        Gson gson = new Gson();
        UserInfomVo vo = gson.fromJson(info, UserInfomVo.class);
        UserInfomVo.DataBean data = vo.getData();
        if (vo.getStatus().getCode() != 200 || data == null) {
            T.showToast(mContext, "授权失败");
            return;
        }

        if (data.isIsbinduser()) {
            // The phone is saved only when the user object exists and has a non-empty phone
            // number.
            if (vo.getData() != null && vo.getData().getUser() != null && !StringUtil.isEmpty(vo.getData().getUser().getTelphone())){
                //请求到电话号码，保存本机
                SharedUserPhoneUtil.getInstance().putUserPhone(vo.getData().getUser().getTelphone());
            }
            UserCenter.instance().loginSuccess(vo,mContext);

            finshActivity();}
        else {
            BindPhoneActivity.newIntent(mContext, data.getOpenid(), data.getUnionid());

        }
    }

    /**
     * Back, token success and WeChat success can all call this; since the receiver field is not
     * cleared, a second unregister throws and the exception is swallowed, and the auth page is
     * still finished.
     */
    public void finshActivity() {

        try {
            if (receiver != null) mContext.unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    @Override
    public void WeiXinLoginError(String message) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        T.showToast(mContext, message);
    }

    @Override
    public void LoginError(String error) {

    }
}
