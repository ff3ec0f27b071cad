/*
 * Wires one try-see video row to its holder: the title, try-see button and image are looked up by
 * id, checked against their widget types and stored in the holder's fields. Clicks on the button,
 * the image and the row root all go through debouncing listeners to the holder's single
 * onViewClicked handler. The constructor must run before the holder uses its fields, and unbind
 * undoes everything once; a second unbind finds target null and throws.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class NetClassTrySeeChildAdapter$ViewHolder_ViewBinding<T extends NetClassTrySeeChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, not only on the holder, so unbind can detach their
   * listeners after the holder's fields are nulled.
   */
  private View viewTryseeBtn;

  private View viewImg;

  private View viewRoot;

  @UiThread
  public NetClassTrySeeChildAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.net_class_trysee_list_child_item_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_class_trysee_list_child_item_trysee_btn, "field 'tryseeBtn' and method 'onViewClicked'");
    target.tryseeBtn = Utils.castView(view, R.id.net_class_trysee_list_child_item_trysee_btn, "field 'tryseeBtn'", TextView.class);
    viewTryseeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_class_trysee_list_child_item_img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.net_class_trysee_list_child_item_img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row root has no holder field; it is looked up only so it can receive the click listener.
    view = Utils.findRequiredView(source, R.id.net_class_trysee_list_child_item_root, "method 'onViewClicked'");
    viewRoot = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tryseeBtn = null;
    target.img = null;

    viewTryseeBtn.setOnClickListener(null);
    viewTryseeBtn = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;

    this.target = null;
  }
}
