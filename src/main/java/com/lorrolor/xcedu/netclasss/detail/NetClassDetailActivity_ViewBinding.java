/*
 * Binds NetClassDetailActivity's views: the constructor looks up each view by id and stores it in
 * the activity's fields, and it routes four clickable views to the single onViewClicked. unbind
 * later clears all of this. The activity tells those four clicks apart by switching on the view
 * id, so the ids used here must match its cases.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ScrollWebView;

public class NetClassDetailActivity_ViewBinding<T extends NetClassDetailActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    protected T target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View view2131297469;
    private View view2131297478;
    private View view2131296424;
    private View view2131297473;

    @UiThread
    public NetClassDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the layout lacks the id or the view has another type,
        // so the layout must contain every bound view.
        target.scrollWebview = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_scroll_webview, "field 'scrollWebview'", ScrollWebView.class);
        target.infoBtn = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_info_btn, "field 'infoBtn'", RadioButton.class);
        target.listBtn = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_list_btn, "field 'listBtn'", RadioButton.class);
        target.trySeeImg = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_trysee_img, "field 'trySeeImg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_tab_layout, "field 'tabLayout'", LinearLayout.class);
        target.catalogueText = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_catalogue_text, "field 'catalogueText'", TextView.class);
        target.catalogueRecycler = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_catalogue_recycler, "field 'catalogueRecycler'", RecyclerView.class);
        target.ivNetEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_net_empty_content, "field 'ivNetEmptyContent'", ImageView.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_list_layout, "field 'listLayout'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_price, "field 'price'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_back_btn, "field 'backBtn'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.net_class_detail_activity_root, "field 'rootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.net_class_detail_activity_catalogue_switch_btn, "method 'onViewClicked'");
        view2131297469 = view;
        // DebouncingOnClickListener drops a click that follows another before the main loop runs
        // again, so a double tap doesn't run onViewClicked twice, for example opening two buy
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_class_detail_activity_service, "method 'onViewClicked'");
        view2131297478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy button goes to the same handler, where its case checks dataBean and the product
        // type.
        view = Utils.findRequiredView(source, R.id.btn_net_infom_go_buy, "method 'onViewClicked'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_class_detail_activity_list_btn_layout, "method 'onViewClicked'");
        view2131297473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Meant to be called once; a second call throws because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are set to null so the activity no longer points at its views after
        // unbinding.
        target.scrollWebview = null;
        target.infoBtn = null;
        target.listBtn = null;
        target.trySeeImg = null;
        target.tabLayout = null;
        target.catalogueText = null;
        target.catalogueRecycler = null;
        target.ivNetEmptyContent = null;
        target.listLayout = null;
        target.price = null;
        target.backBtn = null;
        target.rootView = null;

        // Listeners are removed before the references are dropped, since the views themselves
        // would otherwise still hold them.
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297478.setOnClickListener(null);
        view2131297478 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131297473.setOnClickListener(null);
        view2131297473 = null;

        // Clearing target last makes any later unbind call hit the exception above.
        this.target = null;
    }
}
