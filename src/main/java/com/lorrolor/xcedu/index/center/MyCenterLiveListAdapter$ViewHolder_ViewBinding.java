/*
 * Binds one live-list row to a MyCenterLiveListAdapter.ViewHolder with ButterKnife. The
 * constructor finds each required view in the row's source view, casts it into the holder's fields
 * and sends clicks on the right button to the holder's onViewClicked. unbind undoes all of this
 * and can run only once per binding.
 */
package com.lorrolor.xcedu.index.center;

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

public class MyCenterLiveListAdapter$ViewHolder_ViewBinding<T extends MyCenterLiveListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the right button so unbind can still detach its listener after target.rightBtn has been
   * cleared.
   */
  private View view2131297021;

  @UiThread
  public MyCenterLiveListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.teachText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_teach_text, "field 'teachText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_date_text, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_title_text, "field 'titleText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_num_text, "field 'numText'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.home_fragment_live_item_left_btn, "field 'leftBtn'", TextView.class);
    // The button is looked up once as a plain View so the same instance can be cast into rightBtn,
    // kept for unbind and given the click listener. The description string names both uses in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.home_fragment_live_item_right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.home_fragment_live_item_right_btn, "field 'rightBtn'", TextView.class);
    view2131297021 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
    // clicked view on to onViewClicked.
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
    // target is set to null at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teachText = null;
    target.dateText = null;
    target.image = null;
    target.titleText = null;
    target.numText = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.homeFragmentLiveItemRoot = null;

    // Removing the listener stops the button's anonymous listener from keeping the holder
    // reachable.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;

    this.target = null;
  }
}
