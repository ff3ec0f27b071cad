/*
 * Shows the sub-questions of one read-question block as numbered grid cells, coloured like the
 * top-level answer card buttons except that an answered item with s 0 gets JianBlack here instead
 * of GRAY. The parent block sets score mode and the chosen index before handing over a new list,
 * and taps on a cell's number go back through OnItemListener with the cell's position.
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.utils.GmTextColorUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.StringUtil;

/**
 * 阅读题里面的小题
 *
 */

public class ReadQuestionRadioViewAdapter extends EasyAdapter<AnswerCardItemBean> {

    private Context mContext;
    /**
     * Cell that gets the highlight, -1 for none; compared with each cell's position during bind.
     */
    private int chooseIndex = -1;//选中的下标
    private boolean isShowScore = false;
    private OnItemListener onItemListener;

    private final GmTextColorUtil mUtil;

    public ReadQuestionRadioViewAdapter(Context context) {
        super(context);
        mContext = context;
        mUtil = GmTextColorUtil.get_Instance(mContext);
    }

    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
    }

    /**
     * Does not rebind on its own; the parent calls refresh afterwards, so the new value is used
     * then.
     */
    public void setChooseIndex(int index) {
        chooseIndex = index;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<AnswerCardItemBean> createViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every sub-item uses the same cell holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyAdapter<AnswerCardItemBean>.EasySimpleViewHolder {

        @BindView(R.id.answer_card_gridview_item_select)
        TextView selectText;
        @BindView(R.id.answer_card_gridview_item_score)
        TextView scoreText;
        @BindView(R.id.answer_card_gridview_item_layout)
        LinearLayout itemLayout;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.answer_card_gridview_item_layout);
        }

        @Override
        public void setData(AnswerCardItemBean data) {
            super.setData(data);
            // Cell numbers are 1-based within the block: position 0 shows 1.
            selectText.setText(String.valueOf(position + 1));


            // null, empty or the literal 未做答 count as unanswered and get GRAY regardless of exam
            // mode or s.
            if (data.getC() == null || "".equals(data.getC()) || "未做答".equals(data.getC())) {
                mUtil.status(GmTextColorUtil.TextColorStatus.GRAY);
            } else {
                // In exam mode every answered cell is JianBlack; otherwise s picks the style: -1
                // and 0 JianBlack, 1 GREED, 2 RED, 3 MISS, and other values make no status call.
                if (AnswerDataUtils.isIsExam()) {
                    mUtil.status(GmTextColorUtil.TextColorStatus.JianBlack);

                } else {
                    switch (data.getS()) {
                        case -1:
                            mUtil.status(GmTextColorUtil.TextColorStatus.JianBlack);

                            break;
                        case 0:
                            mUtil.status(GmTextColorUtil.TextColorStatus.JianBlack);

                            break;
                        case 1:
                            mUtil.status(GmTextColorUtil.TextColorStatus.GREED);

                            break;
                        case 2:
                            mUtil.status(GmTextColorUtil.TextColorStatus.RED);

                            break;
                        case 3:
                            mUtil.status(GmTextColorUtil.TextColorStatus.MISS);

                            break;
                    }

                }

            }

            // Score shows only with scores on and t equal to 4; empty sc gives 0分, sc "2" gives
            // 2分.
            scoreText.setVisibility(isShowScore && data.getT() == 4 ? View.VISIBLE : View.GONE);
            scoreText.setText(StringUtil.isEmpty(data.getSc()) ? "0分" : data.getSc() + "分");

            LogUtil.d("position", "adapter " + chooseIndex + " " + position);
            // The chosen cell gets the fixed highlight background and white text; others take
            // background and colour from mUtil after the status call above.
            if (chooseIndex == position) {
                itemLayout.setBackgroundResource(R.drawable.bg_select_answer_btn);
                selectText.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                itemLayout.setBackgroundResource(mUtil.getTextBg());
                selectText.setTextColor(mUtil.getTextColor());
            }

        }


        @OnClick(R.id.answer_card_gridview_item_select)
        public void onViewClicked() {
            if (onItemListener != null) {
                // Passes the cell's own position; the parent holder adds its row position before
                // reporting further.
                onItemListener.onItem(position);
            }
        }
    }

    public static interface OnItemListener {
        /**
         * child is the 0-based position of the tapped cell within the block.
         */
        void onItem(int child);
    }
}
