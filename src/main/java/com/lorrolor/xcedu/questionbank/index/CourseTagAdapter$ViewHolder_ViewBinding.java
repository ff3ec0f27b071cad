/*
 * Binds one tag cell: it finds the icon, name and tip views in the cell and stores them in the
 * holder. The cell's root view gets a debouncing click listener that calls the holder's
 * onViewClicked. unbind clears the three fields, removes the listener and drops the target.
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

public class CourseTagAdapter$ViewHolder_ViewBinding<T extends CourseTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Root view of the cell, kept so unbind can remove its click listener.
   */
  private View view2131297804;

  @UiThread
  public CourseTagAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagItemIcon = Utils.findRequiredViewAsType(source, R.id.question_bank_index_tag_item_icon, "field 'tagItemIcon'", ImageView.class);
    target.tagItemName = Utils.findRequiredViewAsType(source, R.id.question_bank_index_tag_item_name, "field 'tagItemName'", TextView.class);
    target.tagItemTip = Utils.findRequiredViewAsType(source, R.id.question_bank_index_tag_item_tip, "field 'tagItemTip'", TextView.class);
    // The root is looked up only as a click source; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.question_bank_index_tag_item_root, "method 'onViewClicked'");
    view2131297804 = view;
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
    // Repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagItemIcon = null;
    target.tagItemName = null;
    target.tagItemTip = null;

    view2131297804.setOnClickListener(null);
    view2131297804 = null;

    this.target = null;
  }
}
