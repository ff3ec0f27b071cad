/*
 * Fills every view field of a MenuHolder by looking up its id in the item view, and clears them
 * again on unbind. No click listeners are attached here; MenuHolder registers its own on the four
 * tiles.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * Generic over MenuHolder and its subtypes, so the same lookups serve any of them.
 */
public class MenuHolder_ViewBinding<T extends MenuHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MenuHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong class, throws immediately with
    // the quoted field name in the message.
    target.normalImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_normal_img, "field 'normalImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_content_layout, "field 'contentLayout'", LinearLayout.class);
    // bottomLineView is only shown or hidden, so it is fetched as a plain View with no class
    // check.
    target.bottomLineView = Utils.findRequiredView(source, R.id.home_fragment_menu_bottom_line_view, "field 'bottomLineView'");
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_one_img, "field 'oneImg'", ImageView.class);
    target.oneTitle = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_one_title, "field 'oneTitle'", TextView.class);
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_one_layout, "field 'oneLayout'", LinearLayout.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_two_img, "field 'twoImg'", ImageView.class);
    target.twoTitle = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_two_title, "field 'twoTitle'", TextView.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_two_layout, "field 'twoLayout'", LinearLayout.class);
    target.threeImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_three_img, "field 'threeImg'", ImageView.class);
    target.threeTitle = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_three_title, "field 'threeTitle'", TextView.class);
    target.threeLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_three_layout, "field 'threeLayout'", LinearLayout.class);
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_four_img, "field 'fourImg'", ImageView.class);
    target.fourTitle = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_four_title, "field 'fourTitle'", TextView.class);
    target.fourLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_menu_four_layout, "field 'fourLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is set to null at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled the holder no longer refers to its views, so setData and
    // setNormal must not be called on it again.
    target.normalImg = null;
    target.contentLayout = null;
    target.bottomLineView = null;
    target.oneImg = null;
    target.oneTitle = null;
    target.oneLayout = null;
    target.twoImg = null;
    target.twoTitle = null;
    target.twoLayout = null;
    target.threeImg = null;
    target.threeTitle = null;
    target.threeLayout = null;
    target.fourImg = null;
    target.fourTitle = null;
    target.fourLayout = null;

    this.target = null;
  }
}
