/*
 * Runs the phone-and-password login screen and the WeChat login started from it. Password login
 * checks the fields, shows a loading dialog and hands the phone number and hashed password to
 * UserLoginPresenter, which answers through PassWordLoginSuccess or PassWordLoginError. WeChat
 * login sends an auth request tagged with a random state; a broadcast carrying the returned code
 * is accepted only when that state matches, and LoginPresenter then answers through
 * WeiXinLoginSuccess or WeiXinLoginError. A completed login on either path stores the user, posts
 * a sticky ShowItemEvent(0), opens HomeActivity and finishes this screen.
 */
package com.lorrolor.xcedu.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.event.ShowItemEvent;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.LoginModelImpl;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.LoginPresenter;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.mvp.view.LoginView;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class PassLoginActivity extends BaseActivity implements LoginView, UserLoginContract.PassWordLoginView {
    /**
     * Filled by ButterKnife.bind in initContentView; these views are null before that call.
     */
    @BindView(R.id.pass_login_activity_username)
    EditText username;
    @BindView(R.id.pass_login_activity_password)
    EditText password;
    @BindView(R.id.pass_login_activity_eyable)
    CheckBox eyable;
    @BindView(R.id.pass_login_activity_login)
    Button loginBtn;

    private Context mContext;
    private BroadcastReceiver receiver;
    private IWXAPI api;
    private LoginPresenter mPresenter;
    /**
     * True only between sending a WeChat auth request and accepting its matching broadcast; while
     * false the receiver ignores every broadcast.
     */
    private boolean isSelfWeiXin = false;
    /**
     * Random UUID sent as the auth state and compared with the broadcast's state; cleared on a
     * match so the same reply is not handled twice.
     */
    private String weiXinState;

    private UserLoginPresenter loginPresenter;
    /**
     * Built on the first showDialog call and then re-shown rather than rebuilt.
     */
    private AlertDialog mShowDialog;


    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext, PassLoginActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView because it finds the views in the inflated
        // layout, and initView and initUtils use the bound fields.
        setContentView(R.layout.activity_pass_login);
        this.mContext = this;
        ButterKnife.bind(this);
        initView();
        regToWx();
        initUtils();
    }

    public void initView() {
        Utils.showPassWord(eyable, password);
    }

    private void regToWx() {
        // The same app id goes to createWXAPI and registerApp; this api object is later used for
        // isWXAppInstalled and sendReq.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void initUtils() {
        IntentFilter filter = new IntentFilter();
        // The WeChat result reaches this activity as a broadcast with this action, carrying
        // "state" and "code" extras.
        filter.addAction("com.weixinlogin.com");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && isSelfWeiXin) {
                    String state = intent.getStringExtra("state");
                    // A null saved state or a different state means the broadcast is not the reply
                    // to this screen's own request, so it is dropped.
                    if (weiXinState == null || !weiXinState.equals(state)) {
                        return;
                    }
                    // Clearing both before using the code makes any repeat of the same broadcast
                    // fail the checks above.
                    isSelfWeiXin = false;
                    weiXinState = null;
                    String code = intent.getStringExtra("code");

                    showDialog();
                    // onReceive runs on the main thread, so it cannot run before initUtils has
                    // assigned mPresenter further down.
                    mPresenter.getWeiXinLoginContent(mContext, code);
                }
            }
        };
        // Any exception from unregisterReceiver is swallowed so the registration below still
        // happens.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        registerReceiver(receiver, filter);

        mPresenter = new LoginPresenter(new LoginModelImpl(), this);


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One watcher serves both fields, so editing either rechecks both: the button is
                // enabled only for a number accepted by Utils.isPhoneNum plus a password of at
                // least 6 characters; a 5-character password keeps it disabled and typing a sixth
                // enables it.
                if (Utils.isPhoneNum(username.getText().toString())) {
                    if (!StringUtil.isEmpty(password.getText().toString())) {
                        if (password.getText().toString().length() >= 6)
                            loginBtn.setEnabled(true);
                        else loginBtn.setEnabled(false);
                    } else {
                        loginBtn.setEnabled(false);
                    }
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        };
        username.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);

        loginPresenter = new UserLoginPresenter();
        // Password login goes through this second presenter, which reports back through the
        // PassWordLoginView callbacks below.
        loginPresenter.initPassWordLoginView(new UserLoginModel(),this);

    }

    public void showDialog() {
        if (mShowDialog == null)
            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
        else mShowDialog.show();
    }


    @OnClick({R.id.pass_login_activity_login, R.id.pass_login_activity_forget_password, R.id.pass_login_activity_weixinlogin, R.id.pass_login_activity_agreement})
    public void onViewClicked(View view) {
        // Serves the four views wired in PassLoginActivity_ViewBinding; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.pass_login_activity_login:
                gotoLogin();
                break;
            case R.id.pass_login_activity_forget_password:
                ForgetPassWordActivity.newIntent(mContext);
                break;
            case R.id.pass_login_activity_agreement:
                Intent intent = AgreementActivity.
                        newInstance(mContext,
                        "http://www.learning.example/agreement-policy/fuwuxieyi.html",
                        "noshaor",
                        "","");
                intent.putExtra("title","注册协议");
                startActivity(intent);
                break;
            case R.id.pass_login_activity_weixinlogin:
                // Without the WeChat app installed no request is sent; only a toast is shown.
                if (api.isWXAppInstalled()) {
                    loginWeiXin();
                } else {
                    T.showToast(mContext, "请先安装微信");
                }
                break;
        }
    }


    public void gotoLogin() {
        Utils.hideInputMethod(this);
        // Repeats the watcher's rules before any request, showing a specific message for each
        // failure and returning before the dialog opens.
        if (!Utils.isPhoneNum(username.getText().toString())) {
            T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }

        if (StringUtil.isEmpty(password.getText().toString()) || password.getText().toString().length() < 6) {
            T.showToast(mContext, getStringWithId(R.string.please_paw));
            return;
        }
        //登录
        showDialog();
        // The password is passed through Md5.getMD5String, so the presenter never gets the typed
        // text; the dialog shown just above is dismissed in both password callbacks.
        loginPresenter.passWordLogin(mContext, getTextStr(username), Md5.getMD5String(getTextStr(password)));

    }


    private void loginWeiXin() {
        // Set before sendReq so the receiver will accept the reply.
        isSelfWeiXin = true;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A new UUID per attempt replaces any earlier state, so a reply to an older request no
        // longer matches.
        weiXinState = UUID.randomUUID().toString();
        req.state = weiXinState;
        api.sendReq(req);
    }

    /**
     * 微信登录成功回调
     *
     * @param content
     */
    @Override
    public void WeiXinLoginSuccess(String content) {
        // Dismissed first, so every outcome, the bind-phone branch included, closes the loading
        // dialog.
        dismissDialog(mShowDialog);
        Gson gson = new Gson();
        UserInfomVo vo = gson.fromJson(content, UserInfomVo.class);
        UserInfomVo.DataBean dataBean = vo.getData();
        // Accepted only when the status code is 200 and data is present; anything else shows a
        // failure toast.
        if (vo.getStatus().getCode() == 200 && dataBean != null) {//验证通过
            // A bound account logs in directly; otherwise openid and unionid go to
            // BindPhoneActivity and this screen stays open.
            if (dataBean.isIsbinduser()) {
                if (vo.getData() != null && vo.getData().getUser() != null) {
                    // The phone is stored only when non-empty; otherwise no put is made.
                    if (!StringUtil.isEmpty(vo.getData().getUser().getTelphone())){
                        SharedUserPhoneUtil.getInstance().putUserPhone(vo.getData().getUser().getTelphone());
                    }
                }
                // Sticky, so a subscriber that registers after HomeActivity starts still receives
                // it.
                EventBus.getDefault().postSticky(new ShowItemEvent(0));
                UserCenter.instance().saveUserInfo(vo, mContext);
                HomeActivity.newInstance(mContext);
                finish();
            } else {
                /* 如果没有绑定过手机 则跳到绑定界面（会传过去openid和unionid）*/
                BindPhoneActivity.newIntent(mContext, dataBean.getOpenid(), dataBean.getUnionid());
            }
        } else {
            T.showToast(mContext, "授权失败");
        }

    }

    /**
     * 微信登录失败回调
     *
     * @param content
     */
    @Override
    public void WeiXinLoginError(String content) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, content);
    }

    /**
     * These LoginView callbacks have empty bodies, so their outcomes change nothing on this
     * screen.
     */
    @Override
    public void LoginSuccess(String content) {

    }

    @Override
    public void LoginError(String content) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initUtils; receiver is null only if initUtils
        // never ran.
        if (receiver != null) unregisterReceiver(receiver);
    }

    @Override
    public void PassWordLoginSuccess(UserInfomVo data) {
        dismissDialog(mShowDialog);
        // A null response, missing data and a data status other than 1 each end with an error
        // message; only status 1 completes the login.
        if (data == null) {
            T_ERROR(mContext);
            return;
        }

        if (data.getData() == null) {
            // With no data object the message comes from the response status; with a status other
            // than 1 it comes from data's info.
            T_ERROR(mContext, data.getStatus().getMessage());
            return;
        }

        if (data.getData().getStatus() == 1) {
            if (data.getData() != null && data.getData().getUser() != null) {
                if (!StringUtil.isEmpty(data.getData().getUser().getTelphone())){
                    SharedUserPhoneUtil.getInstance().putUserPhone(data.getData().getUser().getTelphone());
                }
            }
            EventBus.getDefault().postSticky(new ShowItemEvent(0));
            UserCenter.instance().saveUserInfo(data, mContext);
            HomeActivity.newInstance(mContext);
            finish();
        } else {
            T_ERROR(mContext, data.getData().getInfo());
        }
    }

    @Override
    public void PassWordLoginError(String data) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, data);
    }


}
