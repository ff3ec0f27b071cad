/*
 * Fills DiscoverArticleFragment's three view fields from its inflated layout and clears them again
 * on unbind. The constructor looks up each view as a required view of the declared type, so a
 * layout missing one of them fails at once. unbind nulls the fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverArticleFragment_ViewBinding<T extends DiscoverArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.discover_article_fragment_empty_img, "field 'emptyImg'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.discover_article_fragment_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.discover_article_fragment_viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyImg = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // Clearing target makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
