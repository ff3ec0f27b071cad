/*
 * Wires the forgot-password screen's views into its activity: the constructor looks up eight views
 * by id, stores them in the target's fields, and sends clicks on the get-code and reset buttons to
 * the target's onViewClicked. unbind reverses this once, clearing the fields and listeners; a
 * second call throws.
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

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held apart from target.getcode because unbind clears the target fields first and still needs
   * this reference to detach the listener.
   */
  private View viewGetcode;

  private View viewReset;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.username = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_username, "field 'username'", EditText.class);
    target.authcode = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_authcode, "field 'authcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_activity_getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.forget_password_activity_getcode, "field 'getcode'", Button.class);
    viewGetcode = view;
    // The handler receives the clicked view, so one target method can serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.password1 = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_password1, "field 'password1'", EditText.class);
    target.eyable1 = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_eyable1, "field 'eyable1'", CheckBox.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_password2, "field 'password2'", EditText.class);
    target.eyable2 = Utils.findRequiredViewAsType(source, R.id.forget_password_activity_eyable2, "field 'eyable2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_password_activity_reset, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.forget_password_activity_reset, "field 'resetBtn'", Button.class);
    viewReset = view;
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
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.authcode = null;
    target.getcode = null;
    target.password1 = null;
    target.eyable1 = null;
    target.password2 = null;
    target.eyable2 = null;
    target.resetBtn = null;

    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewReset.setOnClickListener(null);
    viewReset = null;

    this.target = null;
  }
}
