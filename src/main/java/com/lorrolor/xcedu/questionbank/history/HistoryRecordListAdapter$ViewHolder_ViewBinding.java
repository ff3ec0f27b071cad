/*
 * Binds one history-record row: it looks up the type, title, total and answer text views plus the
 * reset button in the row view and stores them in the holder's fields. It gives the reset and
 * jiexi buttons debouncing click listeners that both call the holder's onViewClicked(View). unbind
 * undoes this in reverse: it nulls the fields, detaches both listeners and drops the target.
 */
package com.lorrolor.xcedu.questionbank.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class HistoryRecordListAdapter$ViewHolder_ViewBinding<T extends HistoryRecordListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Reset button view, kept so unbind can remove its click listener.
   */
  private View view2131296982;

  /**
   * Jiexi button view, kept only for its listener, since the holder has no field for this button.
   */
  private View view2131296981;

  @UiThread
  public HistoryRecordListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the row layout.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.history_record_list_item_type_text, "field 'typeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.history_record_list_item_title_text, "field 'titleText'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.history_record_list_item_all_text, "field 'allText'", TextView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.history_record_list_item_answer_text, "field 'answerText'", TextView.class);
    // The reset button is both a field and a click source, so it is found once, cast to TextView,
    // stored and then given a listener.
    view = Utils.findRequiredView(source, R.id.history_record_list_item_reset_btn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.history_record_list_item_reset_btn, "field 'resetBtn'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same onViewClicked, which tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.history_record_list_item_jiexi_btn, "method 'onViewClicked'");
    view2131296981 = view;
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeText = null;
    target.titleText = null;
    target.allText = null;
    target.answerText = null;
    target.resetBtn = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners and their
    // captured target alive.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;

    this.target = null;
  }
}
