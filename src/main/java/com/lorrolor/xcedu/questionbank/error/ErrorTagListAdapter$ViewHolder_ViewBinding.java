/*
 * Binds a tag row's two text views and answer button into its ViewHolder and sends debounced taps
 * on the button to onViewClicked. Unbind nulls those fields, detaches the listener and throws if
 * called a second time.
 */
package com.lorrolor.xcedu.questionbank.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ErrorTagListAdapter$ViewHolder_ViewBinding<T extends ErrorTagListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    private View answerBtnView;

    @UiThread
    public ErrorTagListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_error_notopen_item_title_text, "field 'titleText'", TextView.class);
        target.allText = Utils.findRequiredViewAsType(source, R.id.common_error_notopen_item_all_text, "field 'allText'", TextView.class);
        // The answer button is both a field and a click target, so its view is also kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.common_error_notopen_item_answerBtn, "field 'answerBtn' and method 'onViewClicked'");
        target.answerBtn = Utils.castView(view, R.id.common_error_notopen_item_answerBtn, "field 'answerBtn'", ImageView.class);
        answerBtnView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument handler, which reads the holder's current data, so a
                // recycled row reports the item it last showed.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.allText = null;
        target.answerBtn = null;

        answerBtnView.setOnClickListener(null);
        answerBtnView=null;

        this.target = null;
    }
}
