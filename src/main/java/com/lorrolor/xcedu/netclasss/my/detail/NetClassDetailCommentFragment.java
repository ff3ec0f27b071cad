/*
 * Shows the comment list for one video inside a course detail screen, lets the user post a new
 * comment from a bottom popup, and updates the row of a comment opened on the reply screen when
 * events report a change to it. setData supplies the video id and loads the first page through the
 * presenter. The presenter answers through the NetVideoEvalueView callbacks, which fill the list
 * the adapter renders and set the XRefreshView footer state. The isRefresh flag lets only one list
 * request run at a time. Sticky EventBus events say which comment was opened and what changed on
 * it, so that row can be patched in place.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.net.NetMyBookEvaleAdapter;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.event.EvalueTwoEvent;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.mvp.model.NetVideoEvalueModelImple;
import com.lorrolor.xcedu.mvp.presenter.NetVideoEvaluePresenter;
import com.lorrolor.xcedu.mvp.view.NetVideoEvalueView;
import com.lorrolor.xcedu.ui.EvalueTwoActivity;
import com.lorrolor.xcedu.utils.KeyboardUtil;
import com.lorrolor.xcedu.utils.L;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.vo.EvalueNewVo;
import com.lorrolor.xcedu.weight.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情评论
 */
public class NetClassDetailCommentFragment extends BaseFragment implements View.OnClickListener, NetVideoEvalueView {

    private Context mContext;
    private RecyclerView mRlvSpecaContent;
    /**
     * Raw list shared by reference with the adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private List mArrary;

    private NetMyBookEvaleAdapter adapter;
    private XRefreshView mXrfvSpecaRefresh;
    /**
     * True while a first-page or load-more request is pending; new list requests are dropped until
     * a RequestEvalue or Evalue error or success callback sets it back to false.
     */
    private boolean isRefresh;
    private long lastRefreshTime;
    private TextView mTvNetEmptyContent;
    private NetVideoEvaluePresenter mPresenter;
    private ImageView mIvNetBookSend;
    private TextView mEtNetBookEvalue;
    private RelativeLayout mRlRootMybook;
    private CommonPopupWindow inputEvaluePop;
    /**
     * Id of the video whose comments are shown; an empty value or "-1" means no video is chosen,
     * and posting is refused.
     */
    private String mVideoId;
    //做个记号
    private int mCommentId = 0;
    /**
     * Adapter position of that same comment, paired with mCommentId so a later RefreshCommentEvent
     * updates the right row.
     */
    private int gotoCommentPosition;

    @Override
    protected void initCreateView(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: the presenter must exist before setData can load, the list must exist
        // before the adapter wraps it, and the adapter must exist before initXrfresh gives it a
        // footer view.
        initView(view);

        initData();

        clearData();

        bindAdapterData();

        initXrfresh();
    }

    /**
     * Must be called after the view is created, because loading uses the presenter built in
     * initData; if a request is still pending, the new id is stored but loadNewData returns
     * without fetching it.
     */
    public void setData(String videoId) {
        mVideoId = videoId;
        loadNewData();
    }

    private void initData() {
        mPresenter = new NetVideoEvaluePresenter(new NetVideoEvalueModelImple(), this);
    }

    private void loadNewData() {
        if (isRefresh) return;
        isRefresh = true;
        // The second argument is 0 for the first page, where LoadMoreData passes the number of
        // items already shown.
        mPresenter.requestVideoEvalueNew(mContext, 0, "video", mVideoId);
    }

    private void bindAdapterData() {
        setGridLayoutManger(mContext, mRlvSpecaContent, 1);
        adapter = new NetMyBookEvaleAdapter(mContext, mArrary);
        mRlvSpecaContent.setAdapter(adapter);
        // Tapping a row opens the reply screen with the comment's target id and id as strings, and
        // records the comment id and position so onChangeComment can find the row when the reply
        // screen reports changes.
        adapter.setClickListener((bean,postion) -> {

            Intent intent = EvalueTwoActivity.newInstance(mContext, String.valueOf(bean.getTargetid()), String.valueOf(bean.getId()), "vc", "video");
            startActivity(intent);
            mCommentId = bean.getId();
            gotoCommentPosition = postion;
        });
    }

    private void initXrfresh() {
        mXrfvSpecaRefresh.restoreLastRefreshTime(lastRefreshTime);
        mXrfvSpecaRefresh.setPullLoadEnable(true);
        // Load-more fires by itself once the list reaches its end, which leads to LoadMoreData
        // through onLoadMore.
        mXrfvSpecaRefresh.setAutoLoadMore(true);
        //下拉刷新不可用
        mXrfvSpecaRefresh.setPullRefreshEnable(false);
        mXrfvSpecaRefresh.setEmptyView(mTvNetEmptyContent);
        //设置上拉加载更多View
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));

        mXrfvSpecaRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /**
             * @param isPullDown true下拉刷新，false上拉加载
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                loadNewData();
            }

            //上拉加载
            @Override
            public void onLoadMore(boolean isSilence) {
                LoadMoreData();
            }
        });
    }

    /**
     * 数据加载前提判断
     */
    private void LoadMoreData() {

        if (isRefresh) return;
        isRefresh = true;
        // Passes the adapter's item count, for example 20 after two full pages, where the first
        // page request passes 0.
        mPresenter.requestVideoEvalueNewMore(mContext, adapter.getAdapterItemCount(), "video", mVideoId);

    }

    private void initView(View view) {

        mContext = getActivity();

        mRlvSpecaContent = (RecyclerView) view.findViewById(R.id.rlv_speca_content);

        mXrfvSpecaRefresh = (XRefreshView) view.findViewById(R.id.xrfv_speca_refresh);
        mTvNetEmptyContent = (TextView) view.findViewById(R.id.tv_net_empty_content);
        mIvNetBookSend = (ImageView) view.findViewById(R.id.iv_net_book_send);
        // The send icon, empty text and root layout also get this fragment as their click
        // listener, but onClick acts only on the input text view.
        mIvNetBookSend.setOnClickListener(this);
        mTvNetEmptyContent.setOnClickListener(this);
        // This field is a TextView that only opens the popup; the text itself is typed into the
        // popup's EditText.
        mEtNetBookEvalue = (TextView) view.findViewById(R.id.et_net_book_evalue);
        mEtNetBookEvalue.setOnClickListener(this);
        mRlRootMybook = (RelativeLayout) view.findViewById(R.id.rl_root_mybook);
        mRlRootMybook.setOnClickListener(this);
    }


    @Override
    protected int initInflateView() {
        return R.layout.net_class_detail_comment_fragment;
    }


    /**
     * 清空集合
     */
    private void clearData() {
        // An existing list is cleared instead of replaced, so the adapter built in bindAdapterData
        // keeps rendering the same instance.
        if (mArrary == null) {
            mArrary = new ArrayList();
        } else {
            mArrary.clear();
        }
    }

    /**
     * 给集合中增加数据
     *
     * @param datas
     */
    private void addListData(List<?> datas) {
        // A null or empty page leaves the list untouched.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (mArrary == null) {
            clearData();
        }
        mArrary.addAll(datas);
    }

    /**
     * 获取当前页面
     *
     * @return
     */
    private int getNowPage() {
        //获取当前页面数
        if (mArrary == null || mArrary.isEmpty()) {
            return 0;
        }

        // Counts pages of 10. For example, 25 items are 2 full pages plus 1 partial page, so 3; 20
        // items give exactly 2; an empty list gives 0.
        if (mArrary.size() % 10 == 0) {
            return mArrary.size() / 10;
        } else {
            return mArrary.size() / 10 + 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.et_net_book_evalue:
                // The popup opens only once a video is chosen; an empty id or "-1" shows a prompt
                // instead.
                if (StringUtil.isEmpty(mVideoId) || mVideoId.equals("-1")) {
                    com.lorrolor.xcedu.utils.T.showToast(mContext, "请选择播放视频，再来评价");
                    return;
                }
                showAnswerCardResultLayout();
                break;

        }
    }


    /**
     * 提交评价
     */
    private void submitEvalue(String content) {
        if (StringUtil.isEmpty(mVideoId) || mVideoId.equals("-1")) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "请选择播放视频，再来评价");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, getStrWithId(mContext, R.string.content_is_empty));
            return;
        }

        mPresenter.submitEvalue(mContext, mVideoId, content,null);
    }

    @Override
    public void EvalueOneSuccess(String json) {

    }

    @Override
    public void EvalueOneError(String json) {
        // Stops the refresh animation and releases the request guard so the next load can go out.
        mXrfvSpecaRefresh.stopRefresh();
        isRefresh = false;
        com.lorrolor.xcedu.utils.T.showToast(mContext, getStrWithId(mContext, R.string.net_error));
    }

    @Override
    public void EvalueMoreSuccess(String json) {

    }

    @Override
    public void EvalueMoreError(String json) {
        // Passing false leaves more loading possible, so the same page can be requested again.
        mXrfvSpecaRefresh.setLoadComplete(false);
        isRefresh = false;
        com.lorrolor.xcedu.utils.T.showToast(mContext, getStrWithId(mContext, R.string.net_error));
    }

    @Override
    public void SubmitEvalueSuccess(String json) {
        // The new comment is accepted only when the response parses, has data and reports status
        // 1; any other status shows the server's own message instead.
        CommentResponseBean bean = new Gson().fromJson(json,CommentResponseBean.class);
        if(bean==null){
            T_ERROR(mContext);
            return;
        }
        if(bean.getData()==null){
            T_ERROR(mContext);
            return;
        }
        if(bean.getData().getStatus()!=1){
            T_ERROR(mContext,bean.getData().getMessage());
            return;
        }
        mEtNetBookEvalue.setText("");
        com.lorrolor.xcedu.utils.T.showToast(mContext, "评论成功");
        /*更新评论集合*/
        EvalueNewVo.DatasBean vo = new EvalueNewVo.DatasBean();
        // Copies the returned comment field by field into the same item type the list holds.
        vo.setCommentcount(bean.getData().getComment().getCommentcount());
        vo.setCommentid(bean.getData().getComment().getCommentid());
        vo.setContent(bean.getData().getComment().getContent());
        vo.setCreatetime(bean.getData().getComment().getCreatetime());
        vo.setHeadicon(bean.getData().getComment().getHeadicon());
        vo.setId(bean.getData().getComment().getId());
        vo.setIsadmin(bean.getData().getComment().isIsadmin());
        vo.setIssupport(bean.getData().getComment().isIssupport());
        vo.setMemberid(bean.getData().getComment().getMemberid());
        vo.setNickname(bean.getData().getComment().getNickname());
        vo.setSupportcount(bean.getData().getComment().getSupportcount());
        vo.setTargetid(bean.getData().getComment().getTargetid());
        // Inserting at index 0 puts the new comment first without reloading the list.
        mArrary.add(0,vo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SubmitEvalueError(String json) {
        com.lorrolor.xcedu.utils.T.showToast(mContext, mContext.getResources().getString(R.string.net_error));
        L.e("视频评价" + json);
    }

    @Override
    public void RequestEvalueNewSuccess(String json) {
        mXrfvSpecaRefresh.stopRefresh();
        isRefresh = false;
        L.e("视频评价" + json);

        Gson gson = new Gson();
        EvalueNewVo vo = gson.fromJson(json, EvalueNewVo.class);
        // A code of 200 replaces the list with this page; any other code keeps the old rows and
        // shows a network error.
        if (vo.getStatus().getCode() == 200) {
            List<EvalueNewVo.DatasBean> beanList = vo.getDatas();
            // Clearing happens before the empty check, so a reload that returns no comments
            // empties the list and marks loading finished.
            clearData();

            if (beanList == null || beanList.isEmpty()) {
                mXrfvSpecaRefresh.setLoadComplete(true);
                adapter.notifyDataSetChanged();
                return;
            }

            addListData(beanList);
            // A full page suggests more may follow: 10 rows keep load-more open, while 7 rows mark
            // it complete.
            if (!mArrary.isEmpty() && mArrary.size() % 10 == 0) {
                mXrfvSpecaRefresh.setPullLoadEnable(true);
                mXrfvSpecaRefresh.setLoadComplete(false);
            } else {
                mXrfvSpecaRefresh.setLoadComplete(true);
            }
            // The server total overrides that guess: with a total of 20 and 20 rows loaded,
            // loading stops even though 20 is a multiple of 10.
            if (vo.getTotal().getTotal() == mArrary.size()) {
                mXrfvSpecaRefresh.setLoadComplete(true);
            }

            adapter.notifyDataSetChanged();
        } else {
            isRefresh = false;
            L.e(vo.getStatus().getMessage());

            com.lorrolor.xcedu.utils.T.showToast(mContext, getStrWithId(mContext, R.string.net_error));
        }
    }

    @Override
    public void RequestEvalueNewError(String json) {
        /*失败*/
        mXrfvSpecaRefresh.stopRefresh();
        isRefresh = false;

        T_ERROR(mContext);
    }

    @Override
    public void RequestEvalueMoreNewSuccess(String json) {
        isRefresh = false;
        L.e("视频评价vodie" + json);
        L.e(getNowPage() + "集合长度" + mArrary.size());
        Gson gson = new Gson();
        EvalueNewVo vo = gson.fromJson(json, EvalueNewVo.class);
        // New rows are appended after the existing ones; an empty page marks loading finished and
        // keeps what is already shown.
        if (vo.getStatus().getCode() == 200) {

            List<EvalueNewVo.DatasBean> beanList = vo.getDatas();
            if (beanList == null || beanList.isEmpty()) {
                mXrfvSpecaRefresh.setLoadComplete(true);
                adapter.notifyDataSetChanged();
                return;
            }

            addListData(beanList);

            // Same rule as for the first page, applied to the whole list: 10 more rows after 10
            // make 20 and keep loading open, while 5 more make 15 and stop it.
            if (!mArrary.isEmpty() && mArrary.size() % 10 == 0) {
                mXrfvSpecaRefresh.setLoadComplete(false);
                mXrfvSpecaRefresh.setPullLoadEnable(true);
            } else {
                mXrfvSpecaRefresh.setLoadComplete(true);
            }
            if (vo.getTotal().getTotal() == mArrary.size()) {
                mXrfvSpecaRefresh.setLoadComplete(true);
            }

            adapter.notifyDataSetChanged();

        } else {
            isRefresh = false;
            // Non-200 codes leave loading open so the same page can be requested again.
            mXrfvSpecaRefresh.setLoadComplete(false);

            L.e(vo.getStatus().getMessage());

            com.lorrolor.xcedu.utils.T.showToast(mContext, getStrWithId(mContext, R.string.net_error));
        }
    }

    @Override
    public void RequestEvalueMoreNewError(String json) {
        mXrfvSpecaRefresh.setLoadComplete(false);
        isRefresh = false;
        T_ERROR(mContext);
    }

    /**
     * 弹框
     */
    private void showAnswerCardResultLayout() {

        // A fresh popup is built on each open, and its EditText and button live only in this
        // instance.
        inputEvaluePop = new CommonPopupWindow(mContext, R.layout.item_input_layout
                , ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) {
            private EditText mEtSubmitEvalue;
            private Button mBtnSubmit;

            @Override
            protected void initView() {
                View view = getContentView();

                mEtSubmitEvalue = (EditText) view.findViewById(R.id.et_submit_evalue);
                mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
            }

            @Override
            protected void initEvent() {
                // Raises the soft keyboard for the popup's field as soon as its events are wired.
                Utils.showSoftInputFromWindow(getActivity(), mEtSubmitEvalue);
                mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed right after this call whatever submitEvalue
                        // decides; a rejected empty text shows only its toast.
                        NetClassDetailCommentFragment.this.submitEvalue(getTextStr(mEtSubmitEvalue));
                        inputEvaluePop.getPopupWindow().dismiss();
                    }
                });

                KeyboardUtil instance = KeyboardUtil.getInstance();
                instance.setEditTextSendKey(mEtSubmitEvalue);
                // The keyboard's send key takes the same submit-and-dismiss path as the button.
                instance.setSendClickListener(new KeyboardUtil.onKeySendClickListener() {
                    @Override
                    public void onSendClickListener() {
                        NetClassDetailCommentFragment.this.submitEvalue(getTextStr(mEtSubmitEvalue));
                        inputEvaluePop.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Any dismissal restores full background brightness, undoing the 0.5
                        // dimming set when the popup is shown.
                        inputEvaluePop.setBackgroundAlpha(1.0f);
                    }
                });

            }

        };
        inputEvaluePop.showAtLocation(mRlRootMybook,
                Gravity.BOTTOM, 0, 0);
        inputEvaluePop.setBackgroundAlpha(0.5f);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only once even if onStart runs again; sticky events posted earlier are
        // delivered right away on registration, on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, so events no longer reach the adapter once its
        // RecyclerView is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvalueTwoEvent(EvalueTwoEvent event) {
        // Replaces the comment id and position recorded by a row click with the ones the reply
        // screen reports.
        mCommentId = event.getBean().getId();
        gotoCommentPosition = event.getPosition();
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeComment(RefreshCommentEvent event) {
        // Acts only for the comment last opened: type 2 passes the event's bean to that row, type
        // 3 passes the event's isSupper flag, and other types are ignored.
        if(mCommentId==event.getQuestionid()){
            if(event.getType()==2){
                adapter.changeDatas(gotoCommentPosition,event.getBean());
            }else  if(event.getType()==3){
                adapter.uploadSuper(gotoCommentPosition,event.isSupper());
            }
        }
    }
}
