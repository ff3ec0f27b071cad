/*
 * Connects the three view fields of PaperListActivity to the views with matching ids under a root
 * view, and clears them again in unbind. Each lookup fails with an error naming the field if the
 * id is missing or the view has a different type, so a layout mismatch shows up at bind time
 * rather than at first use.
 */
package com.lorrolor.xcedu.questionbank.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class PaperListActivity_ViewBinding<T extends PaperListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaperListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.paperListRecycler = Utils.findRequiredViewAsType(source, R.id.paper_list_recycler, "field 'paperListRecycler'", RecyclerView.class);
    target.ivNetEmpty = Utils.findRequiredViewAsType(source, R.id.iv_net_empty, "field 'ivNetEmpty'", ImageView.class);
    target.paperListRefresh = Utils.findRequiredViewAsType(source, R.id.paper_list_refresh, "field 'paperListRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperListRecycler = null;
    target.ivNetEmpty = null;
    target.paperListRefresh = null;
  }
}
