/*
 * Shows the user's last question-bank practice record on the home page and lets them resume it.
 * setData fills the chapter name, done count and correct rate from the last history entry. It also
 * creates a SaveSelectCoursePresenter the first time content appears. The go button opens the
 * question bank index, or for a real chapter saves the course choice and opens the answer screen.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.mvp.contract.SaveSelectCourseContract;
import com.lorrolor.xcedu.mvp.model.SaveSelectCourseModel;
import com.lorrolor.xcedu.mvp.presenter.SaveSelectCoursePresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;

public class QuestionHolder extends EasyViewHolder<View, QuestionHistoryResponseBean> implements SaveSelectCourseContract.View {


    @BindView(R.id.home_fragment_question_normal_img)
    ImageView normalImg;
    @BindView(R.id.home_fragment_question_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.home_fragment_question_coursename_text)
    TextView courseName;
    @BindView(R.id.home_fragment_question_finsh_text)
    TextView finshText;
    @BindView(R.id.home_fragment_question_rate_text)
    TextView rateText;
    @BindView(R.id.home_fragment_question_coursename_tip)
    TextView courseNameTip;
    private Context mContext;

    /**
     * Created in setData only when a last history entry exists; the go button's chapter branch
     * calls it.
     */
    private SaveSelectCoursePresenter saveSelectCoursePresenter;

    public QuestionHolder(Context context, View view) {
        super(context, view);
        mContext = context;
    }


    @Override
    public void setData(QuestionHistoryResponseBean data) {
        super.setData(data);
        normalImg.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Without a last history entry nothing is shown, not even the placeholder image.
        if (data != null && data.getData() != null && data.getData().getLasthistory() != null) {
            contentLayout.setVisibility(View.VISIBLE);
            courseName.setText(data.getData().getLasthistory().getChaptername());
            finshText.setText(String.valueOf(data.getData().getLasthistory().getDonenum()));
            rateText.setText(String.valueOf(data.getData().getLasthistory().getRightrate()));

            if (saveSelectCoursePresenter == null) {
                saveSelectCoursePresenter = new SaveSelectCoursePresenter();
                saveSelectCoursePresenter.initModelView(new SaveSelectCourseModel(), QuestionHolder.this);
            }

            // A chapter id of 0 hides the tip; the go button treats the same 0 as "no chapter to
            // resume".
            courseNameTip.setVisibility(data.getData().getLasthistory().getChapterid() == 0 ? View.GONE : View.VISIBLE);

        }
    }

    public void setNormal() {
        normalImg.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Saving the selection is fire-and-forget: neither this callback nor the success callback
     * shows anything to the user.
     */
    @Override
    public void SaveSelectCourseError(String message) {

    }

    @Override
    public void SaveSelectCourseSuccess(CommonStatusResponseBean responseBean) {

    }


    @OnClick({R.id.home_fragment_question_goto_btn, R.id.home_fragment_question_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_question_goto_btn:
                // Chapter id 0 sends the user to the question bank index instead of the answer
                // screen.
                if (data.getData().getLasthistory().getChapterid() == 0) {
                    QuestionBankIndexActivity.newIntent(mContext);
                } else {
                    //保存选择的章节
                    saveSelectCoursePresenter.saveSelectCourse(mContext, MyAppliction.getInstance().getSubjectDefultId(), data.getData().getLasthistory().getCourseid());
                    //跳转答题
                    CommonAnswerActivity.newIntent(mContext, data.getData().getLasthistory().getChaptername(), 0, 1,
                            data.getData().getLasthistory().getCourseid(), data.getData().getLasthistory().getChapterid(), true);
                }
                break;
            case R.id.home_fragment_question_more:
                // The more button always opens the index, whatever the history holds.
                QuestionBankIndexActivity.newIntent(mContext);
                break;
        }
    }
}
