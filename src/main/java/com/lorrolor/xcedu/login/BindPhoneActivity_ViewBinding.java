/*
 * Connects the views of the phone-binding layout to BindPhoneActivity's fields and sends clicks on
 * its code and bind buttons to the activity's onViewClicked. Only the two clickable views are kept
 * in fields here, so unbind can remove their listeners. After that it clears the activity's fields
 * and the target, which makes a second unbind call fail.
 */
package com.lorrolor.xcedu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * These two fields are the only views that get listeners, and they are kept so unbind can
     * detach them.
     */
    private View getcodeView;
    private View bindView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.username = Utils.findRequiredViewAsType(source, R.id.bind_phone_activity_username, "field 'username'", EditText.class);
        target.authcode = Utils.findRequiredViewAsType(source, R.id.bind_phone_activity_authcode, "field 'authcode'", EditText.class);
        // The same view is used both as the Button field and as the click source, and the
        // description string names both uses for lookup errors.
        View getcodeView1 = Utils.findRequiredView(source, R.id.bind_phone_activity_getcode, "field 'getcode' and method 'onViewClicked'");
        target.getcode = Utils.castView(getcodeView1, R.id.bind_phone_activity_getcode, "field 'getcode'", Button.class);
        getcodeView = getcodeView1;
        // Both listeners call one activity method, which switches on the view id.
        getcodeView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View bindView1 = Utils.findRequiredView(source, R.id.bind_phone_activity_bind, "field 'bindBtn' and method 'onViewClicked'");
        target.bindBtn = Utils.castView(bindView1, R.id.bind_phone_activity_bind, "field 'bindBtn'", Button.class);
        bindView = bindView1;
        bindView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout only gets a field and no click handler.
        target.bindPhoneActivityRoot = Utils.findRequiredViewAsType(source, R.id.bind_phone_activity_root, "field 'bindPhoneActivityRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.username = null;
        target.authcode = null;
        target.getcode = null;
        target.bindBtn = null;
        target.bindPhoneActivityRoot = null;

        // Detaching the listeners drops their references to the activity after its fields have
        // been cleared.
        getcodeView.setOnClickListener(null);
        getcodeView = null;
        bindView.setOnClickListener(null);
        bindView = null;

        this.target = null;
    }
}
