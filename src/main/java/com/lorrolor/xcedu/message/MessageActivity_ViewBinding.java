/*
 * Links MessageActivity's annotated fields and its delete-button click to views found in a given
 * source view, and undoes this in unbind. The constructor fills magicIndicator, viewpager and
 * rootView and routes delete clicks to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it can run only once.
 */
package com.lorrolor.xcedu.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the delete button.
   */
  private View delView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.message_activity_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.message_activity_viewpager, "field 'viewpager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.message_activity_root, "field 'rootView'", LinearLayout.class);
    // Required lookups throw when the id is not in the layout, so a wrong layout fails at binding
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.message_activity_del, "method 'onViewClicked'");
    delView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two
    // delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewpager = null;
    target.rootView = null;

    delView.setOnClickListener(null);
    delView = null;

    this.target = null;
  }
}
