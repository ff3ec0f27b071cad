/*
 * Binds a CardViewAdapter.ReadQuestionViewHolder to its layout by finding the title label and the
 * sub-question grid by id and storing them in the holder; unbind() clears both fields.
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseGridView;

public class CardViewAdapter$ReadQuestionViewHolder_ViewBinding<T extends CardViewAdapter.ReadQuestionViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CardViewAdapter$ReadQuestionViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or has another view type,
        // so a layout mismatch fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.answer_card_read_question_groupview_title, "field 'title'", TextView.class);
        target.groupview = Utils.findRequiredViewAsType(source, R.id.answer_card_read_question_groupview_groupview, "field 'groupview'", CaseGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.groupview = null;

        this.target = null;
    }
}
