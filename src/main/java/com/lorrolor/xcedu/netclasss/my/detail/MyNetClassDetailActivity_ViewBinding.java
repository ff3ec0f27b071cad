/*
 * Wires the course detail screen's views into fields of the target activity and sends clicks on
 * one view to its onViewClicked method. The constructor looks up each required view inside the
 * source view and casts it, failing if one is absent. The clicked view is kept in a field so
 * unbind can later detach its listener. unbind can succeed only once: a second call finds target
 * already null and throws.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyNetClassDetailActivity_ViewBinding<T extends MyNetClassDetailActivity> implements Unbinder {
  /**
   * Activity that received the bindings; unbind sets it to null to mark the binding as released.
   */
  protected T target;

  /**
   * Holds the view that was given the click listener, so unbind can remove the listener later.
   */
  private View view2131297427;

  @UiThread
  public MyNetClassDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.my_net_class_detail_activity_header_title, "field 'headerTitle'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.my_net_class_detail_activity_title_text, "field 'titleText'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.my_net_class_detail_activity_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_net_class_detail_activity_viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_root, "field 'videoLayout'", RelativeLayout.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.my_net_class_detail_activity_titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
    // The description string names the method in the error raised when this required view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.my_net_class_detail_activity_my_down, "method 'onViewClicked'");
    view2131297427 = view;
    // DebouncingOnClickListener passes the click to doClick, which hands the clicked view on to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call takes the throwing branch above.
    this.target = null;

    target.headerTitle = null;
    target.titleText = null;
    target.indicator = null;
    target.viewpager = null;
    target.videoLayout = null;
    target.titlebarLayout = null;
    target.playImage = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
