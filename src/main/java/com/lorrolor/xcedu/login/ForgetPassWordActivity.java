/*
 * Resets a forgotten password by phone. A "retrieve" SMS code is sent first; the phone number, the
 * code and an MD5 hash of the new password are then submitted through a UserLoginPresenter. A text
 * watcher enables the reset button only while all four inputs look valid. resetPass repeats those
 * checks and also requires the two passwords to match. Both actions are first filtered by a
 * double-click guard and hide the keyboard. Presenter results come back through the send-code and
 * reset-password callbacks, which close the shared loading dialog and, on success, show a message
 * and close the screen.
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
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.mvp.model.UserLoginModel;
import com.lorrolor.xcedu.mvp.presenter.UserLoginPresenter;
import com.lorrolor.xcedu.utils.CountdownUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;

/**
 * 功能描述 忘记密码
 */
public class ForgetPassWordActivity extends BaseActivity implements UserLoginContract.SendAuthCodeView, UserLoginContract.ResetPassWordView {

    @BindView(R.id.forget_password_activity_username)
    EditText username;
    @BindView(R.id.forget_password_activity_authcode)
    EditText authcode;
    @BindView(R.id.forget_password_activity_getcode)
    Button getcode;
    @BindView(R.id.forget_password_activity_password1)
    EditText password1;
    @BindView(R.id.forget_password_activity_eyable1)
    CheckBox eyable1;
    @BindView(R.id.forget_password_activity_password2)
    EditText password2;
    @BindView(R.id.forget_password_activity_eyable2)
    CheckBox eyable2;
    @BindView(R.id.forget_password_activity_reset)
    Button resetBtn;
    /**
     * Refers to this activity and serves as the Context for toasts, dialogs and presenter calls.
     */
    private Context mContext;

    private UserLoginPresenter loginPresenter;
    /**
     * Built on the first showDialog call and then reused for each request.
     */
    private AlertDialog mShowDialog;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ForgetPassWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pass_word);
        mContext = ForgetPassWordActivity.this;
        // Must run after setContentView and before initView and initUtils, which both use the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initUtils();
    }

    public void initView() {
        // Each eye checkbox is paired with the password field next to it.
        Utils.showPassWord(eyable1, password1);
        Utils.showPassWord(eyable2, password2);
    }

    public void initUtils() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button needs a valid phone number, a code of exactly 4 characters and two
                // passwords of at least 6 characters each. The two passwords are not compared
                // here, so "abc123" and "abc124" still enable the button; resetPass catches the
                // mismatch.
                if (!Utils.isPhoneNum(username.getText().toString()) || StringUtil.isEmpty(authcode.getText().toString())
                        || authcode.getText().toString().length() != 4 || StringUtil.isEmpty(password1.getText().toString())
                        || password1.getText().toString().length() < 6 || StringUtil.isEmpty(password2.getText().toString())
                        || password2.getText().toString().length() < 6) {
                    resetBtn.setEnabled(false);
                } else {
                    resetBtn.setEnabled(true);
                }
            }
        };
        // All four fields share one watcher, so editing any of them re-checks the whole form.
        username.addTextChangedListener(textWatcher);
        authcode.addTextChangedListener(textWatcher);
        password1.addTextChangedListener(textWatcher);
        password2.addTextChangedListener(textWatcher);
        // One presenter handles both the code request and the reset, each with its own model
        // instance.
        loginPresenter = new UserLoginPresenter();
        loginPresenter.initSendAuthCodeView(new UserLoginModel(), this);
        loginPresenter.initResetPassWordView(new UserLoginModel(), this);
    }

    @OnClick({R.id.forget_password_activity_getcode, R.id.forget_password_activity_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_activity_getcode:
                sendAuthCode();
                break;
            case R.id.forget_password_activity_reset:
                resetPass();
                break;
        }
    }

    public void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
        } else {
            mShowDialog.show();
        }
    }

    public void sendAuthCode() {
        // When Utils.handleOnDoubleClick reports a repeat tap, it is dropped before the keyboard
        // is hidden or any check runs.
        if (Utils.handleOnDoubleClick()) {
            return;
        }
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(getTextStr(username))) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        // The button stays disabled until a callback re-enables it or the countdown takes it over.
        // Unlike the bind screen, this screen shows the dialog after the request is issued.
        getcode.setEnabled(false);
        loginPresenter.sendAuthCode(mContext, getTextStr(username), "retrieve");
        showDialog();
    }

    public void resetPass() {
        if (Utils.handleOnDoubleClick()) {
            return;
        }
        Utils.hideInputMethod(this);
        if (!Utils.isPhoneNum(getTextStr(username))) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.please_right_phone));
            return;
        }
        // The code must be exactly 4 characters here, matching the watcher.
        if (StringUtil.isEmpty(authcode.getText().toString()) || authcode.getText().toString().length() != 4) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "请输入验证码");
            return;
        }
        if (StringUtil.isEmpty(password1.getText().toString()) || password1.getText().toString().length() < 6) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "请输入新密码");
            return;
        }
        if (StringUtil.isEmpty(password2.getText().toString()) || password2.getText().toString().length() < 6) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "请输入新密码");
            return;
        }
        // This is the only check that compares the two entries.
        if (!password1.getText().toString().equals(password2.getText().toString())) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "两次输入的密码不一致！");
            return;
        }
        // Only the first password is sent, as an MD5 hash, because the check above guarantees both
        // entries are equal.
        loginPresenter.resetPassWord(mContext, getTextStr(username), getTextStr(authcode), Md5.getMD5String(getTextStr(password1)));
        showDialog();
    }

    @Override
    public void SendAuthCodeSuccess(CommonStatusResponseBean bean) {
        // The dialog is dismissed first, so each outcome closes it.
        dismissDialog(mShowDialog);
        if (bean == null) {
            T_ERROR(mContext);
            getcode.setEnabled(true);
            return;
        }
        if (bean.getData() == null) {
            T_ERROR(mContext, bean.getStatus().getMessage());
            getcode.setEnabled(true);
            return;
        }
        // A data status of 1 is the only success value. Any other value shows the server's info
        // text and lets the user request again.
        if (bean.getData().getStatus() != 1) {
            T_ERROR(mContext, bean.getData().getInfo());
            getcode.setEnabled(true);
            return;
        }
        // On success the countdown takes over the code button.
        CountdownUtil.getInstance().startTime(mContext, getcode);
    }

    @Override
    public void SendAuthCodeError(String Error) {
        getcode.setEnabled(true);
        dismissDialog(mShowDialog);
        T_ERROR(mContext, Error);
    }

    @Override
    public void ResetPassWordSuccess(CommonStatusResponseBean bean) {
        // The null and missing-data branches only report an error, and the screen stays open.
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
            // Only this failure branch re-enables the code button, so a new code can be requested
            // after a rejected reset.
            getcode.setEnabled(true);
            return;
        }
        // The success text is shown through the same toast helper as errors, and then the screen
        // closes.
        T_ERROR(mContext, "密码重置成功！");
        finish();
    }

    @Override
    public void ResetPassWordError(String Error) {
        // The reset button is left as it was, so the user can retry at once.
        dismissDialog(mShowDialog);
        T_ERROR(mContext, Error);
    }
}
