/*
 * ButterKnife binding for BannerHolder. The constructor finds the placeholder ImageView and the
 * Banner in the given view and stores them on the holder. unbind nulls both fields and then the
 * target.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.youth.banner.Banner;

/**
 * Binds the BannerHolder fields: the placeholder image and the banner.
 */
public class BannerHolder_ViewBinding<T extends BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type.
    target.normalImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_banner_normal_img, "field 'normalImg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_fragment_banner, "field 'banner'", Banner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.normalImg = null;
    target.banner = null;

    this.target = null;
  }
}
