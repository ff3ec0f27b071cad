/*
 * Copies the views of a combined auth-code and password login layout into fields of an
 * AuthCodeLoginActivity, and sends clicks on eight of those views to the activity's single
 * onViewClicked method, which tells them apart by view. The constructor does every lookup at once
 * through ButterKnife's required-view helpers, which fail if an id is missing or has the wrong
 * type. unbind undoes the constructor: it clears the activity's fields, detaches each listener and
 * drops the target. The target must therefore be bound once and unbound once, in that order.
 */
package com.lorrolor.xcedu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class AuthCodeLoginActivity_ViewBinding<T extends AuthCodeLoginActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind. A null value is what makes a second
     * unbind call fail.
     */
    protected T target;

    /**
     * Each field keeps one clickable view so unbind can detach its listener later. Some of these
     * views have no matching field on the activity, so this is the only reference the binding has
     * to them.
     */
    private View getcodeView;
    private View loginView;
    private View passLoginLoginView;
    private View passwordLoginView;
    private View weixinLoginView;
    private View passwordTipView;
    private View authCodeLoginView;
    private View forgetPasswordView;

    /**
     * Must run on the UI thread. The order of the lookups does not matter, but each one must
     * succeed or the constructor throws before the later fields are set.
     */
    @UiThread
    public AuthCodeLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.username = Utils.findRequiredViewAsType(source, R.id.auth_code_login_username, "field 'username'", EditText.class);
        target.authcode = Utils.findRequiredViewAsType(source, R.id.auth_code_login_authcode, "field 'authcode'", EditText.class);
        // The view is fetched untyped first so the same reference can be cast into the activity
        // field and also given a listener. The description string names both uses so a lookup
        // failure reports both.
        View getcodeView1 = Utils.findRequiredView(source, R.id.auth_code_login_getcode, "field 'getcode' and method 'onViewClicked'");
        target.getcode = Utils.castView(getcodeView1, R.id.auth_code_login_getcode, "field 'getcode'", Button.class);
        getcodeView = getcodeView1;
        // The debouncing listener from ButterKnife filters rapid repeated clicks before calling
        // doClick. Every click goes to the same activity method, so that method must switch on the
        // view id.
        getcodeView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View loginView1 = Utils.findRequiredView(source, R.id.auth_code_login_login, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(loginView1, R.id.auth_code_login_login, "field 'loginBtn'", Button.class);
        loginView = loginView1;
        loginView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The auth-code and password login layouts are both looked up in the same source, so a
        // single inflated layout must contain both forms.
        target.authCodeLoginLayout = Utils.findRequiredViewAsType(source, R.id.auth_code_login_layout, "field 'authCodeLoginLayout'", LinearLayout.class);
        target.passLoginUsername = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_username, "field 'passLoginUsername'", EditText.class);
        target.passLoginPassword = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_password, "field 'passLoginPassword'", EditText.class);
        target.passLoginEyable = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_eyable, "field 'passLoginEyable'", CheckBox.class);
        View passLoginLoginView1 = Utils.findRequiredView(source, R.id.pass_login_activity_login, "field 'passLoginLogin' and method 'onViewClicked'");
        target.passLoginLogin = Utils.castView(passLoginLoginView1, R.id.pass_login_activity_login, "field 'passLoginLogin'", Button.class);
        passLoginLoginView = passLoginLoginView1;
        passLoginLoginView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.passLoginLayout = Utils.findRequiredViewAsType(source, R.id.pass_login_layout, "field 'passLoginLayout'", LinearLayout.class);
        target.agreementText = Utils.findRequiredViewAsType(source, R.id.auth_code_login_aggrement, "field 'agreementText'", TextView.class);
        target.chbView = Utils.findRequiredViewAsType(source, R.id.chb_view, "field 'chbView'", CheckBox.class);
        // From here on the views only get a click handler and no activity field, so the
        // description names just the method.
        View passwordLoginView1 = Utils.findRequiredView(source, R.id.auth_code_login_password_login, "method 'onViewClicked'");
        passwordLoginView = passwordLoginView1;
        passwordLoginView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View weixinLoginView1 = Utils.findRequiredView(source, R.id.auth_code_login_weixinlogin, "method 'onViewClicked'");
        weixinLoginView = weixinLoginView1;
        weixinLoginView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View passwordTipView1 = Utils.findRequiredView(source, R.id.auth_code_login_password_tip, "method 'onViewClicked'");
        passwordTipView = passwordTipView1;
        passwordTipView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View authCodeLoginView1 = Utils.findRequiredView(source, R.id.pass_login_activity_authcode_login, "method 'onViewClicked'");
        authCodeLoginView = authCodeLoginView1;
        authCodeLoginView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View forgetPasswordView1 = Utils.findRequiredView(source, R.id.pass_login_activity_forget_password, "method 'onViewClicked'");
        forgetPasswordView = forgetPasswordView1;
        forgetPasswordView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. A second call throws instead of failing silently
        // on the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.username = null;
        target.authcode = null;
        target.getcode = null;
        target.loginBtn = null;
        target.authCodeLoginLayout = null;
        target.passLoginUsername = null;
        target.passLoginPassword = null;
        target.passLoginEyable = null;
        target.passLoginLogin = null;
        target.passLoginLayout = null;
        target.agreementText = null;
        target.chbView = null;

        // Setting each listener to null drops the anonymous listener, and with it the reference
        // the listener holds to the activity. Each view field is then cleared.
        getcodeView.setOnClickListener(null);
        getcodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        passLoginLoginView.setOnClickListener(null);
        passLoginLoginView = null;
        passwordLoginView.setOnClickListener(null);
        passwordLoginView = null;
        weixinLoginView.setOnClickListener(null);
        weixinLoginView = null;
        passwordTipView.setOnClickListener(null);
        passwordTipView = null;
        authCodeLoginView.setOnClickListener(null);
        authCodeLoginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        // Cleared last, so a second unbind call hits the check above.
        this.target = null;
    }
}
