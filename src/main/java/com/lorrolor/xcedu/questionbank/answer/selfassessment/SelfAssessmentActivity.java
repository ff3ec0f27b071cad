/*
 * Two ViewPagers share the screen. The parent pager has one page per gallery position from
 * AnswerDataUtils, and the child pager holds the sub-questions of one parent; showParent and
 * showChild keep only one visible. Navigation comes from the card popup, from AnswerEvent and from
 * SelfAssessmentEvent through EventBus. Both the submit button and the popup's finish call end
 * with RESULT_OK. EventBus registration happens at the end of init and is undone in onDestroy,
 * which also clears the gallery data.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.SelfAssessmentEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自我评分：交卷后逐个给简答题打分（材料题里的简答子题在子页里打分），分数记在答题卡上；
 * 完成评分以 RESULT_OK 返回，考试页再提交记录
 */
public class SelfAssessmentActivity extends BaseActivity {

    private ViewPager parentPager;
    private ViewPager childPager;
    private ChildFragmentAdpater childAdapter;
    private GalleryCardPopWindow cardPopWindow;

    /**
     * @param doTime 做题用时
     */
    public static Intent getIntent(Context context, String doTime) {
        Intent intent = new Intent(context, SelfAssessmentActivity.class);
        intent.putExtra("doTime", doTime);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.self_assessment_activity);
        setActivityTitle(getStringWithId(R.string.self_assessment_title));
        ((TextView) findViewById(R.id.self_assessment_time)).setText(getIntent().getStringExtra("doTime"));
        parentPager = findViewById(R.id.self_assessment_pager);
        childPager = findViewById(R.id.self_assessment_child_pager);
        ParentFragmentAdpater parentAdapter = new ParentFragmentAdpater(getSupportFragmentManager());
        parentPager.setAdapter(parentAdapter);
        // The page count comes from AnswerDataUtils, so that gallery data must already be filled
        // before this screen opens.
        parentAdapter.setDataSize(AnswerDataUtils.getGalleryPosition().size());

        cardPopWindow = new GalleryCardPopWindow(this);
        cardPopWindow.setOnCallbackListener(new GalleryCardPopWindow.OnCallbackListener() {
            @Override
            public void onFinshExam() {
                finishAssessment();
            }

            @Override
            public void onItem(int parentPosition, int childPosition) {
                parentPager.setCurrentItem(parentPosition);
                // A negative child position means the parent page. It matches the -1 that the card
                // button sends when the child pager is hidden.
                if (childPosition < 0) {
                    showParent();
                } else {
                    showChild(parentPosition, childPosition);
                }
            }
        });
        findViewById(R.id.self_assessment_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the card data before each show, so scores given since the last open
                // appear.
                cardPopWindow.initData();
                boolean inChild = childPager.getVisibility() == View.VISIBLE;
                // Example: on parent page 3 the card receives (3, -1); on child page 1 of parent 3
                // it receives (3, 1).
                cardPopWindow.showPopUpWindow(v, parentPager.getCurrentItem(), inChild ? childPager.getCurrentItem() : -1);
            }
        });
        findViewById(R.id.self_assessment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAssessment();
            }
        });
        EventBus.getDefault().register(this);
    }

    private void finishAssessment() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showParent() {
        childPager.setVisibility(View.GONE);
        parentPager.setVisibility(View.VISIBLE);
    }

    /**
     * 打开材料题的子题评分页
     */
    private void showChild(int parPosition, int chlPosition) {
        parentPager.setVisibility(View.GONE);
        childPager.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, so switching to another parent rebuilds the pages
        // for that parent. The field is also what onSelfAssessment checks to bound positions.
        childAdapter = new ChildFragmentAdpater(getSupportFragmentManager());
        childPager.setAdapter(childAdapter);
        // The page count is the number of sub-question positions for that parent, and the parent
        // index is passed along with it.
        childAdapter.setDataSize(AnswerDataUtils.getGalleryPositionSize(parPosition), parPosition);
        childPager.setCurrentItem(chlPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent event) {
        if (event.getType() == AnswerEvent.TYPE_LOOK_GALLERY_QUESTION_ZI) {
            showChild(event.getParPosition(), event.getChlPosition());
        } else if (event.getType() == AnswerEvent.TYPE_LOOK_GALLERY_QUESTION_FU) {
            showParent();
        }
    }

    /**
     * 点子题列表或评完一题后，翻到对应的子题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfAssessment(SelfAssessmentEvent event) {
        // Only type 2 events are handled, and only after a child pager exists and the position is
        // in range. For example, with 3 child pages, position 3 is ignored.
        if (event.getType() == 2 && childAdapter != null && event.getPosition() < childAdapter.getCount()) {
            childPager.setCurrentItem(event.getPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the shared gallery data that the pagers and card read, once this screen is
        // destroyed.
        AnswerDataUtils.onDestroyGalleryData();
    }
}
