/*
 * Binds the web view fragment's ScrollWebView field from its layout, and throws if the id is
 * missing or holds another view type. unbind clears the field once; a second call throws because
 * target is already null.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ScrollWebView;

public class MyLiveDeatilWebViewFragment_ViewBinding<T extends MyLiveDeatilWebViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveDeatilWebViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.my_live_detail_webview_fragment_webview, "field 'webview'", ScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
