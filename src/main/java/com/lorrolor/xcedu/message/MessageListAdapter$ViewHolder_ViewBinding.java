/*
 * Attaches a message row's six view fields from the row view and routes clicks on the row's root
 * to onViewClicked. unbind reverses both, nulling every field and detaching the click listener,
 * and it refuses to run twice. The target is the adapter's inner ViewHolder, so each holder gets
 * its own binding.
 */
package com.lorrolor.xcedu.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The row's clickable root, kept only so unbind can detach its listener.
   */
  private View rootItemView;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headimg = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_headimg, "field 'headimg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_date_text, "field 'dateText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_subtitle_text, "field 'subtitleText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_tip, "field 'tipText'", TextView.class);
    target.redHot = Utils.findRequiredViewAsType(source, R.id.message_fragment_list_item_red_hot, "field 'redHot'", ImageView.class);
    // Looked up as a plain view, not a typed one, because it is used only for its click listener.
    view = Utils.findRequiredView(source, R.id.message_fragment_list_item_root, "method 'onViewClicked'");
    rootItemView = view;
    // Rapid repeat taps are dropped, so one tap on the row opens one page.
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

    target.headimg = null;
    target.titleText = null;
    target.dateText = null;
    target.subtitleText = null;
    target.tipText = null;
    target.redHot = null;

    // Detaching the listener stops clicks from reaching a holder whose fields are now null.
    rootItemView.setOnClickListener(null);
    rootItemView = null;

    this.target = null;
  }
}
