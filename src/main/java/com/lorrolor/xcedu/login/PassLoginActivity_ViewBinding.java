/*
 * Connects the password-login layout to its activity: four views go into the target's fields, and
 * four views, the login button, the forgot-password link, WeChat login and the agreement link,
 * each get a debounced listener that calls the target's onViewClicked with the clicked view, where
 * a switch on its id picks the action. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.lorrolor.xcedu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class PassLoginActivity_ViewBinding<T extends PassLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here because three of them have no target field, and unbind
   * must still detach all four listeners.
   */
  private View viewLogin;

  private View viewForgetPassword;

  private View viewWeixinlogin;

  private View viewAgreement;

  @UiThread
  public PassLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_password, "field 'password'", EditText.class);
    target.eyable = Utils.findRequiredViewAsType(source, R.id.pass_login_activity_eyable, "field 'eyable'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pass_login_activity_login, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.pass_login_activity_login, "field 'loginBtn'", Button.class);
    viewLogin = view;
    // Drops further clicks until the main thread has handled this one, so a double tap does not
    // start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.pass_login_activity_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_login_activity_weixinlogin, "method 'onViewClicked'");
    viewWeixinlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_login_activity_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.eyable = null;
    target.loginBtn = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWeixinlogin.setOnClickListener(null);
    viewWeixinlogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    // Cleared last, after the fields and listeners, so the check above catches any later call.
    this.target = null;
  }
}
