/*
 * Connects ExamListActivity's three view fields to the views of its layout by id and clears them
 * again on unbind. Each lookup is required, so a layout missing one of the ids fails in the
 * constructor.
 */
package com.lorrolor.xcedu.questionbank.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class ExamListActivity_ViewBinding<T extends ExamListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.examListRecycler = Utils.findRequiredViewAsType(source, R.id.exam_list_recycler, "field 'examListRecycler'", RecyclerView.class);
    target.ivNetEmpty = Utils.findRequiredViewAsType(source, R.id.iv_net_empty, "field 'ivNetEmpty'", ImageView.class);
    target.examListRefresh = Utils.findRequiredViewAsType(source, R.id.exam_list_refresh, "field 'examListRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released once the bindings are cleared.
    target.examListRecycler = null;
    target.ivNetEmpty = null;
    target.examListRefresh = null;
  }
}
