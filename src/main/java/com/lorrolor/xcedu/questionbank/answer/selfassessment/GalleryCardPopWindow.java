/*
 * Shows an answer-card popup at the bottom of the screen. The constructor inflates the layout into
 * a full-width, focusable PopupWindow, binds and colors its views, and sets up a six-column grid.
 * It then fills the CardViewAdapter from a card list built out of AnswerDataUtils. Tapping a card
 * forwards its parent and child positions to the OnCallbackListener and closes the popup. The
 * finish button closes it and then reports onFinshExam, while the close button and the two
 * background areas just close it. showPopUpWindow updates the progress text and marks the current
 * card each time the popup is shown.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡弹窗显示
 */

public class GalleryCardPopWindow {


    protected PopupWindow mInstance;

    @BindView(R.id.answer_card_pop_progress_text)
    TextView progressText;
    @BindView(R.id.answer_card_pop_sure_tip_text)
    TextView sureTipText;
    @BindView(R.id.answer_card_pop_err_tip_text)
    TextView errTipText;
    @BindView(R.id.answer_card_pop_lou_tip_text)
    TextView louTipText;
    @BindView(R.id.answer_card_pop_close_pop_btn)
    TextView closePopBtn;
    @BindView(R.id.answer_card_pop_finsh_btn)
    TextView finshBtn;
    @BindView(R.id.answer_card_pop_line)
    View lineView;
    @BindView(R.id.answer_card_pop_bg_layout)
    LinearLayout bgLayout;
    @BindView(R.id.answer_card_recycler)
    RecyclerView recycler;
    private CardViewAdapter cardViewAdapter;
    protected View contentView;
    protected Context mContext;
    private OnCallbackListener onCallbackListener;
    private List<AnswerCardParentItemBean> cardlist;

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;

    }

    public interface OnCallbackListener {

        /**
         * 交卷回调
         */
        void onFinshExam();

        /**
         * recyclerview的点击事件回调
         */
        void onItem(int parentPosition, int childPosition);
    }

    public GalleryCardPopWindow(Context context) {
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.answer_card_popup_window_layout, null, false);

        mInstance = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // initView must run before initData, because initData refreshes the adapter that initView
        // creates.
        initView();

        initWindow();
        initData();
    }


    private void initView() {
        ButterKnife.bind(this, contentView);
        changeViewColor();
        final GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter position is mapped through getGalleryPositionInfo into
                // AnswerDataUtils.getCardlist(), not this class's cardlist, to read the card's
                // type.
                AnswerCardParentItemBean answerCardParentItemBean = AnswerDataUtils
                        .getCardlist().get(AnswerDataUtils.getGalleryPositionInfo(position));
                // A type 5 card takes all six spans and fills its own row. Every other type takes
                // one span, so six such cards share a row.
                switch (answerCardParentItemBean.getT()) {
                    case 2:
                    case 3:
                    case 4:
                        return 1;
                    case 5:
                        return 6;
                    default:
                        return 1;
                }
            }
        });
        recycler.setLayoutManager(manager);
        cardViewAdapter = new CardViewAdapter(mContext);
        recycler.setAdapter(cardViewAdapter);
        cardViewAdapter.setOnItemListener(new CardViewAdapter.OnItemListener() {
            @Override
            public void onClick(int parentPosition, int childPosition) {
                // With no listener set, a tap only closes the popup.
                if (onCallbackListener != null) {
                    onCallbackListener.onItem(parentPosition, childPosition);
                }
                mInstance.dismiss();
            }
        });
    }

    public void changeViewColor() {
        AnswerColorManger mManger = AnswerColorManger.getInstance(mContext);
        bgLayout.setBackgroundColor(mManger.getmLayoutBgColor());
        progressText.setTextColor(mManger.getmTextTitleColor());
        sureTipText.setTextColor(mManger.getmTextFuColor());
        errTipText.setTextColor(mManger.getmTextFuColor());
        louTipText.setTextColor(mManger.getmTextFuColor());
        closePopBtn.setTextColor(mManger.getmTextTitleColor());
        closePopBtn.setBackgroundResource(mManger.getCardviewBtnShape());
        finshBtn.setTextColor(mManger.getmTextTitleColor());
        finshBtn.setBackgroundResource(mManger.getCardviewBtnShape());
        lineView.setBackgroundColor(mManger.getmCutLineColor());
    }

    private void initWindow() {
        // A ColorDrawable of 0 is a fully transparent background.
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);

    }

    public void initData() {

        // The card list is rebuilt from scratch on each call, in the order of
        // AnswerDataUtils.getGalleryPosition().
        cardlist = new ArrayList<>();
        for (GalleryDataItemBean bean : AnswerDataUtils.getGalleryPosition()) {
            if (bean.getList() == null) {

                // An entry with no child list uses the card item at its position as it is. A
                // position that is not a number makes parseInt throw NumberFormatException.
                cardlist.add(AnswerDataUtils.getAnswerItem(Integer.parseInt(bean.getPosition())));
            } else {
                AnswerCardParentItemBean itemBean = AnswerDataUtils.getAnswerItem(Integer.parseInt(bean.getPosition()));
                // For an entry with a child list, a copy with its own empty child list is built,
                // so the source item's children are read but not changed.
                AnswerCardParentItemBean cardItemBean = new AnswerCardParentItemBean();
                cardItemBean.setL(new ArrayList<AnswerCardItemBean>());
                cardItemBean.setPosition(itemBean.getPosition());
                cardItemBean.setS(itemBean.getS());
                cardItemBean.setC(itemBean.getC());
                cardItemBean.setT(itemBean.getT());
                cardItemBean.setI(itemBean.getI());
                cardItemBean.setSc(itemBean.getSc());
                for (int i = 0; i < bean.getList().size(); i++) {
                    // Each string in the entry's list is an index into the source item's children,
                    // so a list of 0 and 2 keeps children 0 and 2 in that order.
                    AnswerCardItemBean itemBean2 = itemBean.getL().get(Integer.parseInt(bean.getList().get(i)));
                    cardItemBean.getL().add(itemBean2);
                }
                cardlist.add(cardItemBean);
            }

        }
        cardViewAdapter.refresh(cardlist);
    }

    @OnClick({R.id.answer_card_pop_gray_background, R.id.answer_card_pop_close_pop_btn
            , R.id.answer_card_pop_finsh_btn, R.id.answer_card_pop_content_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_card_pop_close_pop_btn:
                mInstance.dismiss();
                break;
            case R.id.answer_card_pop_finsh_btn:
                // The popup closes before onFinshExam is called.
                mInstance.dismiss();
                if (onCallbackListener != null) {
                    onCallbackListener.onFinshExam();
                }
                break;
            case R.id.answer_card_pop_content_layout:

                mInstance.dismiss();
                break;
            case R.id.answer_card_pop_gray_background:

                mInstance.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示显示窗口
     */
    public void showPopUpWindow(View view, int parentPosition, int childPosition) {
        // parentPosition is zero-based, so 0 with 20 cards shows 1/20.
        progressText.setText((parentPosition + 1) + "" + "/" + cardlist.size());
        mInstance.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cardViewAdapter.setChooseIndex(parentPosition, childPosition);

    }

}
