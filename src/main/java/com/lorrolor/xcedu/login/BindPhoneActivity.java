/*
 * Screen that attaches a phone number to a login identified by the openid and unionid passed in
 * its launching intent. The user asks for an SMS code and then submits the number and the code,
 * through one UserLoginPresenter that reports back through the send-code and bind-phone view
 * callbacks. Both requests share one loading dialog, and each callback dismisses it first. A
 * successful bind saves the returned phone number, hands the user to UserCenter as logged in and
 * closes the screen. A text watcher keeps the bind button enabled only while the input is valid,
 * and it also starts the bind by itself once the input becomes valid.
 */
package com.lorrolor.xcedu.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.utils.CountdownUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.UserInfomVo;

/**
 * 功能描述 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements UserLoginContract.SendAuthCodeView, UserLoginContract.BindPhoneView {
    @BindView(R.id.bind_phone_activity_username)
    EditText username;
    @BindView(R.id.bind_phone_activity_authcode)
    EditText authcode;
    @BindView(R.id.bind_phone_activity_getcode)
    Button getcode;
    @BindView(R.id.bind_phone_activity_bind)
    Button bindBtn;
    @BindView(R.id.bind_phone_activity_root)
    LinearLayout bindPhoneActivityRoot;
    /**
     * Refers to this activity. It is used as the Context for toasts, dialogs and presenter calls.
     */
    private Context mContext;

    private UserLoginPresenter loginPresenter;
    /**
     * Created on the first showDialog call and reused after that, so at most one loading dialog
     * exists per screen.
     */
    private AlertDialog mShowDialog;
    /**
     * These stay null if the launching intent lacks the extras, and they are passed to the bind
     * request unchanged.
     */
    private String mOpenId;
    private String mUnionid;


    /**
     * The extra keys "openid" and "unionid" must match the keys read in initContentView. The
     * caller's context starts the activity directly.
     */
    public static void newIntent(Context context, String openid, String unionid) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("unionid", unionid);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        mContext = BindPhoneActivity.this;
        // Must come after setContentView, because it looks up views in that layout, and before
        // initUtils, whose watcher reads the bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mOpenId = intent.getStringExtra("openid");
            mUnionid = intent.getStringExtra("unionid");
        }
        initView();
        initUtils();
    }

    public void initView() {

    }

    public void initUtils() {
        // The same watcher is attached to both fields, so a change to either one re-checks the
        // whole form.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The form is valid only when the phone number passes Utils.isPhoneNum and the
                // code is exactly 4 characters long. A code of "123" disables the button, and a
                // code of "1234" enables it.
                if (!Utils.isPhoneNum(username.getText().toString()) || StringUtil.isEmpty(authcode.getText().toString())
                        || authcode.getText().toString().length() != 4) {
                    bindBtn.setEnabled(false);
                } else {
                    bindBtn.setEnabled(true);
                    // Typing the fourth code character starts the bind request with no tap. Any
                    // later edit that leaves the form valid starts it again.
                    bindPhone();
                }
            }
        };
        username.addTextChangedListener(textWatcher);
        authcode.addTextChangedListener(textWatcher);
        // A single presenter serves both callback interfaces, and each interface gets its own
        // model instance.
        loginPresenter = new UserLoginPresenter();
        loginPresenter.initSendAuthCodeView(new UserLoginModel(), this);
        loginPresenter.initBindPhoneView(new UserLoginModel(), this);
    }

    @OnClick({R.id.bind_phone_activity_getcode, R.id.bind_phone_activity_bind})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks which request runs.
        switch (view.getId()) {
            case R.id.bind_phone_activity_getcode:
                sendCode();
                break;
            case R.id.bind_phone_activity_bind:
                bindPhone();
                break;
        }
    }

    /**
     * The button stays disabled until the send result comes back; it is enabled again only on
     * error, on a reply without data or on a status other than 1, and otherwise the countdown
     * takes it over.
     */
    public void sendCode() {
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(username.getText().toString())) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        // The code button is disabled before the request goes out, so repeat taps cannot send it
        // twice. "bind" is the purpose argument; the password reset screen passes "retrieve"
        // instead.
        getcode.setEnabled(false);
        loginPresenter.sendAuthCode(mContext, getTextStr(username), "bind");
        showDialog();
    }

    public void bindPhone() {
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(username.getText().toString())) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        // This check accepts codes of 4 or more characters, while the watcher needs exactly 4. A
        // tap on the button with a 5-character code still submits it.
        if (StringUtil.isEmpty(authcode.getText().toString()) || authcode.getText().toString().length() < 4) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.please_input_code));
            return;
        }
        showDialog();
        loginPresenter.bindPhone(mContext, getTextStr(username), getTextStr(authcode), mOpenId, mUnionid);
    }

    /**
     * Shows the cached dialog again instead of building a new one on each request.
     */
    public void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
        } else {
            mShowDialog.show();
        }
    }

    @Override
    public void SendAuthCodeSuccess(CommonStatusResponseBean bean) {
        // The dialog is dismissed before any check, so every outcome, including a null reply,
        // closes it.
        dismissDialog(mShowDialog);
        if (bean == null) {
            T_ERROR(mContext);
            getcode.setEnabled(true);
            return;
        }
        // A response without data shows the status message. The send button is enabled again
        // on this path.
        if (bean.getData() == null) {
            T_ERROR(mContext, bean.getStatus().getMessage());
            getcode.setEnabled(true);
            return;
        }
        // A data status of 1 is the only success value. Any other value shows the server's info
        // text.
        if (bean.getData().getStatus() != 1) {
            T_ERROR(mContext, bean.getData().getInfo());
            getcode.setEnabled(true);
            return;
        }
        // On success the countdown controls the code button and no re-enable happens here.
        CountdownUtil.getInstance().startTime(mContext, getcode);
    }

    @Override
    public void SendAuthCodeError(String Error) {
        getcode.setEnabled(true);
        dismissDialog(mShowDialog);
        T_ERROR(mContext, Error);
    }

    /**
     * Runs the same null, missing-data and status-1 checks as the send-code callback, but it never
     * changes the bind button.
     */
    @Override
    public void BindPhoneSuccess(UserInfomVo bean) {
        dismissDialog(mShowDialog);
        if (bean == null) {
            T_ERROR(mContext);
            return;
        }
        if (bean.getData() == null) {
            T_ERROR(mContext, bean.getStatus().getMessage());
            return;
        }
        if (bean.getData().getStatus() != 1) {
            T_ERROR(mContext, bean.getData().getInfo());
            return;
        }
        // The phone number is saved locally only when the reply carries a user with a non-empty
        // phone number. The login still goes ahead without one.
        if (bean.getData() != null && bean.getData().getUser() != null && !StringUtil.isEmpty(bean.getData().getUser().getTelphone())) {
            SharedUserPhoneUtil.getInstance().putUserPhone(bean.getData().getUser().getTelphone());
        }
        // The user is logged in before the screen closes.
        UserCenter.instance().loginSuccess(bean, mContext);
        finish();
    }

    @Override
    public void BindPhoneError(String Error) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, Error);
    }
}
