/*
 * Connects the answer card popup's annotated fields to views inside its content layout and sends
 * clicks from four views to the popup's onViewClicked. That handler decides by view id whether to
 * only dismiss or also report the finish. Clickable views are kept in private fields so unbind can
 * detach their listeners before clearing every field; a second unbind throws.
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class AnswerCardPopWindow_ViewBinding<T extends AnswerCardPopWindow> implements Unbinder {
    protected T target;

    private View closePopClick;

    private View finshClick;

    private View grayBackgroundClick;

    private View contentLayoutClick;

    @UiThread
    public AnswerCardPopWindow_ViewBinding(final T target, View source) {
        // Kept until unbind; once it is null, the binding counts as cleared.
        this.target = target;

        // Each required lookup throws if the content layout lacks the id or holds a view of
        // another class, so the popup's layout must contain all these ids.
        target.progressText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_progress_text, "field 'progressText'", TextView.class);
        target.sureTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_sure_tip_text, "field 'sureTipText'", TextView.class);
        target.errTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_err_tip_text, "field 'errTipText'", TextView.class);
        target.louTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_lou_tip_text, "field 'louTipText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.answer_card_pop_close_pop_btn, "field 'closePopBtn' and method 'onViewClicked'");
        target.closePopBtn = Utils.castView(view, R.id.answer_card_pop_close_pop_btn, "field 'closePopBtn'", TextView.class);
        closePopClick = view;
        // DebouncingOnClickListener ignores a click that arrives while another is being
        // dispatched, so a double tap does not dismiss or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_card_pop_finsh_btn, "field 'finshBtn' and method 'onViewClicked'");
        target.finshBtn = Utils.castView(view, R.id.answer_card_pop_finsh_btn, "field 'finshBtn'", TextView.class);
        finshClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.answer_card_pop_line, "field 'lineView'");
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_bg_layout, "field 'bgLayout'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recycler'", RecyclerView.class);
        // The gray background and the content layout have no field in the popup and are bound only
        // for their clicks.
        view = Utils.findRequiredView(source, R.id.answer_card_pop_gray_background, "method 'onViewClicked'");
        grayBackgroundClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_card_pop_content_layout, "method 'onViewClicked'");
        contentLayoutClick = view;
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
        // Stops a repeated unbind before it dereferences the click-view fields that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressText = null;
        target.sureTipText = null;
        target.errTipText = null;
        target.louTipText = null;
        target.closePopBtn = null;
        target.finshBtn = null;
        target.lineView = null;
        target.bgLayout = null;
        target.recycler = null;

        // Removing each listener drops the popup reference that these views would otherwise keep.
        closePopClick.setOnClickListener(null);
        closePopClick = null;
        finshClick.setOnClickListener(null);
        finshClick = null;
        grayBackgroundClick.setOnClickListener(null);
        grayBackgroundClick = null;
        contentLayoutClick.setOnClickListener(null);
        contentLayoutClick = null;

        this.target = null;
    }
}
