/*
 * Connects a SelectListAdapter.ViewHolder to its row layout. The constructor looks up the name
 * text and check icon by id, stores them on the holder, and routes debounced taps on the row root
 * to onViewClicked. unbind reverses this once, clearing the holder's fields and the click
 * listener.
 */
package com.lorrolor.xcedu.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SelectListAdapter$ViewHolder_ViewBinding<T extends SelectListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the row root.
   */
  private View view2131297985;

  @UiThread
  public SelectListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.select_list_item_name_text, "field 'nameText'", TextView.class);
    target.chooseIv = Utils.findRequiredViewAsType(source, R.id.select_list_item_choose_iv, "field 'chooseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_list_item_root, "method 'onViewClicked'");
    view2131297985 = view;
    // The debouncing listener drops a tap that arrives while a previous click is still pending, so
    // a quick double tap does not call onViewClicked twice.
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
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;
    target.chooseIv = null;

    view2131297985.setOnClickListener(null);
    view2131297985 = null;

    this.target = null;
  }
}
