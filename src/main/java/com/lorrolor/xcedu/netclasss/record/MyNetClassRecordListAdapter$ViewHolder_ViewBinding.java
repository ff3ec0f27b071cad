/*
 * Connects the record list row's views to the adapter's ViewHolder and sends clicks on the row
 * root to its onViewClicked(). Each lookup is a required one, so a row layout that lacks any of
 * these ids fails when the row is bound rather than later when a field is used. unbind() clears
 * the fields and the listener and can run only once per binding.
 */
package com.lorrolor.xcedu.netclasss.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MyNetClassRecordListAdapter$ViewHolder_ViewBinding<T extends MyNetClassRecordListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The row root is kept here only so that unbind() can take off the click listener installed
   * below.
   */
  private View itemRootView;

  @UiThread
  public MyNetClassRecordListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.dateLine = Utils.findRequiredView(source, R.id.my_netclass_record_item_date_line, "field 'dateLine'");
    target.dateImg = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_date_img, "field 'dateImg'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_date_text, "field 'dateText'", TextView.class);
    target.classImg = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_class_img, "field 'classImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_title_text, "field 'titleText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_tip_text, "field 'tipText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.my_netclass_record_item_progress_text, "field 'progressText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_netclass_record_item_root, "method 'onViewClicked'");
    itemRootView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a fast
    // double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind() nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateLine = null;
    target.dateImg = null;
    target.dateText = null;
    target.classImg = null;
    target.titleText = null;
    target.tipText = null;
    target.progressText = null;

    // Taking the listener off drops the anonymous class's reference to the holder before the view
    // reference itself is released.
    itemRootView.setOnClickListener(null);
    itemRootView = null;

    this.target = null;
  }
}
