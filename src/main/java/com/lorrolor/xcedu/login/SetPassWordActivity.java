/*
 * Lets the user set a password from two fields bound by ButterKnife. A click validates both fields
 * on the device, shows a loading dialog and sends only the MD5 digest of the password through
 * UserLoginPresenter. SetPassSuccess and SetPassError both close the dialog; on success the
 * activity returns RESULT_OK and finishes.
 */
package com.lorrolor.xcedu.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;

public class SetPassWordActivity extends BaseActivity implements UserLoginContract.SetPassView {

    @BindView(R.id.set_pass_word_activity_pass1)
    EditText pass1;
    @BindView(R.id.set_pass_word_activity_pass2)
    EditText pass2;

    private UserLoginPresenter loginPresenter;
    private Context mContext;
    private AlertDialog mShowDialog;

    @Override
    protected void initContentView(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pass_word);
        mContext = this;
        ButterKnife.bind(this);
        initView();
        initUtils();
    }

    public void initUtils() {
        loginPresenter = new UserLoginPresenter();
        loginPresenter.initSetPassView(new UserLoginModel(), this);
    }

    /**
     * Creates the dialog once and shows the same instance again on later calls.
     */
    public void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
        } else {
            mShowDialog.show();
        }
    }

    @OnClick(R.id.set_pass_word_activity_set)
    public void onViewClicked() {
        Utils.hideInputMethod(this);
        // Each field needs at least 6 characters; for example "abc12" has 5 and is rejected here.
        if (StringUtil.isEmpty(pass1.getText().toString()) ||
                pass1.getText().toString().length()<6) {
            com.lorrolor.xcedu.utils.T.showToast(mContext,"密码输入有误");
            return;
        }
        if (StringUtil.isEmpty(pass2.getText().toString()) ||
                pass2.getText().toString().length()<6) {
            com.lorrolor.xcedu.utils.T.showToast(mContext,"确认密码输入有误");
            return;
        }

        // Checked after the length rules, so equal values are always valid, and hashing pass1
        // alone covers both fields.
        if (!pass1.getText().toString().equals(pass2.getText().toString())) {
            com.lorrolor.xcedu.utils.T.showToast(mContext,"两次密码输入不一致");
            return;
        }
        showDialog();
        loginPresenter.setPassWord(mContext, Md5.getMD5String(getTextStr(pass1)));
    }

    /**
     * 设置成功反馈
     *
     * @param info
     */
    @Override
    public void SetPassSuccess(CommonStatusResponseBean info) {
        dismissDialog(mShowDialog);

        if (info == null) {
            T_ERROR(mContext);
            return;
        }
        if (info.getData() == null) {
            T_ERROR(mContext, info.getStatus().getMessage());
            return;
        }
        // Even a reply with data fails unless its status is 1, and the server's info text is
        // shown.
        if (info.getData().getStatus() != 1) {
            T_ERROR(mContext, info.getData().getInfo());
            return;
        }

        // The success message goes through the same toast helper that the errors use.
        T_ERROR(mContext, "设置成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void SetPassError(String message) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, message);
    }

    public void initView() {

    }


}
