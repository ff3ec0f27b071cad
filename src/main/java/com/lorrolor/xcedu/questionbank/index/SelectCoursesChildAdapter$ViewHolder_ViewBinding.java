/*
 * Wires one course row of the second-level list: each view is looked up by id into the holder's
 * fields, and clicks on the row root call the holder's onViewClicked. The constructor runs on the
 * UI thread with the row's inflated view, and unbind reverses every step and may be called only
 * once.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SelectCoursesChildAdapter$ViewHolder_ViewBinding<T extends SelectCoursesChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The row root is held here so that unbind can detach its click listener.
   */
  private View view2131297974;

  @UiThread
  public SelectCoursesChildAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when an id is absent, so the row layout must contain every id bound
    // here.
    target.topLine = Utils.findRequiredView(source, R.id.select_courses_item_top_line, "field 'topLine'");
    target.nameText = Utils.findRequiredViewAsType(source, R.id.select_courses_item_name_text, "field 'nameText'", TextView.class);
    target.arrowsIv = Utils.findRequiredViewAsType(source, R.id.select_courses_item_arrows_iv, "field 'arrowsIv'", ImageView.class);
    target.chooseIv = Utils.findRequiredViewAsType(source, R.id.select_courses_item_choose_iv, "field 'chooseIv'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.select_courses_item_bottom_line, "field 'bottomLine'");
    view2131297974 = Utils.findRequiredView(source, R.id.select_courses_item_root, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view2131297974.setOnClickListener(new DebouncingOnClickListener() {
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

    target.topLine = null;
    target.nameText = null;
    target.arrowsIv = null;
    target.chooseIv = null;
    target.bottomLine = null;

    view2131297974.setOnClickListener(null);
    view2131297974 = null;

    this.target = null;
  }
}
