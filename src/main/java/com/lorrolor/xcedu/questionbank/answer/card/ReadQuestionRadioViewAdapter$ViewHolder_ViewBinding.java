/*
 * Binds a ReadQuestionRadioViewAdapter.ViewHolder to its grid cell. It finds the number label,
 * score label and cell layout by id, stores them in the holder, and sends taps on the number label
 * to onViewClicked. unbind() clears the fields and the listener and throws if called twice.
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ReadQuestionRadioViewAdapter$ViewHolder_ViewBinding<T extends ReadQuestionRadioViewAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    private View view;

    @UiThread
    public ReadQuestionRadioViewAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The click listener goes on the number label, not on the cell layout, matching the id
        // given to @OnClick.
        view = Utils.findRequiredView(source, R.id.answer_card_gridview_item_select, "field 'selectText' and method 'onViewClicked'");
        target.selectText = Utils.castView(view, R.id.answer_card_gridview_item_select, "field 'selectText'", TextView.class);
        this.view = view;
        // Debounced: a tap right after another is dropped, so onViewClicked runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Both lookups throw if the id is missing or holds another view type.
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.answer_card_gridview_item_score, "field 'scoreText'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.answer_card_gridview_item_layout, "field 'itemLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.selectText = null;
        target.scoreText = null;
        target.itemLayout = null;

        // Removing the listener drops its reference to the holder before the view field is
        // cleared.
        view.setOnClickListener(null);
        view = null;

        this.target = null;
    }
}
