/*
 * Connects CourseHolder's fields to its image, list and content views by id, and routes clicks on
 * its more and class buttons to onViewClicked. unbind clears the fields and detaches both
 * listeners, and it may be called only once.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class CourseHolder_ViewBinding<T extends CourseHolder> implements Unbinder {
    /**
     * Null after unbind; a second unbind checks this and throws.
     */
    protected T target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View moreView;
    private View btnView;

    @UiThread
    public CourseHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view has the wrong type.
        target.normalImg = Utils.findRequiredViewAsType(source, R.id.home_fragment_class_normal_img, "field 'normalImg'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.home_fragment_class_recycler, "field 'recycler'", RecyclerView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_class_content_layout, "field 'contentLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.home_fragment_class_more, "method 'onViewClicked'");
        moreView = view;
        // Both buttons share one debounced forwarder, and CourseHolder.onViewClicked tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_fragment_class_btn, "method 'onViewClicked'");
        btnView = view;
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

        // Dropping the view references and listeners cuts the links between the views and the
        // holder.
        target.normalImg = null;
        target.recycler = null;
        target.contentLayout = null;

        moreView.setOnClickListener(null);
        moreView = null;
        btnView.setOnClickListener(null);
        btnView = null;

        this.target = null;
    }
}
