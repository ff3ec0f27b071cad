/*
 * Binds ReadShortQuestionFragment's header texts, mulu button, content and root layouts to the
 * views in its inflated layout and sends mulu taps to onViewClicked. unbind clears every bound
 * field and the mulu listener, and it throws if called a second time. The fragment's initView
 * reads these fields, so binding has to finish first.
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

public class ReadShortQuestionFragment_ViewBinding<T extends ReadShortQuestionFragment> implements Unbinder {
  protected T target;

  private View view2131296948;

  @UiThread
  public ReadShortQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type, so
    // a mismatched layout fails at bind time.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_first, "field 'firstText'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_line, "field 'line'", TextView.class);
    target.allNumberText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_all_number, "field 'allNumberText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_tip, "field 'tipText'", TextView.class);
    // The mulu view is both a field and the click source, so it is found once, cast to ImageView,
    // and kept in view2131296948 for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_read_short_question_mulu, "field 'muluBtn' and method 'onViewClicked'");
    target.muluBtn = Utils.castView(view, R.id.fragment_read_short_question_mulu, "field 'muluBtn'", ImageView.class);
    view2131296948 = view;
    // The debouncing listener ignores a rapid second tap, so the mulu action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_read_short_question_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstText = null;
    target.line = null;
    target.allNumberText = null;
    target.tipText = null;
    target.muluBtn = null;
    target.contentLayout = null;
    target.rootView = null;

    // Detaching the listener removes the view's reference to the fragment held by the anonymous
    // listener.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;

    this.target = null;
  }
}
