/*
 * Connects StoreCartActivity's view fields and its onViewClicked handler to the layout. The
 * constructor looks up each view by id, casts it into the matching field, and gives the edit,
 * select, confirm and select-text views a debouncing listener that forwards the clicked view to
 * onViewClicked. References to those four clickable views are kept so unbind can detach their
 * listeners. unbind then nulls every bound field and the target; a second call throws
 * IllegalStateException.
 */
package com.lorrolor.xcedu.store.cart;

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

public class StoreCartActivity_ViewBinding<T extends StoreCartActivity> implements Unbinder {
    protected T target;

    private View editBtnView;
    private View selectBtnView;
    private View confirmBtnView;
    private View selectTextBtnView;

    /**
     * Each lookup is required: a missing id fails the bind, and the description string names the
     * field or method in that error.
     */
    @UiThread
    public StoreCartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.store_cart_edit_btn, "field 'editBtn' and method 'onViewClicked'");
        target.editBtn = Utils.castView(view, R.id.store_cart_edit_btn, "field 'editBtn'", TextView.class);
        editBtnView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.store_cart_recycler, "field 'recycler'", ShimmerRecyclerView.class);
        target.ivNetEmpty = Utils.findRequiredViewAsType(source, R.id.iv_net_empty, "field 'ivNetEmpty'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.store_cart_refresh, "field 'refreshLayout'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.store_cart_select_btn, "field 'selectBtn' and method 'onViewClicked'");
        target.selectBtn = Utils.castView(view, R.id.store_cart_select_btn, "field 'selectBtn'", ImageView.class);
        selectBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.priceText = Utils.findRequiredViewAsType(source, R.id.store_cart_price_text, "field 'priceText'", TextView.class);
        target.priceInfoLayout = Utils.findRequiredViewAsType(source, R.id.store_cart_price_info_layout, "field 'priceInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.store_cart_confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.store_cart_confirm_btn, "field 'confirmBtn'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view has no field on the activity; it is looked up only to attach the listener, and
        // its reference is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.store_cart_select_text_btn, "method 'onViewClicked'");
        selectTextBtnView = view;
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
        // The target is nulled at the end, which marks these bindings as cleared for any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editBtn = null;
        target.recycler = null;
        target.ivNetEmpty = null;
        target.refreshLayout = null;
        target.selectBtn = null;
        target.priceText = null;
        target.priceInfoLayout = null;
        target.confirmBtn = null;

        editBtnView.setOnClickListener(null);
        editBtnView = null;
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        selectTextBtnView.setOnClickListener(null);
        selectTextBtnView = null;

        this.target = null;
    }
}
