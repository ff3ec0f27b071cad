/*
 * Binds ResultCardPopWindow to its inflated content view. Three view fields are looked up by id,
 * and three buttons get click listeners that all call the popup's onViewClicked with the clicked
 * view, which then switches on that view's id. The button views are kept in fields so unbind can
 * detach their listeners. unbind also clears the popup's fields and may run only once.
 */
package com.lorrolor.xcedu.questionbank.resultcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ResultCardPopWindow_ViewBinding<T extends ResultCardPopWindow> implements Unbinder {
  protected T target;

  private View backView;

  private View againView;

  private View jiexiView;

  @UiThread
  public ResultCardPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.answer_card_result_popup_score, "field 'scoreText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.answer_card_result_popup_time_text, "field 'timeText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.answer_card_result_popup_recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_card_result_popup_back, "method 'onViewClicked'");
    backView = view;
    // Each listener passes the clicked view on, so onViewClicked can tell back, retry and jiexi
    // apart by id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_card_result_popup_again, "method 'onViewClicked'");
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_card_result_popup_jiexi, "method 'onViewClicked'");
    jiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreText = null;
    target.timeText = null;
    target.recycler = null;

    // The listeners are removed before the references are dropped, so the buttons no longer reach
    // the popup after unbind.
    backView.setOnClickListener(null);
    backView = null;
    againView.setOnClickListener(null);
    againView = null;
    jiexiView.setOnClickListener(null);
    jiexiView = null;
  }
}
