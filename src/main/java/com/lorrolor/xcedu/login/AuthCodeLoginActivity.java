/*
 * Login screen with three ways to sign in: phone plus SMS code, phone plus password, and WeChat
 * authorization. initContentView builds the views, registers with the WeChat SDK, and sets up the
 * presenters, text watchers and a broadcast receiver. Clicks in onViewClicked check the input,
 * show the loading dialog and call a presenter, and the results come back through the view
 * callbacks at the end. Each success callback checks the response in layers, stores the phone,
 * hands the result to UserCenter and closes the screen.
 */
package com.lorrolor.xcedu.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.LoginModelImpl;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.LoginPresenter;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.mvp.view.LoginView;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.lorrolor.xcedu.utils.CountdownUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.UserInfomVo;

import java.util.UUID;

/**
 * Implements four presenter view contracts; LoginSuccess and LoginError have empty bodies, so only
 * the WeChat, send-code, code-login and password-login callbacks act.
 */
public class AuthCodeLoginActivity extends BaseActivity implements LoginView
        , UserLoginContract.SendAuthCodeView
        , UserLoginContract.AuthCodeLoginView
        , UserLoginContract.PassWordLoginView {

    /**
     * Set to this activity in initContentView and used as the context for messages, dialogs and
     * presenter calls.
     */
    private Context mContext;
    //验证码登陆
    @BindView(R.id.auth_code_login_username)
    EditText username;
    @BindView(R.id.auth_code_login_authcode)
    EditText authcode;
    @BindView(R.id.auth_code_login_getcode)
    Button   getcode;
    @BindView(R.id.auth_code_login_login)
    Button   loginBtn;
    /**
     * Code-login form; it is shown or hidden opposite passLoginLayout when the user switches login
     * mode.
     */
    @BindView(R.id.auth_code_login_layout)
    LinearLayout authCodeLoginLayout;
    @BindView(R.id.auth_code_login_aggrement)
    TextView     agreementText;
    /**
     * Agreement checkbox: it must be ticked before code, password or WeChat login goes ahead, and
     * it also feeds the password button's enabled state.
     */
    @BindView(R.id.chb_view)
    CheckBox     chbView;
    //用户名 密码登陆
    @BindView(R.id.pass_login_activity_username)
    EditText passLoginUsername;
    @BindView(R.id.pass_login_activity_password)
    EditText passLoginPassword;
    @BindView(R.id.pass_login_activity_eyable)
    CheckBox passLoginEyable;
    @BindView(R.id.pass_login_activity_login)
    Button   passLoginLogin;
    @BindView(R.id.pass_login_layout)
    LinearLayout passLoginLayout;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is only created in initUtils, so the null check covers an activity destroyed
        // before that ran.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Marks UserCenter as being on the login page before launching; finshActivity clears the flag
     * when the user leaves without logging in.
     */
    public static void newIntent(Context context) {
        UserCenter.instance().setLoginPage(true);
        Intent intent = new Intent(context, AuthCodeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView and initUtils touch them, and regToWx
        // must set api before a WeChat click reads it.
        setContentView(R.layout.activity_auth_code_login);
        mContext = this;
        //绑定视图
        ButterKnife.bind(this);
        initView();
        regToWx();
        initUtils();
    }

    public void initView() {
        Utils.showPassWord(passLoginEyable, passLoginPassword);
        SpannableStringBuilder  builder       = new SpannableStringBuilder();
        // The two clickable ranges below are fixed character offsets into this 20-character
        // string: the first bracketed title sits at 7..12, the joining character at 13 stays
        // plain, and the second title sits at 14..19.
        String                  texts         = "登录即表示同意《隐私协议》和《服务协议》";
        //获取当前字符串
        SpannableString spannableString = new SpannableString(texts);

        ClickableSpan clickableSpanTx = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoAgreement("隐私协议", "https://www.company.example/agreement-policy/reprivacy.html");
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a red accent with no underline or shadow, replacing the
                // default link look.
                ds.setColor(Color.parseColor("#fb595b"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickableSpanTx1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoAgreement("服务协议", "https://www.company.example/agreement-policy/fuwuxieyi.html");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fb595b"));
                ds.setUnderlineText(false);//去掉下划线
                ds.clearShadowLayer();
            }
        };
        // Span ends are exclusive, so 7..13 covers exactly the first bracketed title and 14..20
        // the second; changing the text means recomputing these offsets.
        spannableString.setSpan(clickableSpanTx, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpanTx1, 14, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.append(spannableString);
        agreementText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        //勾选协议后检查是否可以密码登陆
        chbView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as passWordWatcher: password login is enabled only for a valid phone
                // number, a password of at least 6 characters and a ticked agreement. Repeating
                // the check here updates the button when only the checkbox changes.
                if (Utils.isPhoneNum(passLoginUsername.getText().toString())
                        && !StringUtil.isEmpty(passLoginPassword.getText().toString())
                        && chbView.isChecked()
                        && passLoginPassword.getText().toString().length() >= 6) {
                    passLoginLogin.setEnabled(true);
                } else {
                    passLoginLogin.setEnabled(false);
                }
            }
        });
    }

    //打开协议页面
    public void gotoAgreement(String title, String url) {
        // The title is added as an extra on the intent that AgreementActivity.newInstance returns.
        Intent ints = AgreementActivity.newInstance(mContext, url, "noshaor", "", "");
        ints.putExtra("title", title);
        mContext.startActivity(ints);
    }

    private IWXAPI api;

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private BroadcastReceiver receiver;

    public void initUtils() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.weixinlogin.com");
        // Acts only if this screen started a WeChat request (isSelfWeiXin) and the broadcast's
        // state equals the one sent, so a stray or repeated broadcast is ignored. Both markers are
        // cleared before the code is handed to mPresenter, and the result arrives in
        // WeiXinLoginSuccess or WeiXinLoginError.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && isSelfWeiXin && weiXinState != null
                        && weiXinState.equals(intent.getStringExtra("state"))) {
                    isSelfWeiXin = false;
                    weiXinState = null;
                    String state = intent.getStringExtra("state");
                    String code = intent.getStringExtra("code");
                    showDialog();
                    mPresenter.getWeiXinLoginContent(mContext, code);
                }
            }
        };
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        registerReceiver(receiver, filter);
        // mPresenter is created after the receiver is registered, but the receiver only uses it
        // once loginWeiXin has set a state, and by then it exists.
        mPresenter = new LoginPresenter(new LoginModelImpl(), this);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a valid phone and exactly 4 code characters the button is enabled and login
                // starts with no tap: typing the fourth digit sends the request. gotoLogin then
                // enforces the agreement checkbox, which this watcher does not check.
                if (Utils.isPhoneNum(username.getText().toString())
                        && !StringUtil.isEmpty(authcode.getText().toString())
                        && authcode.getText().toString().length() == 4) {
                    loginBtn.setEnabled(true);
                    gotoLogin();
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        };
        // One watcher serves both fields, so editing either the phone or the code reruns the
        // check.
        username.addTextChangedListener(watcher);
        authcode.addTextChangedListener(watcher);
        // Each contract view gets its own UserLoginModel; these init calls must run before any
        // click reaches sendAuthCode, gotoLogin or gotoPassLogin.
        loginPresenter = new UserLoginPresenter();
        loginPresenter.initSendAuthCodeView(new UserLoginModel(), this);
        loginPresenter.initAuthCodeLoginView(new UserLoginModel(), this);

        //用户名 密码登陆
        TextWatcher passWordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.isPhoneNum(passLoginUsername.getText().toString())
                        && !StringUtil.isEmpty(passLoginPassword.getText().toString())
                        && chbView.isChecked()
                        && passLoginPassword.getText().toString().length() >= 6) {
                    passLoginLogin.setEnabled(true);
                } else {
                    passLoginLogin.setEnabled(false);
                }
            }
        };
        passLoginUsername.addTextChangedListener(passWordWatcher);
        passLoginPassword.addTextChangedListener(passWordWatcher);
        loginPresenter.initPassWordLoginView(new UserLoginModel(), this);
    }

    //登陆请求
    public void gotoLogin() {
        // Checks run in order: agreement, phone format, then a code of at least 4 characters. Each
        // failure shows a message and returns before the dialog appears, so no request is made.
        if (!chbView.isChecked()){
            Toast.makeText(mContext, "请阅读服务协议！", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(username.getText().toString())) {
            T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        if (StringUtil.isEmpty(authcode.getText().toString()) || authcode.getText().toString().length() < 4) {
            T.showToast(mContext, getStringWithId(R.string.please_input_code));
            return;
        }
        // The dialog shown here is dismissed by AuthCodeLoginSuccess or AuthCodeLoginError.
        showDialog();
        loginPresenter.AuthCodeLogin(mContext, getTextStr(username), getTextStr(authcode));
    }

    private LoginPresenter mPresenter;
    /**
     * Serves send-code, code login and password login, while mPresenter serves only the WeChat
     * code exchange.
     */
    private UserLoginPresenter loginPresenter;
    private AlertDialog       mShowDialog;

    /**
     * Creates the loading dialog once and reuses it, so repeated requests do not stack dialogs;
     * each result callback passes mShowDialog to dismissDialog.
     */
    public void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
        } else {
            mShowDialog.show();
        }
    }

    @OnClick({R.id.auth_code_login_getcode, R.id.auth_code_login_login, R.id.auth_code_login_password_tip, R.id.auth_code_login_weixinlogin
            , R.id.auth_code_login_password_login, R.id.pass_login_activity_forget_password
            , R.id.pass_login_activity_login, R.id.pass_login_activity_authcode_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_code_login_getcode://获取验证码
                // When handleOnDoubleClick returns true the tap is ignored, which drops rapid
                // repeats.
                if (!Utils.handleOnDoubleClick()) {
                    Utils.hideInputMethod(this);
                    if (!Utils.isPhoneNum(getTextStr(username))) {
                        T.showToast(mContext, getStringWithId(R.string.please_right_phone));
                        return;
                    }
                    // The button stays disabled while the request runs. Every failure path in
                    // SendAuthCodeSuccess and SendAuthCodeError enables it again, and on success
                    // it is passed to CountdownUtil.
                    getcode.setEnabled(false);
                    sendAuthCode();
                }
                break;
            case R.id.auth_code_login_login://登陆请求
                gotoLogin();
                break;
            case R.id.auth_code_login_password_tip://没有收到验证码
                DialogUtil.getInstance().showNoGetAuthCodeTipDialog(mContext);
                break;
            case R.id.auth_code_login_weixinlogin://微信登陆
                if (!chbView.isChecked()){
                    Toast.makeText(mContext, "请阅读服务协议！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // api is set in regToWx during initContentView, so it is ready by the time this
                // click arrives.
                if (api.isWXAppInstalled()) {
                    loginWeiXin();
                } else {
                    T.showToast(mContext, "请先安装微信");
                }
                break;
            case R.id.auth_code_login_password_login://密码登陆
                // Switching modes copies the typed phone number into the other form and puts the
                // cursor after it; the reverse case below does the same.
                authCodeLoginLayout.setVisibility(View.GONE);
                passLoginLayout.setVisibility(View.VISIBLE);
                passLoginUsername.setText(username.getText().toString());
                passLoginUsername.setSelection(passLoginUsername.getText().toString().length());
                break;
            case R.id.pass_login_activity_forget_password://忘记密码
                ForgetPassWordActivity.newIntent(mContext);
                break;
            case R.id.pass_login_activity_login://登陆请求
                gotoPassLogin();
                break;
            case R.id.pass_login_activity_authcode_login://验证码登陆
                authCodeLoginLayout.setVisibility(View.VISIBLE);
                passLoginLayout.setVisibility(View.GONE);
                username.setText(passLoginUsername.getText().toString());
                username.setSelection(username.getText().toString().length());
                break;
        }
    }

    /**
     * Set together with weiXinState in loginWeiXin and cleared by the receiver once the matching
     * broadcast arrives.
     */
    private boolean isSelfWeiXin = false;

    private String weiXinState;

    //微信登陆
    private void loginWeiXin() {
        // A new random state for each request lets the receiver match the broadcast to this
        // request; a second tap replaces it, so only the latest request's reply is accepted.
        weiXinState = UUID.randomUUID().toString();
        isSelfWeiXin = true;
        SendAuth.Req req = new SendAuth.Req();
        // Asks the WeChat app for user-info scope authorization; the receiver in initUtils listens
        // for the result.
        req.scope = "snsapi_userinfo";
        req.state = weiXinState;
        api.sendReq(req);
    }

    public void sendAuthCode() {
        // Sends the code request for the phone in username, then shows the dialog that
        // SendAuthCodeSuccess or SendAuthCodeError dismisses.
        loginPresenter.sendAuthCode(mContext, getTextStr(username), "login");
        showDialog();
    }


    //用户名密码登陆
    public void gotoPassLogin() {
        // Same order of checks as gotoLogin, but for the password form: agreement, phone format,
        // then a password of at least 6 characters.
        if (!chbView.isChecked()){
            Toast.makeText(mContext, "请阅读服务协议！", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(passLoginUsername.getText().toString())) {
            T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        if (StringUtil.isEmpty(passLoginPassword.getText().toString()) || passLoginPassword.getText().toString().length() < 6) {
            T.showToast(mContext, getStringWithId(R.string.please_paw));
            return;
        }
        showDialog();
        // The password is sent as the MD5 hash from Md5.getMD5String, not as typed.
        loginPresenter.passWordLogin(mContext, getTextStr(passLoginUsername), Md5.getMD5String(getTextStr(passLoginPassword)));
    }

    //微信登陆
    @Override
    public void WeiXinLoginSuccess(String content) {
        // content is raw JSON parsed into UserInfomVo; the reply is accepted only with status code
        // 200 and non-null data.
        dismissDialog(mShowDialog);
        Gson        gson        = new Gson();
        UserInfomVo weiXinModel = gson.fromJson(content, UserInfomVo.class);
        UserInfomVo.DataBean data        = weiXinModel.getData();
        if (weiXinModel.getStatus().getCode() == 200 && data != null) {
            // A WeChat account already linked to a user logs in at once and saves the phone when
            // present. An unlinked one opens BindPhoneActivity with the openid and unionid, and
            // this screen stays open.
            if (data.isIsbinduser()) {
                if (weiXinModel.getData() != null&&weiXinModel.getData().getUser()!=null) {
                    if (!StringUtil.isEmpty(weiXinModel.getData().getUser().getTelphone())) {
                        SharedUserPhoneUtil.getInstance().putUserPhone(weiXinModel.getData().getUser().getTelphone());
                    }
                }
                UserCenter.instance().loginSuccess(weiXinModel, mContext);
                finish();
            } else {
                BindPhoneActivity.newIntent(mContext, data.getOpenid(), data.getUnionid());
            }
        } else {
            T.showToast(mContext, "授权失败");
        }
    }

    @Override
    public void LoginSuccess(String content) {

    }

    @Override
    public void LoginError(String error) {

    }

    @Override
    public void WeiXinLoginError(String error) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        finshActivity();
        super.onBackPressed();
    }

    @Override
    public void onHomeClick(View v) {
        // The home button leaves the same way as back, through finshActivity.
        finshActivity();
    }

    public void finshActivity() {
        // Clears the login-page flag and the user info in UserCenter before closing, so backing
        // out leaves no user info set.
        UserCenter.instance().setLoginPage(false);
        UserCenter.instance().setUserInfo(null);
        finish();
    }

    //发送验证码
    @Override
    public void SendAuthCodeSuccess(CommonStatusResponseBean responseBean) {
        dismissDialog(mShowDialog);
        // The response is checked in three layers: a null bean gives a generic error, null data
        // shows the status message, and a data status other than 1 shows the data's info. Only
        // status 1 starts the countdown.
        if (responseBean == null) {
            T_ERROR(mContext);
            getcode.setEnabled(true);
            return;
        }
        if (responseBean.getData() == null) {
            T_ERROR(mContext, responseBean.getStatus().getMessage());
            getcode.setEnabled(true);
            return;
        }
        if (responseBean.getData().getStatus() != 1) {
            T_ERROR(mContext, responseBean.getData().getInfo());
            getcode.setEnabled(true);
        } else {
            CountdownUtil.getInstance().startTime(mContext, getcode);
        }
    }

    @Override
    public void SendAuthCodeError(String message) {
        // Re-enables the code button so the user can retry.
        getcode.setEnabled(true);
        dismissDialog(mShowDialog);
        T_ERROR(mContext, message);
    }

    @Override
    public void AuthCodeLoginSuccess(UserInfomVo userInfomVo) {
        dismissDialog(mShowDialog);
        // Same three-layer check as SendAuthCodeSuccess. Only data status 1 counts as logged in,
        // after which the phone is saved, UserCenter.loginSuccess is called and the screen closes.
        if (userInfomVo == null) {
            T_ERROR(mContext);
            return;
        }
        if (userInfomVo.getData() == null) {
            T_ERROR(mContext, userInfomVo.getStatus().getMessage());
            return;
        }
        if (userInfomVo.getData().getStatus() != 1) {
            T_ERROR(mContext, userInfomVo.getData().getInfo());
        } else {
            // getData() is already known to be non-null here, so the check that matters is
            // getUser(); an empty phone is not stored.
            if (userInfomVo.getData() != null&&userInfomVo.getData().getUser()!=null) {
                if (!StringUtil.isEmpty(userInfomVo.getData().getUser().getTelphone())) {
                    SharedUserPhoneUtil.getInstance().putUserPhone(userInfomVo.getData().getUser().getTelphone());
                }
            }
            UserCenter.instance().loginSuccess(userInfomVo, mContext);
            finish();
        }
    }

    @Override
    public void AuthCodeLoginError(String message) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, message);
    }

    //登陆
    @Override
    public void PassWordLoginSuccess(UserInfomVo userInfomVo) {
        // Password login results are handled exactly like code login results in
        // AuthCodeLoginSuccess.
        dismissDialog(mShowDialog);
        if (userInfomVo == null) {
            T_ERROR(mContext);
            return;
        }
        if (userInfomVo.getData() == null) {
            T_ERROR(mContext, userInfomVo.getStatus().getMessage());
            return;
        }
        if (userInfomVo.getData().getStatus() != 1) {
            T_ERROR(mContext, userInfomVo.getData().getInfo());
        } else {
            if (userInfomVo.getData() != null&&userInfomVo.getData().getUser()!=null) {
                if (!StringUtil.isEmpty(userInfomVo.getData().getUser().getTelphone())) {
                    SharedUserPhoneUtil.getInstance().putUserPhone(userInfomVo.getData().getUser().getTelphone());
                }
            }
            UserCenter.instance().loginSuccess(userInfomVo, mContext);
            finish();
        }
    }

    @Override
    public void PassWordLoginError(String message) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, message);
    }
}
