/*
 * Binds the live detail screen's views into fields of a LiveDetailActivity and routes taps on the
 * start button to its onViewClicked, using ButterKnife helpers. The constructor looks up each view
 * by id under the given source view. unbind later nulls those fields and removes the click
 * listener. unbind may run only once per binding; a second call finds target already null and
 * throws.
 */
package com.lorrolor.xcedu.mylive.detail;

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

public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.startBtn so that unbind can still detach the listener after the
   * activity's field has been cleared.
   */
  private View startBtnView;

  @UiThread
  public LiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // under source or the view has another type, so the layout and the field types must stay in
    // step.
    target.gotoText = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_goto_text, "field 'gotoText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_detail_activity_start_btn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.live_detail_activity_start_btn, "field 'startBtn'", ImageView.class);
    startBtnView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_title, "field 'title'", TextView.class);
    target.myIndicator = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_my_indicator, "field 'myIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.live_detail_activity_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gotoText = null;
    target.image = null;
    target.startBtn = null;
    target.title = null;
    target.myIndicator = null;
    target.viewpager = null;
    target.videoLayout = null;
    target.contentLayout = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;

    this.target = null;
  }
}
