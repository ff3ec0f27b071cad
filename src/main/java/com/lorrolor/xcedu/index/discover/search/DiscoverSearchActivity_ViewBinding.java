/*
 * Connects DiscoverSearchActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the search and cancel buttons to its onViewClicked. The constructor does all
 * lookups and listener setup. unbind undoes them and may run only once.
 */
package com.lorrolor.xcedu.index.discover.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverSearchActivity_ViewBinding<T extends DiscoverSearchActivity> implements Unbinder {
    /**
     * The bound activity; set to null by unbind, and that null is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View searchBtnView;
    private View cancelBtnView;

    @UiThread
    public DiscoverSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has the wrong type, so layout and field declarations must stay in
        // step.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_search_edit, "field 'searchEdit'", EditText.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_history_layout, "field 'historyLayout'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_viewpager, "field 'viewpager'", ViewPager.class);
        target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_history_flow_layout, "field 'historyFlowLayout'", FlowLayout.class);
        target.hostFlowLayout = Utils.findRequiredViewAsType(source, R.id.discover_search_activity_host_flow_layout, "field 'hostFlowLayout'", FlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.discover_search_activity_search_btn, "method 'onViewClicked'");
        searchBtnView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
        // switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.discover_search_activity_cancle_btn, "method 'onViewClicked'");
        cancelBtnView = view;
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the views.
        target.searchEdit = null;
        target.historyLayout = null;
        target.magicIndicator = null;
        target.viewpager = null;
        target.historyFlowLayout = null;
        target.hostFlowLayout = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listeners.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;

        this.target = null;
    }
}
