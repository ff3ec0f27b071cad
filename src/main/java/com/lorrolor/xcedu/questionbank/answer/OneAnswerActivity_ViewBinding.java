/*
 * Binds the answer activity's layout views into the activity's fields and sends clicks on five
 * views to its single onViewClicked handler, which tells them apart by view id. Every lookup is
 * required, so source must contain each listed id, or the constructor fails. The five clickable
 * views are kept in private fields so unbind can detach their listeners. unbind then clears every
 * field it set, and a second unbind throws.
 */
package com.lorrolor.xcedu.questionbank.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.ReaderViewPager;

public class OneAnswerActivity_ViewBinding<T extends OneAnswerActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Holds the back-button view only so unbind can remove its listener; the four view fields
     * below follow the same pattern.
     */
    private View barBackClick;

    private View barMoreClick;

    private View shareTextClick;

    private View jianpanClick;

    private View sendClick;

    @UiThread
    public OneAnswerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.answerActivityRoot = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_root, "field 'answerActivityRoot'", LinearLayout.class);
        target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_reader_viewPager, "field 'readerViewPager'", ReaderViewPager.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_framelayout, "field 'framelayout'", FrameLayout.class);
        target.emptyTextview = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_empty_textview, "field 'emptyTextview'", TextView.class);
        target.submitEdittext = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_submit_edittext, "field 'submitEdittext'", EditText.class);
        target.collectChk = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_collect_chk, "field 'collectChk'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.bigLayout = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_big_layout, "field 'bigLayout'", LinearLayout.class);
        target.twoViewPager = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_twoViewPager, "field 'twoViewPager'", ReaderViewPager.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.one_answer_activity_next_layout, "field 'nextLayout'", LinearLayout.class);
        // Reused for each clickable view: it holds the found view while it is cast, kept for
        // unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.one_answer_activity_bar_back, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.one_answer_activity_bar_back, "field 'barBack'", ImageView.class);
        barBackClick = view;
        // DebouncingOnClickListener drops a click that arrives while another click is still being
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityTitleText = Utils.findRequiredViewAsType(source, R.id.activity_title_text, "field 'activityTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.one_answer_activity_bar_more, "field 'barMore' and method 'onViewClicked'");
        target.barMore = Utils.castView(view, R.id.one_answer_activity_bar_more, "field 'barMore'", ImageView.class);
        barMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headerLine = Utils.findRequiredView(source, R.id.one_answer_activity_header_line, "field 'headerLine'");
        view = Utils.findRequiredView(source, R.id.one_answer_activity_share_text, "field 'shareText' and method 'onViewClicked'");
        target.shareText = Utils.castView(view, R.id.one_answer_activity_share_text, "field 'shareText'", TextView.class);
        shareTextClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLine = Utils.findRequiredView(source, R.id.one_answer_activity_bottom_line, "field 'bottomLine'");
        // This view and the send view below are bound only to the click handler and have no
        // activity field, so unbind only removes their listeners.
        view = Utils.findRequiredView(source, R.id.one_answer_activity_jianpan_iv, "method 'onViewClicked'");
        jianpanClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_answer_activity_send_iv, "method 'onViewClicked'");
        sendClick = view;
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
        // Stops a second call here, before the code below dereferences the click-view fields that
        // the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity no longer holds references to these views, and any later use of
        // the fields shows up as null.
        target.answerActivityRoot = null;
        target.readerViewPager = null;
        target.framelayout = null;
        target.emptyTextview = null;
        target.submitEdittext = null;
        target.collectChk = null;
        target.contentLayout = null;
        target.bigLayout = null;
        target.twoViewPager = null;
        target.commentLayout = null;
        target.nextLayout = null;
        target.barBack = null;
        target.activityTitleText = null;
        target.barMore = null;
        target.headerLine = null;
        target.shareText = null;
        target.bottomLine = null;

        // Each listener holds the target, so removing it stops the views from keeping the activity
        // reachable.
        barBackClick.setOnClickListener(null);
        barBackClick = null;
        barMoreClick.setOnClickListener(null);
        barMoreClick = null;
        shareTextClick.setOnClickListener(null);
        shareTextClick = null;
        jianpanClick.setOnClickListener(null);
        jianpanClick = null;
        sendClick.setOnClickListener(null);
        sendClick = null;

        // Cleared last, so the null check at the top only trips after a complete unbind.
        this.target = null;
    }
}
