/*
 * Connects one row of the live detail list to its LiveDetailListAdapter.ViewHolder. Four views go
 * into holder fields, and a tap anywhere on the row root calls the holder's onViewClicked. unbind
 * reverses this once; calling it again throws because target is already null.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class LiveDetailListAdapter$ViewHolder_ViewBinding<T extends LiveDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Only the row root is kept here, because it carries the click listener but has no matching
   * holder field.
   */
  private View rootView;

  @UiThread
  public LiveDetailListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_item_name_text, "field 'nameText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_item_date_text, "field 'dateText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_item_tip_text, "field 'tipText'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.my_live_detail_list_item_status_img, "field 'statusImg'", ImageView.class);
    // The root is looked up but not cast, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.my_live_detail_list_item_root, "method 'onViewClicked'");
    rootView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;
    target.dateText = null;
    target.tipText = null;
    target.statusImg = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
