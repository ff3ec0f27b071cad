/*
 * ButterKnife binding for one row holder of the popup. The constructor looks up the name TextView
 * in the row view and stores it on the holder, and unbind clears it again.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * Binds the subject name of one row of the registered-subjects popup.
 */
public class MyYibaoListAdapter$ViewHolder_ViewBinding<T extends MyYibaoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyYibaoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not a TextView, naming the field in
    // the message.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.my_center_yibao_popup_window_item_name_text, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameText = null;

    this.target = null;
  }
}
