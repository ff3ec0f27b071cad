/*
 * Fills MessageFragment's four annotated view fields from a given root view and clears them again
 * in unbind. Each lookup is required, so a missing id throws during binding. unbind nulls the
 * fields and throws if called a second time.
 */
package com.lorrolor.xcedu.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.message_fragment_recycler, "field 'recycler'", ShimmerRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.message_fragment_empty, "field 'empty'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.message_fragment_refresh, "field 'refresh'", XRefreshView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.message_fragment_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.empty = null;
    target.refresh = null;
    target.rootView = null;

    // Dropping the target marks the binding as cleared, which the null check above relies on.
    this.target = null;
  }
}
