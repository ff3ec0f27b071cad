/*
 * Binds one "my tag" grid cell: it finds the icon, the name text and the content layout in the
 * cell view and stores them in the holder. The content layout is also the click source, and its
 * listener calls the holder's no-argument onViewClicked. unbind clears the three fields, removes
 * the listener and drops the target.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class CourseMyTagAdapter$ViewHolder_ViewBinding<T extends CourseMyTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Content layout view, kept so unbind can remove its click listener.
   */
  private View view2131297794;

  @UiThread
  public CourseMyTagAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mytagItemIcon = Utils.findRequiredViewAsType(source, R.id.question_bank_index_mytag_item_icon, "field 'mytagItemIcon'", ImageView.class);
    target.mytagItemName = Utils.findRequiredViewAsType(source, R.id.question_bank_index_mytag_item_name, "field 'mytagItemName'", TextView.class);
    // The content layout is both a holder field and the clickable area, so it is found once, cast
    // to LinearLayout and stored.
    view = Utils.findRequiredView(source, R.id.question_bank_index_mytag_item_context_layout, "field 'quescontextLayout' and method 'onViewClicked'");
    target.quescontextLayout = Utils.castView(view, R.id.question_bank_index_mytag_item_context_layout, "field 'quescontextLayout'", LinearLayout.class);
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is not passed on, because the holder's handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mytagItemIcon = null;
    target.mytagItemName = null;
    target.quescontextLayout = null;

    view2131297794.setOnClickListener(null);
    view2131297794 = null;

    this.target = null;
  }
}
