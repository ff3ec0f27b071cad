/*
 * Binds the views of a collect-type list row to CollectTypeListAdapter.ViewHolder. The constructor
 * looks up the title text, total text and answer button in the row view, stores them on the
 * holder, and sends answer-button clicks to the holder's onViewClicked. unbind clears those fields
 * and the listener, and can run only once per binding.
 */
package com.lorrolor.xcedu.questionbank.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class CollectTypeListAdapter$ViewHolder_ViewBinding<T extends CollectTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View answerBtnView;

  @UiThread
  public CollectTypeListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_collect_notopen_item_title_text, "field 'titleText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.common_collect_notopen_item_all_text, "field 'allText'", TextView.class);
    answerBtnView = Utils.findRequiredView(source, R.id.common_collect_notopen_item_answerBtn, "field 'answerBtn' and method 'onViewClicked'");
    target.answerBtn = Utils.castView(answerBtnView, R.id.common_collect_notopen_item_answerBtn, "field 'answerBtn'", ImageView.class);
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a double tap reaches onViewClicked once.
    answerBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.allText = null;
    target.answerBtn = null;

    answerBtnView.setOnClickListener(null);
    answerBtnView = null;

    this.target = null;
  }
}
