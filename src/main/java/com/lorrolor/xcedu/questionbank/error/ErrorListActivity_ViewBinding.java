/*
 * Binds ErrorListActivity's views through the ButterKnife Unbinder contract. The constructor looks
 * up each required view in the source, casts it into the activity's fields, and routes clicks on
 * five views to onViewClicked through debouncing listeners. The clickable views are kept in
 * private fields so that unbind can detach their listeners. Unbind clears the activity's fields
 * and then its own, and a second call throws because target is already null.
 */
package com.lorrolor.xcedu.questionbank.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

public class ErrorListActivity_ViewBinding<T extends ErrorListActivity> implements Unbinder {
    protected T target;

    private View nameTextView;
    private View settingView;
    private View delView;
    private View selectIconView;
    private View selectTextView;


    @UiThread
    public ErrorListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is absent from the layout, so
        // the layout ids and the activity's fields must stay in step.
        view = Utils.findRequiredView(source, R.id.error_list_name_text, "field 'nameText' and method 'onViewClicked'");
        target.nameText = Utils.castView(view, R.id.error_list_name_text, "field 'nameText'", TextView.class);
        nameTextView=view;
        // DebouncingOnClickListener ignores clicks until the previous one has been handled, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line is bound as a plain View because the activity uses it only as the popup's anchor.
        target.line = Utils.findRequiredView(source, R.id.error_list_line, "field 'line'");
        target.exlistview = Utils.findRequiredViewAsType(source, R.id.error_list_exlistview, "field 'exlistview'", FloatHeaderExpandableListView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.collect_list_recycler, "field 'recycler'", RecyclerView.class);
        target.netEmpty = Utils.findRequiredViewAsType(source, R.id.error_list_net_empty, "field 'netEmpty'", ImageView.class);
        target.notopenHeaderRoot = Utils.findRequiredViewAsType(source, R.id.common_error_notopen_header_root, "field 'notopenHeaderRoot'", LinearLayout.class);
        target.exListviewLayout = Utils.findRequiredViewAsType(source, R.id.error_list_float_header_listview_layout, "field 'exListviewLayout'", RelativeLayout.class);
        // The setting, delete and two select views have no field in the activity; only their views
        // are kept here so the listeners can be removed.
        view = Utils.findRequiredView(source, R.id.error_list_setting, "method 'onViewClicked'");
        settingView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_list_del, "method 'onViewClicked'");
        delView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_list_select_iv, "method 'onViewClicked'");
        selectIconView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_list_select_text, "method 'onViewClicked'");
        selectTextView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameText = null;
        target.line = null;
        target.exlistview = null;
        target.recycler = null;
        target.netEmpty = null;
        target.notopenHeaderRoot = null;
        target.exListviewLayout = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        nameTextView.setOnClickListener(null);
        nameTextView=null;
        settingView.setOnClickListener(null);
        settingView=null;
        delView.setOnClickListener(null);
        delView=null;
        selectIconView.setOnClickListener(null);
        selectIconView=null;
        selectTextView.setOnClickListener(null);
        selectTextView=null;

        this.target = null;
    }
}
