/*
 * Binds the row's name text and attaches a click listener to the row root that forwards to the
 * holder's onViewClicked. unbind clears the text field, detaches that listener and drops the
 * holder, and it throws if called a second time.
 */
package com.lorrolor.xcedu.questionbank.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class TagGroupListAdapter$ViewHolder_ViewBinding<T extends TagGroupListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View itemRootView;

  @UiThread
  public TagGroupListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tag_group_list_item_name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_group_list_item_root, "method 'onViewClicked'");
    itemRootView = view;
    // The debouncing listener drops a click that arrives right after another one has been handled,
    // so a fast double tap opens one screen.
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

    // Removing the listener stops the row view from keeping the holder alive after unbinding.
    itemRootView.setOnClickListener(null);
    itemRootView = null;

    this.target = null;
  }
}
