/*
 * Shows the user's live sessions as a paged, pull-to-refresh list and lets an item be joined.
 * Pull-down and load-more change page and call loadData, which asks MyCenterPresenter for one
 * page; the answer arrives in MyLiveSuccess or MyLiveError, which clear the isRefresh guard and
 * either fill the adapter or roll page back. Tapping an item shows a loading dialog and asks
 * MyLivePresenter to join; JoinMyLiveSuccess or JoinMyLiveError closes the dialog.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.center.MyLiveInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.model.MyLiveModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;
import com.lorrolor.xcedu.mvp.presenter.MyLivePresenter;
import com.lorrolor.xcedu.mylive.PolyvLiveUtil;
import com.lorrolor.xcedu.utils.DialogUtil;

public class MyCenterLiveActivity extends BaseActivity implements MyLiveContract.JoinView, MyCenterContract.MyLiveView {
    @BindView(R.id.my_center_live_list_activity_listview)
    ListView listview;
    @BindView(R.id.my_center_live_list_activity_empty)
    ImageView empty;
    @BindView(R.id.my_center_live_list_activity_refresh)
    XRefreshView refresh;
    private Context mContext;
    private MyCenterLiveListAdapter adapter;
    private MyLivePresenter presenter;
    /**
     * One-based number of the page most recently requested; load-more raises it and refresh resets
     * it to 1.
     */
    private int page = 1;
    private static final int DEFULT_PAGESIZE = 20;
    private MyCenterPresenter myCenterPresenter;
    /**
     * True from loadData until one of the list callbacks runs; while set, new refresh and load
     * requests are dropped.
     */
    private boolean isRefresh;
    /**
     * Page in effect before the last pull-down, so a failed refresh can go back to it.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Created on the first join tap and reused by later taps, so only one loading dialog ever
     * exists.
     */
    private AlertDialog mShowDialog;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyCenterLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_center_live_activity);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
        initListener();
    }

    public void initView() {
        adapter = new MyCenterLiveListAdapter(mContext);
        listview.setAdapter(adapter);
        // Load-more is turned off here and only turned on by MyLiveSuccess once the server total
        // shows more rows remain.
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(empty);
    }

    public void initData() {
        presenter = new MyLivePresenter();
        presenter.initJoinView(new MyLiveModel(), this);
        refresh.startRefresh();
        myCenterPresenter = new MyCenterPresenter();
        myCenterPresenter.initModelView(new MyCenterModel(), this);
    }

    public void initListener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Checking the guard before saving page keeps pageBeforeRefresh from being
                // overwritten while a request is still running.
                if (isRefresh) {
                    return;
                }
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                page++;
                loadData();
            }
        });
        adapter.setItemListener(new MyCenterLiveListAdapter.ItemListener() {
            @Override
            public void onClick(int position) {
                if (mShowDialog == null) {
                    mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
                } else {
                    mShowDialog.show();
                }
                // Only the position is passed; the join result comes back through
                // JoinMyLiveSuccess or JoinMyLiveError, which dismiss the dialog.
                presenter.requestJoinLive(mContext, position);
            }

            @Override
            public void gotoLive(String id) {
                PolyvLiveUtil.gotoLive(MyCenterLiveActivity.this, id);
            }
        });
    }

    public void loadData() {
        // Skip while a request is still in flight
        if (isRefresh) {
            return;
        }
        refresh.enableEmptyView(false);
        isRefresh = true;
        myCenterPresenter.getMyLiveList(mContext, page, DEFULT_PAGESIZE);
    }


    public void dismissDialog() {
        // Dismissing is skipped while the activity is finishing, so a late result cannot dismiss a
        // dialog whose window is being torn down.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    @Override
    public void JoinMyLiveSuccess(CommonStatusResponseBean responseBean) {
        dismissDialog();
        if (responseBean != null && responseBean.getData() != null) {
            // Status 1 counts as joined and the adapter updates its item status; any other status
            // shows the server message. A null response or data only closes the dialog.
            if (responseBean.getData().getStatus() == 1) {
                adapter.changeStatus();
            } else {
                T_ERROR(mContext, responseBean.getData().getMessage());
            }
        }
    }

    @Override
    public void JoinMyLiveError(String error) {
        T_ERROR(mContext, error);
        dismissDialog();
    }

    @Override
    public void MyLiveSuccess(MyLiveInfoResponseBean info) {
        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 replaces the list or, when empty, clears it and shows the empty image; later
        // pages only append rows.
        if (page == 1) {
            if (info.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                adapter.refresh(info.getDatas());
            } else {
                refresh.enableEmptyView(true);
                adapter.clear();
            }
        } else {
            if (info.getDatas().size() > 0) {
                adapter.append(info.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on until the adapter holds the server total: with total 45 and pages of
        // 20, the sizes 20 and 40 allow more, and at 45 it turns off.
        boolean canLoadMore = info.getTotal().getTotal() == adapter.getDatas().size() ? false : true;
        refresh.setPullLoadEnable(canLoadMore);
    }

    @Override
    public void MyLiveError(String error) {
        T_ERROR(mContext, error);
        refresh.stopRefresh();
        isRefresh = false;
        // Rolls back the failed request: a failed refresh returns to pageBeforeRefresh, e.g. 3,
        // while a failed load of page 3 returns to 2; the clamp keeps page at least 1.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        if (page <= 0) {
            page = 1;
        }
    }
}
