/*
 * Connects a NetClassGroupCatalogPopWindow to its views. It looks up the two CustomRadioGroup
 * rows, the recycler and the progress layout and assigns them to the target's fields. It then
 * sends clicks on the gray background and the close control to target.onViewClicked. unbind clears
 * those fields and both listeners; it works once, and a second call throws IllegalStateException
 * because the target reference is already null.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

public class NetClassGroupCatalogPopWindow_ViewBinding<T extends NetClassGroupCatalogPopWindow> implements Unbinder {
  protected T target;

  private View view2131297507;

  private View view2131297505;

  @UiThread
  public NetClassGroupCatalogPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the stated type, so the
    // layout and these fields must stay in step.
    target.classGroup = Utils.findRequiredViewAsType(source, R.id.net_class_group_catalog_popwindow_class_group, "field 'classGroup'", CustomRadioGroup.class);
    target.courseGroup = Utils.findRequiredViewAsType(source, R.id.net_class_group_catalog_popwindow_course_group, "field 'courseGroup'", CustomRadioGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.net_class_group_catalog_popwindow_recycler, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.net_class_group_catalog_popwindow_progress_layout, "field 'progressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.net_class_group_catalog_popwindow_gray_background, "method 'onViewClicked'");
    view2131297507 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_group_catalog_popwindow_close, "method 'onViewClicked'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classGroup = null;
    target.courseGroup = null;
    target.recycler = null;
    target.progressLayout = null;

    // Removing the listeners ends the anonymous classes' hold on the target before the references
    // are dropped.
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;

    this.target = null;
  }
}
