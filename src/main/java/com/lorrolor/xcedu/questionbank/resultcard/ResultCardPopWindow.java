/*
 * Shows the answer-card result as a full-screen popup. It scores the shared card list held by
 * AnswerDataUtils, writes each earned score back into the cards, and displays the total, the
 * elapsed time and a grid of cards. The constructor inflates the layout, binds the views, builds a
 * six-column grid whose row widths also read that shared list, and sets up the window;
 * showPopUpWindow must be called later to score and display. A card tap reports a start and end
 * position through onItem and closes the popup, and the retry button closes it and calls onAgain.
 */
package com.lorrolor.xcedu.questionbank.resultcard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.card.CardViewAdapter;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

import java.util.List;

/**
 * description ：答题结果答题卡
 */
public class ResultCardPopWindow {

    /**
     * onItem runs just before the popup closes, and onAgain runs just after.
     */
    public interface OnCallbackListener {
        void onAgain();

        void onItem(int start, int end);
    }

    /**
     * May stay null; both call sites check for null first.
     */
    private OnCallbackListener onCallbackListener;

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    protected Context mContext;
    protected PopupWindow mInstance;
    protected View contentView;
    @BindView(R.id.answer_card_result_popup_score)
    TextView scoreText;
    @BindView(R.id.answer_card_result_popup_time_text)
    TextView timeText;
    @BindView(R.id.answer_card_result_popup_recycler)
    RecyclerView recycler;

    private CardViewAdapter cardViewAdapter;

    //评分标准
    private static final int SCORE_RADIO = 1;//单选
    private static final int SCORE_CHOISE = 2;//多选
    /**
     * Partial multi-choice credit is 0.5 per character of the card's C string; for example, a C of
     * "AB" earns 0.5 × 2 = 1.0.
     */
    private static final double SCORE_CHOISE_ONE = 0.5;//多选中一个对的
    private static final int SCORE_RIGHT_OR_WRONG = 1;//判断对错


    public ResultCardPopWindow(Context context) {
        this.mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.answer_card_result_popup_window_layout, null, false);

        mInstance = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);

        initView();
        initWindow();

    }

    private void initView() {
        ButterKnife.bind(this, contentView);

        // Six columns per row: a card of type 5 takes the whole row and every other type takes one
        // cell, so up to six cards share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span lookup reads the shared card list, not the adapter, so position must
                // index the same list the adapter was last refreshed with in the scoring initView.
                List<AnswerCardParentItemBean> cardlist = AnswerDataUtils.getCardlist();
                int t = cardlist.get(position).getT();
                switch (t) {
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        return 1;
                    case 5:
                        return 6;
                    default:
                        return 1;
                }
            }
        });
        recycler.setLayoutManager(gridLayoutManager);

        cardViewAdapter = new CardViewAdapter(mContext);
        cardViewAdapter.setShowScore(true);
        recycler.setAdapter(cardViewAdapter);

        cardViewAdapter.setOnItemListener(new CardViewAdapter.OnItemListener() {
            @Override
            public void onClick(int startPosition, int endPosition) {

                if (onCallbackListener != null) {
                    onCallbackListener.onItem(startPosition, endPosition);
                }

                // Closes the popup after the listener has been told which range was chosen.
                mInstance.dismiss();
            }
        });
    }

    private void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0x0000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }




    /**
     * The popup opens at the bottom edge. The null check comes first because scoring reads the
     * shared list and would fail on null.
     */
    public void showPopUpWindow(View parentView, int correctCt, int all, String time) {

        if (AnswerDataUtils.getCardlist() == null) {
            T.showToast(mContext, "答题卡数据异常！");
            return;
        }

        mInstance.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        initView(correctCt, all, time);
    }


    //主要是根据评分标准  进行得分判别
    private void initView(int correctCt, int all, String time) {

        List<AnswerCardParentItemBean> cardlist = AnswerDataUtils.getCardlist();
        double score = 0;
        // Walks the top-level cards. Type 5 cards hold child items in getL(), and those children
        // are scored one by one. Types 2, 3 and 6 earn fixed points only when S is 1, or when S is
        // 3 for partial multi-choice. Type 4 only adds the score string it already carries. Each
        // fixed score that is earned is also written into the card's Sc as text.
        for (int i1 = 0; i1 < cardlist.size(); i1++) {
            AnswerCardParentItemBean answerCardParentItemBean = cardlist.get(i1);
            if (answerCardParentItemBean.getT() == 5) {
               List<AnswerCardItemBean> l = answerCardParentItemBean.getL();
               for(int i2=0;i2<l.size();i2++){

                   AnswerCardItemBean answerCardItemBean = l.get(i2);
                   // Example: a group holding a correct single choice (1) and a multi-choice with
                   // S = 3 and C = "ABC" (0.5 × 3 = 1.5) adds 2.5, and the two children get Sc
                   // values of "1" and "1.5".
                   if(answerCardItemBean.getT()==2&&answerCardItemBean.getS()==1){
                       score+=SCORE_RADIO;
                       answerCardItemBean.setSc(String.valueOf(SCORE_RADIO));
                   }else if(answerCardItemBean.getT()==3){
                       //多选题

                       if(answerCardItemBean.getS()==1){
                           //全都选正确
                           score+=SCORE_CHOISE;
                           answerCardItemBean.setSc(String.valueOf(SCORE_CHOISE));
                       }else if(answerCardItemBean.getS()==3){
                           //部分答案正确
                           score += (SCORE_CHOISE_ONE * answerCardItemBean.getC().length());
                           answerCardItemBean.setSc(String.valueOf(SCORE_CHOISE_ONE* answerCardItemBean.getC().length()));
                       }

                   }else{
                       //默认
                       if(!StringUtil.isEmpty(answerCardItemBean.getSc())){
                           // A child that is not handled above adds a score string already stored
                           // on it, parsed as a double; a string that StringUtil.isEmpty rejects
                           // adds nothing.
                           score+=Double.parseDouble(answerCardItemBean.getSc());
                       }
                   }
               }

            } else if (answerCardParentItemBean.getT() == 2) {

                // A card with S other than 1 adds nothing and keeps its Sc unchanged.
                if (answerCardParentItemBean.getS() == 1) {
                    //单选题
                    score += SCORE_RADIO;
                    answerCardParentItemBean.setSc(String.valueOf(SCORE_RADIO));
                }
            }else if (answerCardParentItemBean.getT() == 6) {

                if (answerCardParentItemBean.getS() == 1) {
                    //判断题
                    score += SCORE_RIGHT_OR_WRONG;
                    answerCardParentItemBean.setSc(String.valueOf(SCORE_RIGHT_OR_WRONG));
                }
            }else if (answerCardParentItemBean.getT() == 3) {
                //多选题

                if(answerCardParentItemBean.getS()==1){
                    //全都选正确
                    score+=SCORE_CHOISE;
                    answerCardParentItemBean.setSc(String.valueOf(SCORE_CHOISE));
                }else if(answerCardParentItemBean.getS()==3){
                    //部分答案正确
                    score += (SCORE_CHOISE_ONE * answerCardParentItemBean.getC().length());
                    answerCardParentItemBean.setSc(String.valueOf(SCORE_CHOISE_ONE* answerCardParentItemBean.getC().length()));
                }
            }else if (answerCardParentItemBean.getT() == 4) {
                // Type 4 is never scored here; it only adds a score already stored on the card.
                if (!StringUtil.isEmpty((answerCardParentItemBean.getSc()))){
                    score += (Double.parseDouble(answerCardParentItemBean.getSc()));
                }

            }

        }

        // Resets the choose indexes to -1 before the list, now carrying its new Sc values, is
        // handed to the adapter.
        cardViewAdapter.setChooseIndex(-1, -1);
        cardViewAdapter.refresh(cardlist);

        // The total is a double, so it reads like "2.5" or "3.0" even for a whole score.
        scoreText.setText(String.valueOf(score));
        timeText.setText(time);

    }


    @OnClick({R.id.answer_card_result_popup_back, R.id.answer_card_result_popup_again, R.id.answer_card_result_popup_jiexi})
    public void onViewClicked(View view) {
        // The back button and the jiexi button only close the popup; the retry button closes it
        // and then calls onAgain.
        switch (view.getId()) {
            case R.id.answer_card_result_popup_back:
            case R.id.answer_card_result_popup_jiexi:
                mInstance.dismiss();
                break;
            case R.id.answer_card_result_popup_again:
                mInstance.dismiss();
                if (onCallbackListener != null) {
                    onCallbackListener.onAgain();
                }
                break;
        }
    }
}
