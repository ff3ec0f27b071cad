/*
 * Lists net-class items a page of 20 at a time, with pull-to-refresh and load-more. loadData sends
 * the current page to MyCenterPresenter, which answers through MyNetClassSuccess or
 * MyNetClassError; isRefresh blocks a second request until one of them runs. Page 1 replaces the
 * adapter contents and later pages are appended. On failure, page is rolled back so the next
 * attempt asks for the failed page again. A separate button opens NetClassRecordActivity.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;
import com.lorrolor.xcedu.netclasss.record.NetClassRecordActivity;

public class MyCenterNetClassListActivity extends BaseActivity implements MyCenterContract.MyNetClassView {


    @BindView(R.id.my_center_net_class_list_activity_recycler)
    RecyclerView recycler;
    @BindView(R.id.my_center_net_class_list_activity_empty)
    ImageView empty;
    @BindView(R.id.my_center_net_class_list_activity_refresh)
    XRefreshView refresh;
    private Context mContext;
    private MyCenterPresenter mPresenter;
    /**
     * True from loadData until a success or error callback; while it is set, further loads and
     * refreshes are ignored.
     */
    private boolean isRefresh;
    private int page = 1;
    /**
     * Page reached before the latest refresh; MyNetClassError restores it if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    private static final int DEFULT_PAGESIZE = 20;
    private MyCenterNetClassListAdapter mAdapter;

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, MyCenterNetClassListActivity.class));
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_center_net_class_list_activity);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initUtil();
        initListener();
    }


    private void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        // The empty image is registered with the refresh view here and turned on or off for each
        // response.
        refresh.setEmptyView(empty);

        mAdapter = new MyCenterNetClassListAdapter(mContext);
        recycler.setAdapter(mAdapter);
    }

    private void initUtil() {
        mPresenter = new MyCenterPresenter();
        mPresenter.initModelView(new MyCenterModel(), this);
        // The first page is requested as soon as the presenter is wired to this view.
        loadData();
    }

    private void initListener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                if (isRefresh) {
                    return;
                }
                // The current page is saved before page is reset to 1, so a failed refresh can
                // return to it.
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page moves forward before the request, and MyNetClassError moves it back if the
                // request fails.
                page++;
                loadData();
            }
        });
    }


    public void loadData() {
        if (isRefresh) return;
        // The empty image stays hidden while a request is in flight.
        refresh.enableEmptyView(false);
        isRefresh = true;
        mPresenter.getMyNetClassList(mContext, page, DEFULT_PAGESIZE);
    }


    @Override
    public void MyNetClassSuccess(MyNetClassInfoResponseBean netClassInfoResponseBean) {
        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 replaces the list, or clears it and shows the empty image when no items came
        // back. Later pages only append.
        if (page == 1) {
            if (netClassInfoResponseBean.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(netClassInfoResponseBean.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            if (netClassInfoResponseBean.getDatas().size() > 0) {
                mAdapter.append(netClassInfoResponseBean.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on until the adapter holds as many items as the reported total. For
        // example, with a total of 45, pages of 20, 20 and 5 reach 45 and switch it off.
        refresh.setPullLoadEnable(netClassInfoResponseBean.getTotal().getTotal() != mAdapter.getDatas().size());

    }

    @Override
    public void MyNetClassError(String msg) {
        T_ERROR(mContext, msg);
        refresh.stopRefresh();
        isRefresh = false;
        // Undo the increment from onLoadMore, never going below 1. For example, a failed page 3
        // goes back to 2, and a failed refresh goes back to the page reached before it.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        page = page <= 0 ? 1 : page;

    }

    @OnClick(R.id.my_center_net_class_list_activity_history_btn)
    public void onViewClicked() {
        NetClassRecordActivity.netIntent(mContext);
    }
}
