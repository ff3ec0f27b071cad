/*
 * Connects the six fields of a CourseViewAdapter row holder (date, cover image, title, progress,
 * divider and root) to views in the row layout by id. It sets no click listeners, so unbind only
 * clears those fields; a second unbind throws.
 */
package com.lorrolor.xcedu.index.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class CourseViewAdapter$ViewHolder_ViewBinding<T extends CourseViewAdapter.ViewHolder> implements Unbinder {
    /**
     * Cleared by unbind; its null state is what makes a repeat call fail.
     */
    protected T target;

    @UiThread
    public CourseViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row layout lacks the id or holds a
        // different view type.
        target.date = Utils.findRequiredViewAsType(source, R.id.home_fragment_course_history_recycler_item_date, "field 'date'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.home_fragment_course_history_recycler_item_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.home_fragment_course_history_recycler_item_title, "field 'title'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.home_fragment_course_history_recycler_item_progress, "field 'progress'", TextView.class);
        // The divider field is a plain View, so this lookup needs no type check.
        target.line = Utils.findRequiredView(source, R.id.home_fragment_course_history_recycler_item_line, "field 'line'");
        target.root = Utils.findRequiredViewAsType(source, R.id.home_fragment_course_history_recycler_item_root, "field 'root'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is nulled so the holder no longer holds references to row views.
        target.date = null;
        target.image = null;
        target.title = null;
        target.progress = null;
        target.line = null;
        target.root = null;

        this.target = null;
    }
}
