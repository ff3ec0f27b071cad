/*
 * Shows an answer card as a bottom popup: a six-column grid of card items loaded through a
 * presenter, with a progress line, themed colours, and close and finish buttons. initData starts
 * the load. On success the result is written into the shared AnswerDataUtils card list, the
 * listener gets the exam time, and the adapter is refreshed from that same list, which the grid's
 * span lookup also reads by position. showPopUpWindow needs that list to be loaded and marks the
 * current item. Picking an item or the finish button reports to the OnCallbackListener and
 * dismisses the window.
 */
package com.lorrolor.xcedu.questionbank.answer.card;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.mvp.contract.AnswerCardContract;
import com.lorrolor.xcedu.mvp.model.AnswerCardModel;
import com.lorrolor.xcedu.mvp.presenter.AnswerCardPresenter;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.T;

/**
 * 答案卡pop
 */
public class AnswerCardPopWindow implements AnswerCardContract.View {
    protected Context mContext;
    /**
     * Created in the constructor around contentView with focusable set to true, so while shown it
     * takes key input such as back.
     */
    protected PopupWindow mInstance;
    protected View contentView;
    private CardViewAdapter cardViewAdapter;
    private AnswerCardPresenter presenter;
    /**
     * Optional; every use checks it for null, so the window also works with no listener set.
     */
    private OnCallbackListener onCallbackListener;

    /**
     * These annotated fields are filled by ButterKnife.bind in initView and stay null until then.
     */
    @BindView(R.id.answer_card_pop_bg_layout)
    LinearLayout bgLayout;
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
    @BindView(R.id.answer_card_recycler)
    RecyclerView recycler;


    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public AnswerCardPopWindow(Context mContext) {
        this.mContext = mContext;
        // Inflated with no parent; the PopupWindow below gives it full width and wrapped height.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.answer_card_popup_window_layout, null, false);

        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // initView binds the annotated fields before anything touches them; initWindow only
        // configures the popup itself.
        initView();
        initWindow();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Must come before changeViewColor and the recycler setup, which dereference the bound
        // views.
        ButterKnife.bind(this, contentView);
        changeViewColor();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        // Span sizes are read from the shared card list, not from the adapter, so both must hold
        // the same items in the same order for positions to line up.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AnswerCardParentItemBean itemBean = AnswerDataUtils.getCardlist().get(position);
                // Only value 5 takes a full row; any other value, listed or not, takes one of six
                // columns. For example, one 5 item followed by eight others gives one full row,
                // then a row of six, then a row of two.
                int t = itemBean.getT();
                switch (t) {
                    case 5:
                        //跨满6列
                        return 6;
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        //每项占6列中的1列
                        return 1;
                    default:
                        return 1;
                }
            }
        });

        recycler.setLayoutManager(gridLayoutManager);
        cardViewAdapter = new CardViewAdapter(mContext);
        recycler.setAdapter(cardViewAdapter);
        // The listener is told the tapped indices before the window is dismissed.
        cardViewAdapter.setOnItemListener(new CardViewAdapter.OnItemListener() {
            @Override
            public void onClick(int parentIndex, int tIndex) {
                if (onCallbackListener != null) {
                    onCallbackListener.onItem(parentIndex, tIndex);
                }
                mInstance.dismiss();
            }
        });
    }

    /**
     * 改变View 颜色
     */
    public void changeViewColor() {
        // Only reads the manager's current values, so calling it again re-applies whatever colours
        // and shapes it returns at that time.
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        bgLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        progressText.setTextColor(colorManger.getmTextTitleColor());
        sureTipText.setTextColor(colorManger.getmTextFuColor());
        errTipText.setTextColor(colorManger.getmTextFuColor());
        louTipText.setTextColor(colorManger.getmTextFuColor());
        closePopBtn.setTextColor(colorManger.getmTextTitleColor());
        closePopBtn.setBackgroundResource(colorManger.getCardviewBtnShape());
        finshBtn.setTextColor(colorManger.getmTextTitleColor());
        finshBtn.setBackgroundResource(colorManger.getCardviewBtnShape());
        lineView.setBackgroundColor(colorManger.getmCutLineColor());
    }
    /**
     * 初始化Window
     */
    private void initWindow() {
        // A fully transparent background drawable is set so the popup handles touches outside
        // itself; with setOutsideTouchable, a tap outside its bounds dismisses it.
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }


    /**
     * 初始化数据
     */
    public void initData(int bid, int mid, int types, int testpid, long finishtime, boolean finished) {
        // A new presenter is made on each call, so repeated calls start separate requests, each
        // reporting back to this window. The arguments are passed on in a different order from
        // this method's own: bid, types, testpid, mid.
        presenter = new AnswerCardPresenter();
        presenter.initModelView(new AnswerCardModel(), this);
        presenter.getAnswerCard(mContext, bid, types, testpid, mid, finishtime, finished);
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.answer_card_pop_close_pop_btn, R.id.answer_card_pop_finsh_btn, R.id.answer_card_pop_gray_background, R.id.answer_card_pop_content_layout})
    public void onViewClicked(View view) {
        // Three ids only dismiss. The finish button dismisses before notifying, so the listener
        // runs with the card already closed.
        switch (view.getId()) {
            case R.id.answer_card_pop_close_pop_btn:
            case R.id.answer_card_pop_gray_background:
            case R.id.answer_card_pop_content_layout:
                mInstance.dismiss();
                break;
            case R.id.answer_card_pop_finsh_btn:
                mInstance.dismiss();
                if (onCallbackListener != null) {
                    onCallbackListener.onFinshExam();
                }
                break;
        }
    }


    @Override
    public void GetAnserCardSuccess(AnswerCardListResponseBean bean) {
        // A null response, data or card list is ignored: the shared data, the callback and the
        // adapter are all left as they were.
        if (bean != null && bean.getData() != null && bean.getData().getCardlist() != null) {
            // The shared list is refreshed before the adapter, so the span lookup and the adapter
            // see the same items.
            AnswerDataUtils.refreshData(bean.getData().getCardlist());
            if (onCallbackListener != null) {
                onCallbackListener.onLoadData(true, bean.getData().getExamtime());
            }
            cardViewAdapter.refresh(AnswerDataUtils.getCardlist());
        }
    }

    @Override
    public void GetAnserCardError(String msg) {
        // On error the listener gets false and a time of 0, and any previously loaded card data
        // stays in place.
        LogUtil.e("GetAnserCardError", msg);
        if (onCallbackListener != null) {
            onCallbackListener.onLoadData(false, 0);
        }
    }

    /**
     * 显示pop
     *
     * @param view
     * @param parent  大的
     * @param parentT 一级下面的
     */
    public void showPopUpWindow(View view, int parent, int parentT) {
        // With no loaded card list the popup is not shown; a message is passed to T.showToast
        // instead.
        if (AnswerDataUtils.getCardlist() == null) {
            T.showToast(mContext, "答题卡数据异常！");
            return;
        }
        // parent is zero-based, so parent 0 with 20 entries reads "1/20".
        progressText.setText(((parent + 1) + "/" + AnswerDataUtils.getCardlist().size()));
        mInstance.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The chosen indices are passed to the adapter after the window is shown.
        cardViewAdapter.setChooseIndex(parent, parentT);
    }

    /**
     * Implemented by the host: it gets the load result with the exam time, the picked parent and
     * inner indices, and the request to finish the exam.
     */
    public interface OnCallbackListener {
        void onLoadData(boolean isSuccess, long times);

        void onItem(int parentIndex, int tIndex);

        void onFinshExam();//结束考试
    }
}
