/*
 * Binds ReadQuestionFragment's contentLayout and rootView to their views in the inflated layout
 * and sends taps on the answer view to onViewClicked. unbind reverses this and may run only once.
 * The answer view has no fragment field and is kept in view2131297869 only so its listener can be
 * removed.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ReadQuestionFragment_ViewBinding<T extends ReadQuestionFragment> implements Unbinder {
  protected T target;

  private View view2131297869;

  @UiThread
  public ReadQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.read_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.read_question_root, "field 'rootView'", RelativeLayout.class);
    // With no field to fill, no type cast is needed, but the lookup still throws if the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.read_question_content_answer, "method 'onViewClicked'");
    view2131297869 = view;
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
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.rootView = null;

    // Detaching the listener removes the view's hold on the fragment through the anonymous
    // listener.
    view2131297869.setOnClickListener(null);
    view2131297869 = null;

    this.target = null;
  }
}
