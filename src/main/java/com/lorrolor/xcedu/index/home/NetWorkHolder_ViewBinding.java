/*
 * Wires a NetWorkHolder to its layout: three required views go into its fields, and a debounced
 * listener on the more view calls onViewClicked. unbind clears the fields, removes that listener,
 * and throws if called a second time.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.cardloopviewpager.ShareCardView;

public class NetWorkHolder_ViewBinding<T extends NetWorkHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener set below.
   */
  private View moreView;

  @UiThread
  public NetWorkHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_network_normal_layout, "field 'normalLayout'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_fragment_network_viewpager, "field 'viewPager'", ShareCardView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_network_content_layout, "field 'contentLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.home_fragment_network_more, "method 'onViewClicked'");
    moreView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap posts one tab event instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.normalLayout = null;
    target.viewPager = null;
    target.contentLayout = null;

    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
