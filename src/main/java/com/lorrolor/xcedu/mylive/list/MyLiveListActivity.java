/*
 * Shows the user's live lessons in a paged, pull-to-refresh list. A refresh or load-more sets page
 * and calls loadData, and the isRefresh flag lets only one list request run at a time. The
 * presenter answers through GetMyLiveSuccess or GetMyLiveError, which replace or append rows and
 * decide whether more pages may load. Tapping join on an item shows a loading dialog and asks the
 * presenter to join. A successful join calls adapter.changeStatus, which updates the row that was
 * tapped.
 */
package com.lorrolor.xcedu.mylive.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.mvp.model.MyLiveModel;
import com.lorrolor.xcedu.mvp.presenter.MyLivePresenter;
import com.lorrolor.xcedu.mylive.PolyvLiveUtil;
import com.lorrolor.xcedu.utils.DialogUtil;

/**
 * Description 我的直播列表
 */
public class MyLiveListActivity extends BaseActivity implements
        MyLiveContract.ListView,
        MyLiveContract.JoinView {

    /**
     * Rows requested per page, and the unit that page counts in.
     */
    private static final int DEFULT_PAGESIZE = 20;
    @BindView(R.id.my_live_list_activity_listview)
    ShimmerRecyclerView listview;
    @BindView(R.id.my_live_list_activity_refresh)
    XRefreshView refresh;
    @BindView(R.id.my_live_list_activity_empty)
    ImageView empty;
    private MyLivePresenter presenter;
    private Context mContext;
    private LiveListAdapter adapter;
    /**
     * One-based page number sent with the next list request.
     */
    private int page = 1;
    /**
     * Page reached before the latest refresh, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True while a list request is in flight, and cleared by both result callbacks.
     */
    private boolean isRefresh;

    /**
     * Created on the first join and reused for later ones.
     */
    private AlertDialog mShowDialog;

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, MyLiveListActivity.class));
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_live_list_activity);
        // Binding must come first because initView and initListener use the bound views.
        ButterKnife.bind(this);
        mContext = this;


        // initView creates the adapter that initListener attaches to, and initData starts the
        // first refresh only after the presenter exists.
        initView();
        initData();
        initListener();
    }

    public void initView() {
        setGridLayoutManger(mContext, listview, 1);

        adapter = new LiveListAdapter(mContext);
        listview.setAdapter(adapter);
        // The placeholder shimmer stays until the first page arrives in GetMyLiveSuccess.
        listview.showShimmerAdapter();

        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(empty);
    }

    public void initData() {
        presenter = new MyLivePresenter();
        presenter.initListView(new MyLiveModel(), this);
        presenter.initJoinView(new MyLiveModel(), this);
        // Starting a refresh calls onRefresh, which loads page 1.
        refresh.startRefresh();
    }

    public void initListener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh gesture during a running request is ignored, so page is left as it is.
                if (isRefresh) {
                    return;
                }
                // Saving the old page lets a failed refresh go back to it: from page 3, a refresh
                // sets page 1, and a failure restores 3.
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                loadData();
            }
        });
        adapter.setItemListener(new LiveListAdapter.ItemListener() {
            @Override
            public void onClick(int roomId) {
                if (mShowDialog == null) {
                    mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources()
                            .getString(R.string.loading));
                } else {
                    mShowDialog.show();
                }
                presenter.requestJoinLive(mContext, roomId);
            }

            @Override
            public void gotoLive(String channeid) {
                PolyvLiveUtil.gotoLive(MyLiveListActivity.this, channeid);
            }
        });
    }

    public void loadData() {
        // Only one list request runs at a time, and isRefresh stays true until a result callback
        // clears it.
        if (isRefresh) {
            return;
        }
        // The empty view is hidden while loading and is shown again only when page 1 comes back
        // empty.
        refresh.enableEmptyView(false);
        isRefresh = true;
        presenter.requestMyLiveList(mContext, MyAppliction.getInstance().getSubjectDefultId(), page, DEFULT_PAGESIZE);
    }


    @Override
    public void GetMyLiveSuccess(LiveResponseBean data) {

        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 replaces the whole list. Later pages add their rows at the end, and an empty
        // later page changes nothing.
        if (page == 1) {
            listview.hideShimmerAdapter();
            if (data.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                adapter.refresh(data.getDatas());
            } else {
                refresh.enableEmptyView(true);
                adapter.clear();
            }
        } else {
            if (data.getDatas().size() > 0) {
                adapter.append(data.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // More pages may load while the server total differs from the rows held: with a total of
        // 45, pages of 20 allow loading after 20 and 40 rows and stop at 45.
        refresh.setPullLoadEnable(data.getTotal().getTotal() != adapter.getDatas().size());
    }

    @Override
    public void GetMyLiveError(String error) {
        T_ERROR(mContext,error);
        refresh.stopRefresh();
        isRefresh = false;
        // Undoes the increment from the failed load-more, or goes back to the page reached before
        // a failed refresh, but never drops below page 1.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        // Catches a zero or negative result so the next request never asks for a page below 1.
        if (page <= 0) {
            page = 1;
        }
    }

    @Override
    public void JoinMyLiveSuccess(CommonStatusResponseBean data) {
        dismissDialog();
        // An empty response only closes the dialog, leaving the row unchanged.
        if (data == null || data.getData() == null) return;
        // Status 1 counts as joined and updates the tapped row. Any other status shows the
        // server's message.
        if (data.getData().getStatus() == 1) {
            adapter.changeStatus();
        } else {
            T_ERROR(mContext,data.getData().getMessage());
        }

    }

    @Override
    public void JoinMyLiveError(String error) {
        T_ERROR(mContext,error);
        dismissDialog();
    }


    public void dismissDialog() {
        // Dismissing the dialog after the activity has begun finishing is skipped, and so is the
        // case where no dialog was ever created.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();

        }
    }
}
