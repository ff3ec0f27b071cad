/*
 * Connects MyNetClassActivity's @BindView fields and @OnClick handler to its layout. The
 * constructor looks up each view in source by id and stores it in the activity's field with the
 * declared type. Each clickable view gets a DebouncingOnClickListener that forwards to
 * onViewClicked. References to those clickable views are kept so that unbind can remove their
 * listeners and clear every field.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;

/**
 * The type parameter lets this binder serve the activity or a subclass of it; target is null once
 * unbind has run.
 */
public class MyNetClassActivity_ViewBinding<T extends MyNetClassActivity> implements Unbinder {
  protected T target;

  private View view2131297410;

  private View view2131297409;

  private View view2131297413;

  private View view2131297418;

  private View view2131297421;

  private View view2131297411;

  private View view2131297412;

  @UiThread
  public MyNetClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_select_subject_name_text, "field 'subjectNameText'", TextView.class);
    target.subjectSelectIv = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_select_subject_select_iv, "field 'subjectSelectIv'", ImageView.class);
    target.selectYearText = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_select_year_text, "field 'selectYearText'", TextView.class);
    target.headerLine = Utils.findRequiredView(source, R.id.my_net_class_activity_header_line, "field 'headerLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.my_net_class_activity_bottom_line, "field 'bottomLine'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_recycler, "field 'recycler'", ShimmerRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_refresh, "field 'refresh'", XRefreshView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored, and given the listener.
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_course_name_text, "field 'courseNameText' and method 'onViewClicked'");
    target.courseNameText = Utils.castView(view, R.id.my_net_class_activity_course_name_text, "field 'courseNameText'", TextView.class);
    view2131297410 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_status_image, "field 'statusImage'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.my_net_class_activity_status_text, "field 'statusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.my_net_class_activity_buy_btn, "field 'buyBtn'", TextView.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_empty_layout, "field 'emptyLayout' and method 'onViewClicked'");
    target.emptyLayout = Utils.castView(view, R.id.my_net_class_activity_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining four views are click targets only, so they get a listener but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_select_subject_layout, "method 'onViewClicked'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_select_year_layout, "method 'onViewClicked'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_course_select_iv, "method 'onViewClicked'");
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_net_class_activity_course_select_text, "method 'onViewClicked'");
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.subjectNameText = null;
    target.subjectSelectIv = null;
    target.selectYearText = null;
    target.headerLine = null;
    target.bottomLine = null;
    target.recycler = null;
    target.refresh = null;
    target.courseNameText = null;
    target.statusImage = null;
    target.statusText = null;
    target.buyBtn = null;
    target.emptyLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    this.target = null;
  }
}
