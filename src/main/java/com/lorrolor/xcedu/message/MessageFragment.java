/*
 * Shows one tab's message list, pages it through the presenter and clears it on request.
 * newInstance stores the tag id in the arguments and onCreate reads it back. initCreateView then
 * binds views, sets up the list, creates the presenter and asks for page 1. loadData sends a
 * request only while isRefresh is false; GetMessageSuccess and GetMessageError reset that flag and
 * then either fill the adapter or roll back page. delMsg, called by the hosting screen, sends the
 * ids of all loaded messages for deletion, and DelMessageSuccess empties the list and reloads when
 * more may exist.
 */
package com.lorrolor.xcedu.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.mvp.contract.MessageContract;
import com.lorrolor.xcedu.mvp.model.MessageModel;
import com.lorrolor.xcedu.mvp.presenter.MessagePresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;

/**
 * <pre>
 *     desc   : 消息列表页面
 * </pre>
 */
public class MessageFragment extends BaseFragment implements MessageContract.GetMsgView, MessageContract.DelMsgView {

    private MessagePresenter presenter;
    @BindView(R.id.message_fragment_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.message_fragment_empty)
    ImageView empty;
    @BindView(R.id.message_fragment_refresh)
    XRefreshView refresh;
    private MessageListAdapter mAdapter;

    /**
     * Read from the arguments and sent with every load and delete request; tag 3 also turns on
     * avatars in the list.
     */
    private int mTagId;
    /**
     * Page to request next, starting at 1.
     */
    private int page = 1;
    /**
     * Page held before a pull-to-refresh reset page to 1, so a failed refresh can return to it.
     */
    private int pageBeforeRefresh = 1;

    /** 判断是否正常刷新中 */
    private boolean isRefresh;

    /**
     * Number of messages asked for per page.
     */
    private static final int DEFULT_PAGESIZE = 20;

    private Context mContext;

    @BindView(R.id.message_fragment_root)
    LinearLayout rootView;

    public static MessageFragment newInstance(int tagId){
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so onCreate can read the tag id back, also when the fragment is
        // recreated.
        bundle.putInt("tagid",tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mTagId = getArguments().getInt("tagid");
        }
    }

    private AlertDialog mShowDialog;

    @Override
    protected void initCreateView(View mRootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        // initView must run before initData because the load callbacks use the adapter and refresh
        // view created there.
        initView();
        initData();
        initLinstener();
    }

    @Override
    protected int initInflateView() {
        return R.layout.message_fragment_layout;
    }

    public void initView() {

        setGridLayoutManger(mContext, recycler, 1);

        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        // The empty image is registered here but is shown only once enableEmptyView(true) is
        // called after an empty first page or a clear.
        refresh.setEmptyView(empty);
        mAdapter = new MessageListAdapter(mContext);
        if(mTagId == 3){
            mAdapter.setShowHead(true);
        }
        recycler.setAdapter(mAdapter);
        // Placeholder shimmer rows stay until a first page arrives; GetMessageSuccess hides them
        // only when page is 1.
        recycler.showShimmerAdapter();
    }

    public void initData() {
        presenter = new MessagePresenter();
        presenter.initGetMsgView(new MessageModel(),this);
        // One presenter serves both the list view and the delete view, each with its own model.
        presenter.initDelmMsgView(new MessageModel(),this);
        loadData();
    }

    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh during a pending request is ignored, leaving page and
                // pageBeforeRefresh untouched.
                if(isRefresh){
                    return;
                }
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances first so loadData asks for the next page; GetMessageError steps it back
                // if the request fails.
                page++;
                loadData();
            }
        });

    }

    public void loadData() {
        if(isRefresh){
            return;
        }
        // The empty view is hidden while a request is in flight.
        refresh.enableEmptyView(false);
        // Set before the request so another load or refresh started before a result arrives is
        // ignored.
        isRefresh = true;
        presenter.requestMessage(mContext,mTagId,page,DEFULT_PAGESIZE);
    }

    @Override
    public void GetMessageSuccess(MessageResponseBean responseBean) {
        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 replaces the list, or empties it and shows the empty view; later pages only
        // append, and an empty later page leaves the list as it is.
        if(page == 1){
            recycler.hideShimmerAdapter();
            if(responseBean.getDatas().size() > 0){
                refresh.enableEmptyView(false);
                mAdapter.refresh(responseBean.getDatas());
            }else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        }else {
            if(responseBean.getDatas().size() > 0){
                mAdapter.append(responseBean.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on while the server total exceeds the items held. Example: with a total
        // of 45 and 40 loaded it stays on; once the next page adds 5, 45 is not above 45 and it
        // turns off.
        refresh.setPullLoadEnable(responseBean.getTotal().getTotal()>mAdapter.getDatas().size());
    }

    @Override
    public void GetMessageError(String error_msg) {
        T_ERROR(mContext,error_msg);
        refresh.stopRefresh();
        isRefresh = false;
        // Undoes the load-more step, or goes back to the page reached before a failed refresh. It
        // is floored at 1 so a failed first page retries page 1.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        if(page <= 0){
            page = 1;
        }
    }

    /**
     * 清空当前标签消息列表
     * */
    public void delMsg(){
        /** 如果为空就不请求删除 */
        if(mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()){
            com.lorrolor.xcedu.utils.T.showToast(mContext,"当前没有可删除的消息！");
            return;
        }
        // The loading dialog is created once and reused for later deletes.
        if(mShowDialog ==null){
            mShowDialog = DialogUtil.showDialog(mContext ,"",mContext.getResources().getString(R.string.loading));

        }else {
            mShowDialog.show();
        }
        // Sends the ids of every loaded item across all fetched pages, not only the rows on
        // screen.
        presenter.deleteMessage(mContext,mTagId,mAdapter.getIds());
    }

    @Override
    public void DelMessageSuccess(CommonStatusResponseBean responseBean) {
        dismissDialog(mShowDialog);
        // A null response or null data is reported and leaves the list unchanged.
        if(responseBean == null){
            T_ERROR(mContext);
            return;
        }
        if(responseBean.getData() == null){
            T_ERROR(mContext,responseBean.getStatus().getMessage());
            return;
        }
        // Status 1 means the list was cleared; an empty server message falls back to a default
        // success text before the list is emptied.
        if(responseBean.getData().getStatus() == 1){
            T_ERROR(mContext,StringUtil.isEmpty(responseBean.getData().getMessage())?"清空成功":responseBean.getData().getMessage());
            mAdapter.clear();
            // If load-more was still on, more messages may exist beyond the loaded pages, so
            // loading restarts from page 1; otherwise the empty view is shown.
            if(refresh.getPullLoadEnable()){
                refresh.enableEmptyView(false);
                pageBeforeRefresh = 1;
                page = 1;
                loadData();
            }else {
                refresh.enableEmptyView(true);
            }
        }else {
            T_ERROR(mContext,responseBean.getData().getMessage());
        }

    }

    @Override
    public void DelMessageError(String error_msg) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext,error_msg);
    }
}
