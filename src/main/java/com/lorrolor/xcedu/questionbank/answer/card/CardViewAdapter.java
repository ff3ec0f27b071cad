/*
 * Feeds the answer card list. Each AnswerCardParentItemBean becomes either a numbered button (t 2,
 * 3, 4 or 6) or, for t 5, a titled block whose sub-questions go through a nested
 * ReadQuestionRadioViewAdapter. Button colour comes from the answer text, exam mode and the bean's
 * s value via GmTextColorUtil, unless the item is the selected one. Selection is the pair
 * (choosePIndex, chooseCIndex), and taps come back through OnItemListener as (row position, child
 * index).
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.GmTextColorUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.CaseGridView;

/**
 * 答题卡 recyclerView 显示的 适配器
 *
 */

public class CardViewAdapter extends BaseRVAdapter<AnswerCardParentItemBean> {

    private Context mContext;
    /**
     * Row that gets the highlight, -1 for none; read-question blocks also compare their position
     * against it.
     */
    private int choosePIndex = -1;//选中的下标
    /**
     * Sub-question index highlighted inside the block at choosePIndex; plain buttons ignore it.
     */
    private int chooseCIndex = -1;//选中的下标
    private OnItemListener onItemListener;
    private boolean isShowScore = false;
    private final GmTextColorUtil mUtil;

    public CardViewAdapter(Context context) {
        super(context);
        mContext = context;
        mUtil = GmTextColorUtil.get_Instance(mContext);
    }

    /**
     * Takes effect only on the next bind, since unlike setChooseIndex it does not call
     * notifyDataSetChanged.
     */
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
    }

    /**
     * Rebinds every row so the old highlight is cleared. Example: (3, 1) highlights row 3 if it is
     * a plain button, or the second sub-question of row 3 if it is a read-question block.
     */
    public void setChooseIndex(int choosePIndex, int chooseCIndex) {
        this.choosePIndex = choosePIndex;
        this.chooseCIndex = chooseCIndex;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getAdapterItemCount() {
        // Null data counts as empty, so getItemViewType is not asked about any position when no
        // list is set.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<AnswerCardParentItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EasySimpleViewHolder mHolder = null;
        // viewType is the bean's t from getItemViewType; any value outside 2 to 6 falls to default
        // and returns null.
        switch (viewType) {
            case 2:
                mHolder = new RadioViewHolder(parent);
                break;
            case 3:
                mHolder = new RadioViewHolder(parent);
                break;
            case 4:
                mHolder = new RadioViewHolder(parent);
                break;
            case 5://阅读题
                mHolder = new ReadQuestionViewHolder(parent);
                break;
            case 6:
                mHolder = new RadioViewHolder(parent);
                break;
            default:
                mHolder = null;
        }
        return mHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's t is used directly as the view type that onCreateViewHolder switches on.
        return datas.get(position).getT();
    }

    class RadioViewHolder extends BaseRVAdapter<AnswerCardParentItemBean>.EasySimpleViewHolder {

        @BindView(R.id.answer_card_recycler_item_select)
        TextView selectText;
        @BindView(R.id.answer_card_recycler_item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.answer_card_recycler_item_score)
        TextView scoreText;

        public RadioViewHolder(ViewGroup parent) {
            super(parent, R.layout.answer_card_recycler_item_layout);
        }

        @Override
        public void setData(AnswerCardParentItemBean data) {
            super.setData(data);
            // Labels are 1-based: position 0 shows 1.
            selectText.setText(String.valueOf(position + 1));


            // null, empty or the literal 未做答 all count as unanswered and get GRAY whatever the
            // exam mode or s.
            if (data.getC() == null || "".equals(data.getC()) || "未做答".equals(data.getC())) {
                mUtil.status(GmTextColorUtil.TextColorStatus.GRAY);
            } else {
                // In exam mode every answered item gets JianBlack and s is not read; otherwise s
                // picks the style: -1 JianBlack, 0 GRAY, 1 GREED, 2 RED, 3 MISS.
                if (AnswerDataUtils.isIsExam()) {
                    mUtil.status(GmTextColorUtil.TextColorStatus.JianBlack);
                } else {
                    // An s outside -1 to 3 matches no case, so no status call is made for this
                    // bind.
                    switch (data.getS()) {
                        case -1:
                            mUtil.status(GmTextColorUtil.TextColorStatus.JianBlack);

                            break;
                        case 0:
                            mUtil.status(GmTextColorUtil.TextColorStatus.GRAY);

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
            // Score shows only when scores are on and t is 4. Its text is sc followed by 分, or 0分
            // when sc is empty; sc "5" gives 5分.
            scoreText.setVisibility(isShowScore && data.getT() == 4 ? View.VISIBLE : View.GONE);
            scoreText.setText(StringUtil.isEmpty(data.getSc()) ? "0分" : data.getSc() + "分");


            // The selected row gets the fixed highlight background and white text; any other row
            // takes its background and text colour from mUtil after the status call above.
            if (position == choosePIndex) {
                itemLayout.setBackgroundResource(R.drawable.bg_select_answer_btn);
                selectText.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                itemLayout.setBackgroundResource(mUtil.getTextBg());
                selectText.setTextColor(mUtil.getTextColor());
            }

        }


        @OnClick(R.id.answer_card_recycler_item_layout)
        public void onViewClicked() {
            if (onItemListener != null) {
                // Plain buttons have no sub-items, so the child index is -1.
                onItemListener.onClick(position, -1);
            }
        }
    }


    /**
     * One read-question block: a title plus a grid of sub-questions driven by a nested adapter
     * that initView creates once per holder and setData reuses.
     */
    class ReadQuestionViewHolder extends BaseRVAdapter<AnswerCardParentItemBean>.EasySimpleViewHolder {
        @BindView(R.id.answer_card_read_question_groupview_title)
        TextView title;
        private ReadQuestionRadioViewAdapter adapter;
        @BindView(R.id.answer_card_read_question_groupview_groupview)
        CaseGridView groupview;


        public ReadQuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.answer_card_read_question_groupview_layout);
        }

        @Override
        protected void initView() {
            // setData uses the adapter created here, so initView must have run before the first
            // setData.
            title.setTextColor(AnswerColorManger.getInstance(context).getmTextTitleColor());


            adapter = new ReadQuestionRadioViewAdapter(context);
            // position is read when the tap happens, so the reported row is the one bound at that
            // moment, paired with the sub-question index.
            adapter.setOnItemListener(new ReadQuestionRadioViewAdapter.OnItemListener() {
                @Override
                public void onItem(int child) {
                    if (onItemListener != null) {
                        onItemListener.onClick(position, child);
                    }
                }
            });
        }

        @Override
        public void setData(AnswerCardParentItemBean data) {
            super.setData(data);
            // Title is 第N题 with a 1-based N.
            title.setText("第" + (position + 1) + "题");


            groupview.setAdapter(adapter);
            // Score mode and child selection are set before refresh so the sub-items bound from
            // the new list use the current values.
            adapter.setShowScore(isShowScore);


            // Only the block at choosePIndex passes chooseCIndex down; every other block passes -1
            // so none of its sub-items keeps a highlight.
            adapter.setChooseIndex(choosePIndex == position ? chooseCIndex : -1);
            adapter.refresh(data.getL());


            LogUtil.d("position", choosePIndex + " " + position + " " + chooseCIndex);
        }
    }


    /**
     * position is the top-level row; child is the sub-question index, or -1 for a plain button.
     */
    public static interface OnItemListener {
        void onClick(int position, int child);
    }
}
