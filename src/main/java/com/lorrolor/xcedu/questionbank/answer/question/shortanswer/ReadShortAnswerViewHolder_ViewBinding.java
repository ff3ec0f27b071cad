/*
 * Fills the twelve view fields of ReadShortAnswerViewHolder and routes clicks on three of them,
 * the input box, the look button and the microphone icon, to onViewClicked. Each lookup is
 * required, so a missing or wrongly typed view fails in the constructor, naming the field. unbind
 * nulls the fields, removes the three click listeners and clears the target.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ContentEditText;

public class ReadShortAnswerViewHolder_ViewBinding<T extends ReadShortAnswerViewHolder> implements Unbinder {
    protected T target;
    /**
     * Each of these holds one clickable view, assigned once in the constructor, so unbind can
     * remove its listener later.
     */
    private View view2131296702;
    private View view2131296705;
    private View view2131296713;

    @UiThread
    public ReadShortAnswerViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.oneLine = Utils.findRequiredView(source, R.id.common_question_short_answer_one_line, "field 'oneLine'");
        // Found once as a plain View, then cast for the field. The same object receives the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.common_question_short_answer_input_content, "field 'inputContent' and method 'onViewClicked'");
        target.inputContent = Utils.castView(view, R.id.common_question_short_answer_input_content, "field 'inputContent'", ContentEditText.class);
        view2131296702 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The divider fields are plain View, so they need no typed lookup or cast.
        target.twoLine = Utils.findRequiredView(source, R.id.common_question_short_answer_two_line, "field 'twoLine'");
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_input_layout, "field 'inputLayout'", LinearLayout.class);
        target.oneShowLine = Utils.findRequiredView(source, R.id.common_question_short_answer_one_show_line, "field 'oneShowLine'");
        target.showInputTitle = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_show_input_title, "field 'showInputTitle'", TextView.class);
        target.showInputContent = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_show_input_content, "field 'showInputContent'", TextView.class);
        target.inputShowLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_input_show, "field 'inputShowLayout'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.common_question_short_answer_look_jiexi, "field 'lookJiexiBtn' and method 'onViewClicked'");
        target.lookJiexiBtn = Utils.castView(view1, R.id.common_question_short_answer_look_jiexi, "field 'lookJiexiBtn'", TextView.class);
        view2131296705 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.common_question_short_answer_yuyin_img, "field 'yuyinImg' and method 'onViewClicked'");
        target.yuyinImg = Utils.castView(view2, R.id.common_question_short_answer_yuyin_img, "field 'yuyinImg'", ImageView.class);
        view2131296713 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.yuyinContent = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_yuyin_content, "field 'yuyinContent'", TextView.class);
        target.yuyinLayout = Utils.findRequiredViewAsType(source, R.id.common_question_short_answer_yuyin_layout, "field 'yuyinLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.oneLine = null;
        target.inputContent = null;
        target.twoLine = null;
        target.inputLayout = null;
        target.oneShowLine = null;
        target.showInputTitle = null;
        target.showInputContent = null;
        target.inputShowLayout = null;
        target.lookJiexiBtn = null;
        target.yuyinImg = null;
        target.yuyinContent = null;
        target.yuyinLayout = null;

        // Each anonymous listener captures the target. Removing it stops the views from keeping
        // the holder reachable after unbind.
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296713.setOnClickListener(null);
        view2131296713 = null;

        // The target is cleared last so that the check above guards against a repeated call.
        this.target = null;
    }
}
