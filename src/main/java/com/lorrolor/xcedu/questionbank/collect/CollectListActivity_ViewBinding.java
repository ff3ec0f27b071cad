/*
 * Connects CollectListActivity's view fields to the views of its layout and sends clicks from four
 * views to onViewClicked. The constructor looks up each view in source by id, stores it on target
 * and keeps the four clickable views in the view2131296… fields. unbind uses those fields to
 * remove the click listeners, and clears the target's view fields. Calling unbind a second time
 * throws.
 */
package com.lorrolor.xcedu.questionbank.collect;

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

public class CollectListActivity_ViewBinding<T extends CollectListActivity> implements
        Unbinder {
    /**
     * Set to null by unbind; it also serves as the marker that bindings are already cleared.
     */
    protected T target;

    private View view2131296548;

    private View view2131296552;

    private View view2131296556;

    private View view2131296557;

    @UiThread
    public CollectListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // nameText is both a bound field and a click source, so the one looked-up view is cast for
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.collect_list_name_text,
                "field 'nameText' and method 'onViewClicked'");
        target.nameText = Utils.castView(view, R.id.collect_list_name_text,
                "field 'nameText'", TextView.class);
        view2131296552 = view;
        // The clicked view is passed on so onViewClicked can switch on its id. All four listeners
        // share this path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // line needs no cast because the field is a plain View; the activity uses it as the popup
        // anchor.
        target.line = Utils.findRequiredView(source, R.id.collect_list_line,
                "field 'line'");
        target.exlistview = Utils.findRequiredViewAsType(source,
                R.id.collect_list_exlistview, "field 'exlistview'",
                FloatHeaderExpandableListView.class);
        target.recycler = Utils.findRequiredViewAsType(source,
                R.id.collect_list_recycler, "field 'recycler'",
                RecyclerView.class);
        target.netEmpty = Utils.findRequiredViewAsType(source,
                R.id.collect_list_net_empty, "field 'netEmpty'",
                ImageView.class);
        target.notopenHeaderRoot = Utils.findRequiredViewAsType(source,
                R.id.common_collect_notopen_header_root, "field 'notopenHeaderRoot'",
                LinearLayout.class);
        target.headerListviewLayout = Utils.findRequiredViewAsType(source,
                R.id.collect_list_float_header_listview_layout, "field 'headerListviewLayout'",
                RelativeLayout.class);
        // The delete view has no field on the activity, so only its listener and the local
        // reference are kept.
        view = Utils.findRequiredView(source, R.id.collect_list_del,
                "method 'onViewClicked'");
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_list_select_iv,
                "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_list_select_text,
                "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared before the field resets, so any second call reaches the throw instead
        // of running the resets twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.line = null;
        target.exlistview = null;
        target.recycler = null;
        target.netEmpty = null;
        target.notopenHeaderRoot = null;
        target.headerListviewLayout = null;

        // Listeners are removed so the views stop holding references back to the activity.
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
    }
}
