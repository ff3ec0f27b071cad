/*
 * Connects SelectSubjectPopWindow to its layout by looking up the radio grid, gray backdrop and
 * content frame and storing them on the popup. It attaches no listeners, because the popup sets
 * its own in initListener. unbind clears the three fields once and throws if called again.
 */
package com.lorrolor.xcedu.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

public class SelectSubjectPopWindow_ViewBinding<T extends SelectSubjectPopWindow> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSubjectPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, and it runs before
    // initView calls the spacing setters on radioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.select_subject_pop_radioGroup, "field 'radioGroup'", CustomRadioGroup.class);
    // Typed as a plain View, so no type check is made for this one.
    target.grayBackground = Utils.findRequiredView(source, R.id.select_subject_pop_gray_background, "field 'grayBackground'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.select_subject_pop_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.grayBackground = null;
    target.contentLayout = null;

    this.target = null;
  }
}
