/*
 * Wires the course picker's views: the two list views are looked up by id into the pop window's
 * fields, and both the content layout and the gray background call its onViewClicked, which closes
 * the window. Binding runs on the UI thread against the inflated popup layout, and unbind undoes
 * it only once.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class SelectCoursesPopWindow_ViewBinding<T extends SelectCoursesPopWindow> implements Unbinder {
  protected T target;

  /**
   * The content layout and the gray backdrop are held so that unbind can detach their listeners.
   */
  private View view2131297976;

  private View view2131297977;

  @UiThread
  public SelectCoursesPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not a ListView.
    target.leftList = Utils.findRequiredViewAsType(source, R.id.select_courses_pop_leftList, "field 'leftList'", ListView.class);
    target.rightlist = Utils.findRequiredViewAsType(source, R.id.select_courses_pop_rightlist, "field 'rightlist'", ListView.class);
    view2131297976 = Utils.findRequiredView(source, R.id.select_courses_pop_content_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap closes the window
    // once.
    view2131297976.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view2131297977 = Utils.findRequiredView(source, R.id.select_courses_pop_gray_background, "method 'onViewClicked'");
    view2131297977.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftList = null;
    target.rightlist = null;

    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131297977.setOnClickListener(null);
    view2131297977 = null;

    this.target = null;
  }
}
