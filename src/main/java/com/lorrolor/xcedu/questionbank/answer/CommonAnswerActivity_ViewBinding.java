/*
 * Connects the views of the common answer screen's layout to the fields of a CommonAnswerActivity
 * and sends the clicks of six of those views to its onViewClicked, then undoes that work on
 * unbind. The constructor looks up each view by resource id under the given source view, casts it
 * to the field's type and stores it on the target. Views that take clicks are also kept in private
 * fields so that unbind can detach their listeners. The constructor must run first, and unbind may
 * succeed only once, because it clears target and a second call throws IllegalStateException.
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
 * T may be CommonAnswerActivity or any subclass of it. Because the bound fields are assigned
 * directly from this class, they cannot be private in the activity.
 */
public class CommonAnswerActivity_ViewBinding<T extends CommonAnswerActivity> implements Unbinder {
    /**
     * Refers to the activity until unbind runs. Null afterwards marks the binding as cleared, and
     * the guard in unbind checks for that.
     */
    protected T target;

    /**
     * Holds the clicked view only so that unbind can remove its listener. The same holds for the
     * five view fields below it.
     */
    private View shareTextView;

    private View barBackView;

    private View barMoreView;

    /**
     * The keyboard and send icons have no field in the activity, so this field and sendIvView are
     * the only references that let unbind detach their listeners.
     */
    private View jianpanIvView;

    private View sendIvView;

    private View menuIvView;

    @UiThread
    public CommonAnswerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // This is a scratch variable reused for every view that gets both a field and a click
        // listener. It is found once, cast, stored and then given a listener.
        View view;
        target.answerActivityRoot = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_root, "field 'answerActivityRoot'", LinearLayout.class);
        target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_reader_viewPager, "field 'readerViewPager'", ReaderViewPager.class);
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_shadowView, "field 'shadowView'", ImageView.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_framelayout, "field 'framelayout'", FrameLayout.class);
        target.emptyTextview = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_empty_textview, "field 'emptyTextview'", TextView.class);
        target.submitEdittext = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_submit_edittext, "field 'submitEdittext'", EditText.class);
        target.collectChk = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_collect_chk, "field 'collectChk'", TextView.class);
        target.positionText = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_position_text, "field 'positionText'", TextView.class);
        target.allText = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_all_text, "field 'allText'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.bigLayout = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_big_layout, "field 'bigLayout'", LinearLayout.class);
        target.twoViewPager = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_reader_twoViewPager, "field 'twoViewPager'", ReaderViewPager.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.common_answer_activity_next_layout, "field 'nextLayout'", LinearLayout.class);
        target.activityTitleText = Utils.findRequiredViewAsType(source, R.id.activity_title_text, "field 'activityTitleText'", TextView.class);
        // The description mentions both the field and the method, so a missing view reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.common_answer_activity_all_share_text, "field 'shareText' and method 'onViewClicked'");
        target.shareText = Utils.castView(view, R.id.common_answer_activity_all_share_text, "field 'shareText'", TextView.class);
        shareTextView = view;
        // The debouncing listener drops rapid repeat clicks. Every bound view calls the same
        // onViewClicked with itself as p0, so the activity must tell the views apart, for example
        // by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain View with no cast, since the field only needs to be a View.
        target.headerLine = Utils.findRequiredView(source, R.id.common_answer_activity_header_line, "field 'headerLine'");
        view = Utils.findRequiredView(source, R.id.common_answer_activity_bar_back, "field 'barBack' and method 'onViewClicked'");
        target.barBack = Utils.castView(view, R.id.common_answer_activity_bar_back, "field 'barBack'", ImageView.class);
        barBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_answer_activity_bar_more, "field 'barMore' and method 'onViewClicked'");
        target.barMore = Utils.castView(view, R.id.common_answer_activity_bar_more, "field 'barMore'", ImageView.class);
        barMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLine = Utils.findRequiredView(source, R.id.common_answer_activity_bottom_line, "field 'bottomLine'");
        view = Utils.findRequiredView(source, R.id.common_answer_activity_menu_iv, "field 'menuIv' and method 'onViewClicked'");
        target.menuIv = Utils.castView(view, R.id.common_answer_activity_menu_iv, "field 'menuIv'", ImageView.class);
        menuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound here and the activity gets no field for this view, which is why
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.common_answer_activity_jianpan_iv, "method 'onViewClicked'");
        jianpanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_answer_activity_send_iv, "method 'onViewClicked'");
        sendIvView = view;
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
        // A second unbind fails here instead of dereferencing listener fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field the constructor set, so the activity no longer holds the
        // inflated views after unbinding.
        target.answerActivityRoot = null;
        target.readerViewPager = null;
        target.shadowView = null;
        target.framelayout = null;
        target.emptyTextview = null;
        target.submitEdittext = null;
        target.collectChk = null;
        target.positionText = null;
        target.allText = null;
        target.contentLayout = null;
        target.bigLayout = null;
        target.twoViewPager = null;
        target.commentLayout = null;
        target.nextLayout = null;
        target.activityTitleText = null;
        target.shareText = null;
        target.headerLine = null;
        target.barBack = null;
        target.barMore = null;
        target.bottomLine = null;
        target.menuIv = null;

        // The anonymous listeners capture target, so removing them cuts the path from each view
        // back to the activity.
        shareTextView.setOnClickListener(null);
        shareTextView = null;
        barBackView.setOnClickListener(null);
        barBackView = null;
        barMoreView.setOnClickListener(null);
        barMoreView = null;
        jianpanIvView.setOnClickListener(null);
        jianpanIvView = null;
        sendIvView.setOnClickListener(null);
        sendIvView = null;
        menuIvView.setOnClickListener(null);
        menuIvView = null;

        // Cleared last, so that the next unbind trips the guard above.
        this.target = null;
    }
}
