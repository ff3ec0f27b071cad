/*
 * Connects a live-list ViewHolder to the views of its item layout, so each bound field refers to
 * the view with the matching id. The right button is looked up once, stored in the holder, and
 * given a click listener that calls the holder's onViewClicked. unbind reverses this. It nulls
 * each field and detaches that listener, and it may run only once per binding.
 */
package com.lorrolor.xcedu.mylive.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class LiveListAdapter$ViewHolder_ViewBinding<T extends LiveListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the right button after construction so unbind can remove its click listener once the
   * holder's fields have been cleared.
   */
  private View view2131297021;

  @UiThread
  public LiveListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or the view has a
    // different type, and the quoted text names the field in that error.
    target.teachText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_teach_text, "field 'teachText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_date_text, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_title_text, "field 'titleText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_num_text, "field 'numText'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_left_btn, "field 'leftBtn'", TextView.class);
    // The right button is fetched as a plain View first because the same object needs both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.home_fragment_live_item_right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.home_fragment_live_item_right_btn, "field 'rightBtn'", TextView.class);
    view2131297021 = view;
    // The debouncing listener filters rapid repeat clicks, so one tap does not start two join
    // requests or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeFragmentLiveItemRoot = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_root, "field 'homeFragmentLiveItemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently clearing fields that belong to a holder that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teachText = null;
    target.dateText = null;
    target.image = null;
    target.titleText = null;
    target.numText = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.homeFragmentLiveItemRoot = null;

    // Detaching the listener stops the retained button from calling back into a holder whose
    // fields are now null.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
