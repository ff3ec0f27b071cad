/*
 * Connects an AnalysisViewHolder to its inflated layout. The constructor looks up twenty views by
 * resource id under the source view and stores each one in a field of the holder. unbind later
 * sets every one of those fields back to null. The holder's fields are only usable between those
 * two calls, and a second unbind throws.
 */
package com.lorrolor.xcedu.questionbank.answer.question.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseListView;
import com.lorrolor.xcedu.weight.FlowLayout;

/**
 * T lets a subclass of AnalysisViewHolder be passed in and receive the same field assignments.
 */
public class AnalysisViewHolder_ViewBinding<T extends AnalysisViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is what the guard in
     * unbind tests.
     */
    protected T target;

    /**
     * Reads the view tree, so it runs on the UI thread; source must contain every id below or
     * construction throws.
     */
    @UiThread
    public AnalysisViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and casts it to the given
        // class. If the view is absent it fails with an exception naming the quoted field, so a
        // layout that drops or retypes one of these ids breaks construction instead of leaving a
        // null field.
        target.jiexiTitle = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_jiexi_title, "field 'jiexiTitle'", TextView.class);
        target.jiexiContent = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_jiexi_content, "field 'jiexiContent'", TextView.class);
        target.imageListView = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_listView, "field 'imageListView'", CaseListView.class);
        // The three line views are taken as plain View, so any widget type in the layout is
        // accepted for them.
        target.lineOne = Utils.findRequiredView(source, R.id.common_question_analysis_line_one, "field 'lineOne'");
        target.difficultyTitle = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_difficulty_title, "field 'difficultyTitle'", TextView.class);
        target.starOne = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_star_one, "field 'starOne'", ImageView.class);
        target.starTwo = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_star_two, "field 'starTwo'", ImageView.class);
        target.starThree = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_star_three, "field 'starThree'", ImageView.class);
        target.starFour = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_star_four, "field 'starFour'", ImageView.class);
        target.starFive = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_star_five, "field 'starFive'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_right_title, "field 'rightTitle'", TextView.class);
        target.rightContent = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_right_content, "field 'rightContent'", TextView.class);
        target.lineTwo = Utils.findRequiredView(source, R.id.common_question_analysis_line_two, "field 'lineTwo'");
        target.centreTitle = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_centre_title, "field 'centreTitle'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_flowlayout, "field 'flowlayout'", FlowLayout.class);
        target.kaodianLayout = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_kaodian_layout, "field 'kaodianLayout'", LinearLayout.class);
        target.lineThree = Utils.findRequiredView(source, R.id.common_question_analysis_line_three, "field 'lineThree'");
        target.commonQuestionAnalysisRoot = Utils.findRequiredViewAsType(source, R.id.common_question_analysis_root, "field 'commonQuestionAnalysisRoot'", LinearLayout.class);
        // The video ids carry a different prefix from the analysis ids, but they must still be
        // present under the same source view.
        target.videoRoot = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_root, "field 'videoRoot'", RelativeLayout.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
    }

    /**
     * CallSuper requires any override to call this method, so the fields below are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and a double release fails loudly here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the holder's references to the views, so they can be collected
        // together with the layout.
        target.jiexiTitle = null;
        target.jiexiContent = null;
        target.imageListView = null;
        target.lineOne = null;
        target.difficultyTitle = null;
        target.starOne = null;
        target.starTwo = null;
        target.starThree = null;
        target.starFour = null;
        target.starFive = null;
        target.rightTitle = null;
        target.rightContent = null;
        target.lineTwo = null;
        target.centreTitle = null;
        target.flowlayout = null;
        target.kaodianLayout = null;
        target.lineThree = null;
        target.commonQuestionAnalysisRoot = null;
        target.videoRoot = null;
        target.playImage = null;

        // Cleared last, after the fields, so the guard above then sees the binding as released.
        this.target = null;
    }
}
