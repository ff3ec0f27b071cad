/*
 * Connects the record screen's list, empty image, root layout and refresh view from the activity
 * layout to the activity's fields by id. Every lookup is required, so a missing id fails at bind
 * time. unbind() nulls the four fields, and it throws if it is called on a binding that is already
 * cleared.
 */
package com.lorrolor.xcedu.netclasss.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;

public class NetClassRecordActivity_ViewBinding<T extends NetClassRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NetClassRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.netclass_record_activity_listview, "field 'listview'", ListView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.netclass_record_activity_empty, "field 'emptyImg'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.netclass_record_activity_root, "field 'rootView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.netclass_record_activity_refresh, "field 'refresh'", XRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a repeated call stops here with an exception
    // instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.emptyImg = null;
    target.rootView = null;
    target.refresh = null;

    this.target = null;
  }
}
