/*
 * Connects FeedBackDetailActivity's three view fields to the views with matching ids under a
 * source view, and clears them again on unbind. The constructor must run before the activity reads
 * those fields.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class FeedBackDetailActivity_ViewBinding<T extends FeedBackDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // mismatch fails at bind time rather than later.
    target.adviceText = Utils.findRequiredViewAsType(source, R.id.feed_back_detail_activity_advice, "field 'adviceText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.feed_back_detail_activity_reply, "field 'replyText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.feed_back_detail_activity_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adviceText = null;
    target.replyText = null;
    target.scrollView = null;

    this.target = null;
  }
}
