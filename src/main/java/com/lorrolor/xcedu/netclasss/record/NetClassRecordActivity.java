/*
 * Screen that lists the user's course records with pull-to-refresh and paged loading through
 * MyNetClassRecordListPresenter. Setup binds the views, creates the adapter, links the presenter
 * to its model and this view, and starts a refresh. A refresh resets page to 1 and clears the
 * list, while load-more increments page; both then call loadData(). isRefresh works as a single
 * in-flight flag: loadData() returns while it is set, and both result callbacks clear it. Page 1
 * replaces the list or shows the empty image, and later pages append.
 */
package com.lorrolor.xcedu.netclasss.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.netclass.NetClassRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyNetClassRecordListContract;
import com.lorrolor.xcedu.mvp.model.MyNetClassRecordListModel;
import com.lorrolor.xcedu.mvp.presenter.MyNetClassRecordListPresenter;

public class NetClassRecordActivity extends BaseActivity implements MyNetClassRecordListContract.View {


    @BindView(R.id.netclass_record_activity_refresh)
    XRefreshView refresh;
    @BindView(R.id.netclass_record_activity_listview)
    ListView listview;
    @BindView(R.id.netclass_record_activity_empty)
    ImageView emptyImg;

    @BindView(R.id.netclass_record_activity_root)
    LinearLayout rootView;

    private Context mContext;
    private MyNetClassRecordListAdapter mAdapter;
    /**
     * 1-based number of the page last asked for; the error callback rolls it back.
     */
    private int page;
    /**
     * True from the moment a request is sent until its success or error callback runs.
     */
    private boolean isRefresh;
    private MyNetClassRecordListPresenter presenter;

    private static final int DEFULT_PAGESIZE = 10;


    public static void netIntent(Context mContext) {
        Intent intent = new Intent(mContext, NetClassRecordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_net_class_record);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initUtil();
        initLinstener();
    }


    private void initView() {
        // Load-more only starts from an explicit pull, and the empty image is handed to the
        // refresh view, which toggles it.
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(emptyImg);

        mAdapter = new MyNetClassRecordListAdapter(mContext);
        listview.setAdapter(mAdapter);

    }


    public void initUtil() {
        // The presenter must exist before any loadData() call, because loadData() sends the
        // request through it.
        presenter = new MyNetClassRecordListPresenter();
        presenter.initModelView(new MyNetClassRecordListModel(), this);

        refresh.startRefresh();

    }

    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh restarts from page 1 and empties the list before the request; none
                // starts while a load-more is in flight.
                if (isRefresh) {
                    return;
                }
                page = 1;
                mAdapter.clear();
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // If this request fails, GetNetClassRecordError() undoes the increment.
                page++;
                loadData();
            }
        });
    }


    /**
     * 更多课程记录
     */
    public void loadData() {
        if (isRefresh) {
            return;
        }
        // The empty image is hidden while a request runs; only a page-1 success with no items
        // shows it again.
        refresh.enableEmptyView(false);
        isRefresh = true;
        /** 更多请求*/
        presenter.requestNetClassRecord(mContext, page, DEFULT_PAGESIZE);
    }


    @Override
    public void GetNetClassRecordSuccess(NetClassRecordListResponseBean bean) {
        refresh.stopRefresh();
        isRefresh = false;

        if (page == 1) {
            // A non-empty first page replaces the adapter contents, while an empty one shows the
            // empty image and clears the list.
            if (bean.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(bean.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            // An empty later page adds nothing.
            if (bean.getDatas().size() > 0) {
                mAdapter.append(bean.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on until the loaded count equals the server total; with a total of 23
        // and pages of 10, it stays on at 10 and 20 items and turns off at 23.
        refresh.setPullLoadEnable(!(bean.getTotal().getTotal() == mAdapter.getDatas().size()));

    }

    @Override
    public void GetNetClassRecordError(String errorMsg) {
        refresh.stopRefresh();
        T_ERROR(mContext, errorMsg);
        isRefresh = false;
        // Steps page back to the one that last succeeded, never going below 1; a failed first load
        // goes from 1 to 0 and is reset to 1.
        page--;
        if (page <= 0) {
            page = 1;
        }
    }







}
