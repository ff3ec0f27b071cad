/*
 * Fills the five view fields of ShortAnalysisViewHolder from an inflated layout and clears them
 * again. The constructor looks up each id in source, checks its type and assigns it to the target.
 * A missing or wrongly typed view fails there, naming the field. unbind nulls every field and then
 * the stored target.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanalysis;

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

public class ShortAnalysisViewHolder_ViewBinding<T extends ShortAnalysisViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ShortAnalysisViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.common_question_short_analysis_jiexi_content, "field 'contentText'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.common_question_short_analysis_root, "field 'rootView'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.common_question_short_analysis_listView, "field 'listView'", CaseListView.class);
        target.videoRoot = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_root, "field 'videoRoot'", RelativeLayout.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.common_polyv_video_info_play_image, "field 'playImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.contentText = null;
        target.rootView = null;
        target.listView = null;
        target.videoRoot = null;
        target.playImage = null;


        // Clearing the target last means a second unbind call hits the IllegalStateException check
        // above.
        this.target = null;
    }
}
