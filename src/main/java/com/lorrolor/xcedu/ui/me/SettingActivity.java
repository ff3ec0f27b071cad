/*
 * Hosts account settings: change or first set a password, open the address book, choose the
 * wrong-question removal setting, and log out. Whether a password exists is kept in this
 * activity's own intent under IS_SET_PWD, so showPasswordForm, the button handler and
 * onActivityResult all read and write one flag. Password changes are checked locally and sent as
 * MD5 hashes through ChangPawPresenter; a successful change, a completed password setup and a
 * logout each set RESULT_OK.
 */
package com.lorrolor.xcedu.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.login.SetPassWordActivity;
import com.lorrolor.xcedu.mvp.contract.ChangPawContract;
import com.lorrolor.xcedu.mvp.model.ChangPawModel;
import com.lorrolor.xcedu.mvp.presenter.ChangPawPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.Md5;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

/**
 * 设置：修改密码、收货地址、错题移出设置（SaveAppSettingUtil 保存）和退出登录。
 * 已设密码时改密码要原密码；还没设过时打开设置密码页 SetPassWordActivity。
 */
public class SettingActivity extends BaseActivity implements ChangPawContract.View {

    /**
     * Intent extra holding a name shown in setting_weixin_text when it is non-empty.
     */
    public static final String WEIXINNAME = "weixinname";
    /**
     * Intent extra key for the boolean read by isSetPwd.
     */
    public static final String IS_SET_PWD = "is_set_pwd";

    /**
     * Request code for SetPassWordActivity, matched in onActivityResult.
     */
    private static final int SET_PASSWORD = 1;

    private EditText oldPswEdit;
    private EditText newPswEdit;
    private Button passwordBtn;
    private ChangPawPresenter presenter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        setActivityTitle(getIntent().getStringExtra("title"));
        oldPswEdit = findViewById(R.id.setting_old_password_edit);
        newPswEdit = findViewById(R.id.setting_new_password_edit);
        passwordBtn = findViewById(R.id.setting_change_password_btn);
        showPasswordForm();
        String weixinName = getIntent().getStringExtra(WEIXINNAME);
        TextView weixinText = findViewById(R.id.setting_weixin_text);
        // When the name is absent the line keeps its layout visibility.
        if (!StringUtil.isEmpty(weixinName)) {
            weixinText.setText(getString(R.string.center_weixin, weixinName));
            weixinText.setVisibility(View.VISIBLE);
        }
        presenter = new ChangPawPresenter();
        presenter.initModelView(new ChangPawModel(), this);
        passwordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button does both jobs, chosen by the flag at click time.
                if (isSetPwd()) {
                    changePassword();
                } else {
                    startActivityForResult(new Intent(SettingActivity.this, SetPassWordActivity.class), SET_PASSWORD);
                }
            }
        });
        findViewById(R.id.setting_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddressMangerActivity.newInstance(SettingActivity.this, ""));
            }
        });
        findViewById(R.id.setting_error_remove_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showSelectRemoveErrorNumDialog(SettingActivity.this);
            }
        });
        findViewById(R.id.setting_logout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * 用户是否已设密码：我的页带来，设置密码页成功返回后改为已设
     */
    private boolean isSetPwd() {
        // Defaults to true when the extra is absent, so a caller that passes nothing gets the
        // change form.
        return getIntent().getBooleanExtra(IS_SET_PWD, true);
    }

    /**
     * 已设密码：原密码、新密码和修改按钮；还没设过：只有打开设置密码页的按钮
     */
    private void showPasswordForm() {
        boolean isSetPwd = isSetPwd();
        oldPswEdit.setVisibility(isSetPwd ? View.VISIBLE : View.GONE);
        newPswEdit.setVisibility(isSetPwd ? View.VISIBLE : View.GONE);
        passwordBtn.setText(isSetPwd ? R.string.center_change_password : R.string.center_set_password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_PASSWORD && resultCode == RESULT_OK) {
            // Written back into the intent so later isSetPwd calls return true and the button
            // switches to changing.
            getIntent().putExtra(IS_SET_PWD, true);
            showPasswordForm();
            // Tells the caller the password state changed.
            setResult(RESULT_OK);
        }
    }

    private void changePassword() {
        String oldPsw = getTextStr(oldPswEdit);
        String newPsw = getTextStr(newPswEdit);
        // Both fields are required before the length check.
        if (StringUtil.isEmpty(oldPsw) || StringUtil.isEmpty(newPsw)) {
            T.showToast(this, R.string.center_password_empty);
            return;
        }
        // Only the new password's length is checked, 6 to 16 inclusive, e.g. 5 or 17 characters
        // are rejected.
        if (newPsw.length() < 6 || newPsw.length() > 16) {
            T.showToast(this, R.string.center_password_length);
            return;
        }
        // Both passwords go to the presenter only as Md5.getMD5String hashes.
        presenter.submitChangerPaw(this, Md5.getMD5String(oldPsw), Md5.getMD5String(newPsw));
    }

    private void logout() {
        DialogUtil dialog = DialogUtil.getInstance();
        dialog.showTitleDialog(this, getString(R.string.center_logout_sure), getString(R.string.sure), getString(R.string.cancel), true);
        dialog.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                // The user is logged out through UserCenter before the result is set and the
                // screen closes.
                UserCenter.instance().logOut(SettingActivity.this);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancelClickListener() {
            }
        });
    }

    @Override
    public void submitSuccess(String json) {
        // Fields are cleared only on a done status, so a failed change keeps what was typed.
        if (isStatusDone(json)) {
            oldPswEdit.setText("");
            newPswEdit.setText("");
            setResult(RESULT_OK);
        }
    }

    @Override
    public void submitError(String errorMsg) {
        T_ERROR(this, errorMsg);
    }
}
