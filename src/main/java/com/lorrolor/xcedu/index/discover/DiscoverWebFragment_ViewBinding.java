/*
 * Assigns DiscoverWebFragment's progress bar and web view from the inflated layout, looking each
 * one up as required and checking its type. unbind clears both fields and the target; calling
 * unbind a second time throws, because target is already null.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ScrollWebView;

public class DiscoverWebFragment_ViewBinding<T extends DiscoverWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.discover_webview_fragment_progress, "field 'mProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.discover_webview_fragment_webview, "field 'webview'", ScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.webview = null;

    this.target = null;
  }
}
