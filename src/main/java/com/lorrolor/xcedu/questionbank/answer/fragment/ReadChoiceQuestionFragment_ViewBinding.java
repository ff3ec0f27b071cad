/*
 * Wires a ReadChoiceQuestionFragment's view fields to the views in an inflated layout and routes
 * taps on the mulu image to the fragment's onViewClicked. unbind later clears all of this. The
 * constructor runs on the UI thread against the fragment's root view, and unbind may be called
 * only once. The tapped view is kept in view2131296939 only so its listener can be detached.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.SmartScrollView;

public class ReadChoiceQuestionFragment_ViewBinding<T extends ReadChoiceQuestionFragment> implements Unbinder {
  protected T target;

  private View view2131296939;

  @UiThread
  public ReadChoiceQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the named type, so a layout missing any of these views fails here rather than later
    // through a null field.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_first, "field 'firstText'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_line, "field 'lineView'", TextView.class);
    target.allNumberText = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_all_number, "field 'allNumberText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_tip, "field 'tipText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_scroll_layout, "field 'scrollLayout'", SmartScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_read_choise_question_root, "field 'rootView'", LinearLayout.class);
    // The same view is both the mulu field and the click source, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.fragment_read_choise_question_mulu, "field 'mulu' and method 'onViewClicked'");
    target.mulu = Utils.castView(view, R.id.fragment_read_choise_question_mulu, "field 'mulu'", ImageView.class);
    view2131296939 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once.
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
    // target is nulled at the end of this method, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstText = null;
    target.lineView = null;
    target.allNumberText = null;
    target.tipText = null;
    target.contentLayout = null;
    target.scrollLayout = null;
    target.rootView = null;
    target.mulu = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener holds.
    view2131296939.setOnClickListener(null);
    view2131296939 = null;

    this.target = null;
  }
}
