/*
 * Connects the views of the exam answer screen, including a time bar, to an ExamAnswerActivity and
 * sends the clicks of eight views to its onViewClicked, then releases them on unbind. In the
 * constructor, each lookup takes an id under the source view, checks the view's class and writes
 * it to a target field. The views that take clicks also get a debouncing listener and a private
 * reference. unbind nulls the target's fields, detaches those eight listeners through the saved
 * references and clears target, so it works only once per binding.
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

/**
 * T is ExamAnswerActivity or a subclass of it. Every field assigned here must be visible from this
 * package, since assignment is direct.
 */
public class ExamAnswerActivity_ViewBinding<T extends ExamAnswerActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind uses it to refuse a repeat
     * call.
     */
    protected T target;

    /**
     * Each private View field below pairs one clicked view with its listener, so unbind can call
     * setOnClickListener(null) on it. There are eight in total, matching the eight listeners the
     * constructor sets.
     */
    private View timeLayoutView;

    private View collectChkView;

    private View barBackView;

    private View barMoreView;

    private View shareTextView;

    private View jianpanIvView;

    private View sendIvView;

    private View menuIvView;

    @UiThread
    public ExamAnswerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.timeImg = Utils.findRequiredViewAsType(source, R.id.iv_text_bar_time_img, "field 'timeImg'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_time_text, "field 'timeText'", TextView.class);
        // The time bar layout is both stored and made clickable. It is found as a plain View, cast
        // to LinearLayout and then given a listener.
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_bar_layout, "field 'timeLayout' and method 'onViewClicked'");
        target.timeLayout = Utils.castView(view, R.id.exam_answer_activity_bar_layout, "field 'timeLayout'", LinearLayout.class);
        timeLayoutView = view;
        // All clicks funnel into the single onViewClicked, which receives the clicked view as p0.
        // The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_reader_viewPager, "field 'readerViewPager'", ReaderViewPager.class);
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_shadowView, "field 'shadowView'", ImageView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_framelayout, "field 'framelayout'", FrameLayout.class);
        target.emptyTextview = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_empty_textview, "field 'emptyTextview'", TextView.class);
        target.submitEdittext = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_submit_edittext, "field 'submitEdittext'", EditText.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_comment_layout, "field 'commentLayout'", LinearLayout.class);
        // collectChk is a TextView bound for clicks here, whereas the common answer screen binds
        // its collect view as a field only.
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_collect_chk, "field 'collectChk' and method 'onViewClicked'");
        target.collectChk = Utils.castView(view, R.id.exam_answer_activity_collect_chk, "field 'collectChk'", TextView.class);
        collectChkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.positionText = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_position_text, "field 'positionText'", TextView.class);
        target.allText = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_all_text, "field 'allText'", TextView.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_next_layout, "field 'nextLayout'", LinearLayout.class);
        target.bigLayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_big_layout, "field 'bigLayout'", LinearLayout.class);
        target.readerTwoViewPager = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_reader_twoViewPager, "field 'readerTwoViewPager'", ReaderViewPager.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.exam_answer_activity_root, "field 'rootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_bar_back, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.exam_answer_activity_bar_back, "field 'barBack'", ImageView.class);
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_bar_more, "field 'barMore' and method 'onViewClicked'");
        target.barMore = Utils.castView(view, R.id.exam_answer_activity_bar_more, "field 'barMore'", ImageView.class);
        barMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View, so it needs no cast.
        target.headerLine = Utils.findRequiredView(source, R.id.exam_answer_activity_header_line, "field 'headerLine'");
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_share_text, "field 'shareText' and method 'onViewClicked'");
        target.shareText = Utils.castView(view, R.id.exam_answer_activity_share_text, "field 'shareText'", TextView.class);
        shareTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLine = Utils.findRequiredView(source, R.id.exam_answer_activity_bottom_line, "field 'bottomLine'");
        // Unlike the common screen, this activity keeps fields for the keyboard and send icons as
        // well as their click bindings, so unbind clears them in both places.
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_jianpan_iv, "field 'examAnswerActivityJianpanIv' and method 'onViewClicked'");
        target.examAnswerActivityJianpanIv = Utils.castView(view, R.id.exam_answer_activity_jianpan_iv, "field 'examAnswerActivityJianpanIv'", ImageView.class);
        jianpanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_send_iv, "field 'examAnswerActivitySendIv' and method 'onViewClicked'");
        target.examAnswerActivitySendIv = Utils.castView(view, R.id.exam_answer_activity_send_iv, "field 'examAnswerActivitySendIv'", ImageView.class);
        sendIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_answer_activity_menu_iv, "field 'menuIv' and method 'onViewClicked'");
        target.menuIv = Utils.castView(view, R.id.exam_answer_activity_menu_iv, "field 'menuIv'", ImageView.class);
        menuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeat call, before any of the saved views, which would already be null, are
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops each view reference the constructor stored. There are twenty-five fields in total,
        // the same set and count as the assignments above.
        target.timeImg = null;
        target.timeText = null;
        target.timeLayout = null;
        target.readerViewPager = null;
        target.shadowView = null;
        target.framelayout = null;
        target.emptyTextview = null;
        target.submitEdittext = null;
        target.commentLayout = null;
        target.collectChk = null;
        target.positionText = null;
        target.allText = null;
        target.nextLayout = null;
        target.bigLayout = null;
        target.readerTwoViewPager = null;
        target.contentLayout = null;
        target.rootView = null;
        target.barBack = null;
        target.barMore = null;
        target.headerLine = null;
        target.shareText = null;
        target.bottomLine = null;
        target.examAnswerActivityJianpanIv = null;
        target.examAnswerActivitySendIv = null;
        target.menuIv = null;

        // Removing each listener breaks the link the anonymous class holds from the view back to
        // target. Nulling the saved field afterwards drops this binder's own reference.
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        collectChkView.setOnClickListener(null);
        collectChkView = null;
        barBackView.setOnClickListener(null);
        barBackView = null;
        barMoreView.setOnClickListener(null);
        barMoreView = null;
        shareTextView.setOnClickListener(null);
        shareTextView = null;
        jianpanIvView.setOnClickListener(null);
        jianpanIvView = null;
        sendIvView.setOnClickListener(null);
        sendIvView = null;
        menuIvView.setOnClickListener(null);
        menuIvView = null;

        // Cleared after all other work, so any later unbind throws at the guard.
        this.target = null;
    }
}
