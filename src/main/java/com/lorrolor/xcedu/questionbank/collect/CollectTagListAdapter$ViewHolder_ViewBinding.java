/*
 * Binds a tag row holder's title, count and answer button from its layout and sends answer-button
 * clicks to onViewClicked, which takes no argument. unbind clears those fields and the listener,
 * and throws if it is called twice.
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

public class CollectTagListAdapter$ViewHolder_ViewBinding<T extends CollectTagListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View view2131296592;

  @UiThread
  public CollectTagListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All three ids must exist in the row layout; a missing one fails when the holder is created.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_collect_notopen_item_title_text, "field 'titleText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.common_collect_notopen_item_all_text, "field 'allText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_collect_notopen_item_answerBtn, "field 'answerBtn' and method 'onViewClicked'");
    target.answerBtn = Utils.castView(view, R.id.common_collect_notopen_item_answerBtn, "field 'answerBtn'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the holder only has one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.allText = null;
    target.answerBtn = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
