/*
 * Links the two password fields and the set button of SetPassWordActivity to views found under the
 * given source view; unbind undoes it.
 */
package com.lorrolor.xcedu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SetPassWordActivity_ViewBinding<T extends SetPassWordActivity> implements Unbinder {
  protected T target;

  private View setButtonView;

  @UiThread
  public SetPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view id is missing or has the wrong type, naming the field
    // in the message.
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.set_pass_word_activity_pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.set_pass_word_activity_pass2, "field 'pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_pass_word_activity_set, "method 'onViewClicked'");
    setButtonView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.pass1 = null;
    target.pass2 = null;

    // Removing the listener stops the button from keeping the activity reachable after unbind.
    setButtonView.setOnClickListener(null);
    setButtonView = null;


    this.target = null;
  }
}
