/*
 * Lets the user score the current child item of an answer card and shows the scores of its sibling
 * items in a horizontal gallery. The constructor resolves the data indices through AnswerDataUtils
 * from the parent and child positions, and builds the gallery with the child position marked as
 * current. It also sizes the seek bar from the item's maximum score in half-point steps. setData
 * fills the gallery from the parent bean. Tapping the current card opens the scoring panel, while
 * tapping another card posts a SelfAssessmentEvent. The panel's confirm click saves the label's
 * score through AnswerDataUtils and posts two events.
 */
package com.lorrolor.xcedu.questionbank.answer.question.readgrade;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.SelfAssessmentEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadGradeViewHolder extends EasyViewHolder<View, AnswerCardParentItemBean> {

    /**
     * A one-span grid set to horizontal, so the gallery is a single scrolling row.
     */
    private GridLayoutManager manager;
    private ReadGalleryAdapter adapter;
    private Context mContext;
    private int parPosition;
    private int chlPosition;
    /**
     * Resolved once in the constructor from parPosition and chlPosition. Both are used to read the
     * maximum score and to write the chosen score.
     */
    private int dataPosition;
    private int dataChildPosition;
    /**
     * Starting value only. The constructor replaces it with the value from AnswerDataUtils before
     * it is ever read.
     */
    private double maxScore = 6;
    @BindView(R.id.common_question_read_grade_recycler)
    RecyclerView recycler;
    @BindView(R.id.common_question_read_grade_linetwo)
    View linetwo;
    @BindView(R.id.common_question_read_grade_gradetitle)
    TextView gradetitle;
    @BindView(R.id.common_question_read_grade_gradetip)
    TextView gradetip;
    @BindView(R.id.common_question_read_grade_zero)
    TextView zero;
    @BindView(R.id.common_question_read_grade_six)
    TextView six;
    @BindView(R.id.common_question_read_grade_seekbar)
    SeekBar seekbar;
    @BindView(R.id.common_question_read_grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.common_question_read_grade_root)
    LinearLayout rootView;


    public ReadGradeViewHolder(Context context, int parPosition, int chlPosition) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_read_grade_layout, null, false));
        this.mContext = context;
        this.parPosition = parPosition;
        this.chlPosition = chlPosition;
        //根据父布局获取真实在集合的位置
        dataPosition = AnswerDataUtils.getGalleryPositionInfo(parPosition);
        //根据父布局条目和子布局条目锁定数据
        dataChildPosition = AnswerDataUtils.getGalleryChildPositionInfo(parPosition, chlPosition);
        // recycler, six and seekbar are used right after super, so the bound views must already be
        // in place when the base constructor returns.
        manager = new GridLayoutManager(mContext, 1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        adapter = new ReadGalleryAdapter(this.mContext);
        // Marks chlPosition as the current card, which decides which card opens the scoring panel
        // when tapped.
        adapter.doPostion(chlPosition);


        recycler.setAdapter(adapter);
        //获取当前题目满分
        maxScore = AnswerDataUtils.getSubjectGetMaxScore(dataPosition, dataChildPosition);
        // Shows the maximum as a double, for example "6.0", at the top end of the scale.
        six.setText(maxScore + "");
        // the seek bar moves in steps of half a point
        int temp = (int) (maxScore / 0.5d);
        // Example: a maximum of 6 gives 12 steps. A maximum of 6.3 also truncates to 12 steps, so
        // the bar then tops out at 6.0.
        seekbar.setMax(temp);
        // Must come after the adapter is created, because setLisenter registers callbacks on it.
        setLisenter();
    }

    @Override
    public void setData(AnswerCardParentItemBean item) {
        super.setData(item);
        List<AnswerCardItemBean> list = new ArrayList<>();
        // Maps each gallery index of this parent to its index in item.getL(). The list holds the
        // same bean objects, and getL() must contain every mapped index, otherwise get throws
        // IndexOutOfBoundsException.
        for (int index = 0; index < AnswerDataUtils.getGalleryPositionSize(parPosition); index++) {
            //单引用
            AnswerCardItemBean answerCardItemBean = item.getL().get(AnswerDataUtils.getGalleryChildPositionInfo(parPosition, index).intValue());
            list.add(answerCardItemBean);
        }
        adapter.setData(list);
        // Brings the current card into view.
        manager.scrollToPosition(chlPosition);
    }

    public void setLisenter() {
        adapter.setAddEvaluesClickListener(new ReadGalleryAdapter.OnAddEvalueClickListener() {
            @Override
            public void onClickItem() {
                gradeLayout.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnItemClickListener(new ReadGalleryAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // Another card was tapped, so its 0-based position is posted with type 2 and no
                // scoring panel opens.
                EventBus.getDefault().post(new SelfAssessmentEvent(
                        position,
                        2
                ));
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shown in points, for example progress 7 becomes "3.5".
                gradetitle.setText((progress * 0.5d) + "");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting and stopping a drag also rewrite the label, so it matches the bar even
                // if the progress never changes.
                gradetitle.setText((seekBar.getProgress() * 0.5d) + "");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                gradetitle.setText((seekBar.getProgress() * 0.5d) + "");
            }
        });
    }


    /**
     * 评分监听
     */
    @OnClick(R.id.common_question_read_grade_addEvalues)
    public void onViewClicked() {
        gradeLayout.setVisibility(View.GONE);
        // The saved score is whatever gradetitle shows, normally the last seek bar value as
        // formatted above. The events below carry chlPosition + 1, while a gallery item tap posts
        // a 0-based position.
        String scores = gradetitle.getText().toString();
        //修改评分
        AnswerDataUtils.changeItemScore(dataPosition, dataChildPosition, scores);
        //改变列表答案显示
        EventBus.getDefault().post(new SelfAssessmentEvent(chlPosition + 1,
                1
        ));
        //改变评分个数显示
        EventBus.getDefault().post(new SelfAssessmentEvent(chlPosition + 1,
                2
        ));
    }

}
