/*
 * Connects HistoryRecordActivity's view fields to its layout by id and wires four views to the
 * activity's single onViewClicked(View), which tells them apart by id. The four are the type
 * label, the delete button, the arrow and the select text. Every lookup is required, so a layout
 * missing any of the ids fails in the constructor. unbind reverses all of it: it nulls each field,
 * removes each listener and refuses a second call.
 */
package com.lorrolor.xcedu.questionbank.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class HistoryRecordActivity_ViewBinding<T extends HistoryRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clickable views so that unbind can remove their listeners after
   * the target is dropped.
   */
  private View view2131296986;

  private View view2131296977;

  private View view2131296991;

  private View view2131296992;

  @UiThread
  public HistoryRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The type label is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.history_record_name_text, "field 'nameText' and method 'onViewClicked'");
    target.nameText = Utils.castView(view, R.id.history_record_name_text, "field 'nameText'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.history_record_recycler, "field 'recycler'", RecyclerView.class);
    target.netEmpty = Utils.findRequiredViewAsType(source, R.id.history_record_net_empty, "field 'netEmpty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.history_record_refresh, "field 'refresh'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.history_record_root, "field 'root'", LinearLayout.class);
    // The divider line is kept as a plain View, and the activity only uses it as the drop-down's
    // anchor.
    target.line = Utils.findRequiredView(source, R.id.history_record_line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.history_record_del, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_record_select_iv, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_record_select_text, "method 'onViewClicked'");
    view2131296992 = view;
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
    // Throws on a second unbind, once the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.recycler = null;
    target.netEmpty = null;
    target.refresh = null;
    target.root = null;
    target.line = null;

    // Listeners are removed so the click views no longer reach the activity through the anonymous
    // listeners.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
  }
}
