/*
 * Connects NetClassGroupListPopWindow to its inflated layout. The constructor looks up nine views
 * by id and stores them in the target's fields. It also attaches click listeners to the gray
 * background, close and buy views, and each of these forwards the clicked view to onViewClicked.
 * unbind reverses both steps and may run only once.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

/**
 * T lets subclasses of the popup reuse this binder for the fields and click method they inherit.
 */
public class NetClassGroupListPopWindow_ViewBinding<T extends NetClassGroupListPopWindow> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131297490;

  private View view2131297486;

  private View view2131297484;

  @UiThread
  public NetClassGroupListPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the quoted field when the id is absent or the
    // view has a different type, so layout and fields must stay in step.
    target.image = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_title_text, "field 'titleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_price_text, "field 'priceText'", TextView.class);
    target.classGroup = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_class_group, "field 'classGroup'", CustomRadioGroup.class);
    target.courseGroup = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_course_group, "field 'courseGroup'", CustomRadioGroup.class);
    target.modulesGroup = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_modules_group, "field 'modulesGroup'", CustomRadioGroup.class);
    target.modulesLayout = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_modules_layout, "field 'modulesLayout'", LinearLayout.class);
    target.giftsrecycler = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_gifts_recycler, "field 'giftsrecycler'", RecyclerView.class);
    target.giftsLayout = Utils.findRequiredViewAsType(source, R.id.net_class_froup_list_popwindow_gifts_layout, "field 'giftsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.net_class_froup_list_popwindow_gray_background, "method 'onViewClicked'");
    view2131297490 = view;
    // The debouncing listener filters clicks that follow one another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the view lets the target's switch on getId tell the three sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_froup_list_popwindow_close, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_froup_list_popwindow_buy_btn, "method 'onViewClicked'");
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.titleText = null;
    target.priceText = null;
    target.classGroup = null;
    target.courseGroup = null;
    target.modulesGroup = null;
    target.modulesLayout = null;
    target.giftsrecycler = null;
    target.giftsLayout = null;

    // Detaching the listeners drops their references to the target before the stored views are
    // released.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;

    // Clearing the target marks the binding as released for the check above.
    this.target = null;
  }
}
