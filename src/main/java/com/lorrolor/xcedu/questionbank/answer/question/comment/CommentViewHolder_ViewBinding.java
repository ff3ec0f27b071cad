/*
 * Connects a CommentViewHolder to its layout. The constructor looks up six views by id into the
 * holder's fields and attaches a click listener to the evaluate view that calls onViewClicked.
 * unbind removes that listener and clears every field, and it throws if called a second time.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class CommentViewHolder_ViewBinding<T extends CommentViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View evaluateView;
    @UiThread
    public CommentViewHolder_ViewBinding(final T target, View source) {
        this.target = target;


        target.title = Utils.findRequiredViewAsType(source, R.id.common_comment_title, "field 'title'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.common_comment_number, "field 'number'", TextView.class);
        target.moreData = Utils.findRequiredViewAsType(source, R.id.common_comment_more_data, "field 'moreData'", LinearLayout.class);
        target.ivNetEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_net_empty_content, "field 'ivNetEmptyContent'", ImageView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_comment_listview, "field 'recyclerView'", RecyclerView.class);
        target.moreText = Utils.findRequiredViewAsType(source, R.id.common_comment_more_text, "field 'moreText'", TextView.class);
        // Required like the fields; its quoted name tells which method the view was needed for.
        evaluateView = Utils.findRequiredView(source, R.id.common_comment_evaluate, "method 'onViewClicked'");
        // The debouncing listener ignores clicks arriving in quick succession, so a rapid double
        // tap calls onViewClicked once.
        evaluateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();

            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.number = null;
        target.moreData = null;
        target.ivNetEmptyContent = null;
        target.recyclerView = null;
        target.moreText = null;
        // Removing the listener stops the view from calling into a holder whose fields are
        // cleared.
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        this.target = null;
    }
}
