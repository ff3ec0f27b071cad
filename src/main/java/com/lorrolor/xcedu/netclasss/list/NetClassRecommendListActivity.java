/*
 * Shows a paged list of recommended courses for the application's default subject, with
 * pull-to-refresh and load-more. initContentView binds the views, builds the list with shimmer
 * placeholder rows, creates NetWorkClassPresenter with this activity as its list view, starts a
 * refresh and then installs the refresh listener. The listener calls loadData, which asks the
 * presenter for a page. The presenter reports back through ListSuccess or ListError. page,
 * pageBeforeRefresh and isRefresh are shared between the listener and these callbacks: together
 * they keep one request in flight and let a failed load roll the page back.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListResponseBean;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;

public class NetClassRecommendListActivity extends BaseActivity implements NetWorkClassContract.ListView {
    @BindView(R.id.net_class_recommend_list_activity_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.net_class_recommend_list_activity_empty)
    ImageView emptyView;
    @BindView(R.id.net_class_recommend_list_activity_refresh)
    XRefreshView refresh;

    private Context mContext;

    private NetClassRecommendListAdapter mAdapter;

    /**
     * Subject ID sent with every list request. It is read once from the application at start and
     * never changes afterwards.
     */
    private int mSubjectid;

    /**
     * Page most recently requested. 1 replaces the list contents, and any higher page is appended.
     * It starts at 0 until the first refresh sets it.
     */
    private int page;

    /**
     * Page to return to if a refresh fails, so a failed pull-down does not lose the position
     * reached by earlier load-mores.
     */
    private int pageBeforeRefresh = 1;

    /**
     * True while a request is outstanding. loadData sets it, and either callback clears it.
     */
    private boolean isRefresh;

    private NetWorkClassPresenter presenter;
    private static final int DEFULT_PAGESIZE = 20;


    public static void newIntent(Context context) {
        Intent intent = new Intent(context, NetClassRecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.net_class_recommend_list_activity);
        ButterKnife.bind(this);
        mContext = this;
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        initView();
        initUtil();
        initLinstener();

    }

    public void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(emptyView);
        mAdapter = new NetClassRecommendListAdapter(mContext);
        recycler.setAdapter(mAdapter);
        // The placeholder rows stay until a page-1 result arrives; only the page-1 branch of
        // ListSuccess hides them.
        recycler.showShimmerAdapter();
    }

    public void initUtil() {
        presenter = new NetWorkClassPresenter();
        presenter.initListView(new NetWorkClassModel(), this);
        refresh.startRefresh();

    }

    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh that arrives mid-request is rejected before page or pageBeforeRefresh
                // are touched, so the saved page stays correct.
                if (isRefresh) {
                    return;
                }
                // Saved so that ListError can restore this page if the refresh fails.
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

    }

    public void loadData() {
        // Only one request runs at a time; a load-more that arrives meanwhile is dropped, though
        // its page change has already happened. onRefresh turns a refresh away before page moves.
        if (isRefresh) {
            return;
        }
        // The empty image is hidden while loading; ListSuccess decides again whether to show it.
        refresh.enableEmptyView(false);
        isRefresh = true;
        presenter.requestNewWorkClassList(mContext, mSubjectid, 11, 0, page, DEFULT_PAGESIZE);
    }


    @Override
    public void ListSuccess(NetWorkClassListResponseBean bean) {
        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 replaces the rows, or clears them and shows the empty image when none came back.
        // Later pages only append, and an empty later page changes nothing.
        if (page == 1) {
            recycler.hideShimmerAdapter();
            if (bean.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(bean.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            if (bean.getDatas().size() > 0) {
                mAdapter.append(bean.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays enabled while the server total differs from the rows held. For example,
        // a total of 45 with 40 loaded keeps it on, and 45 of 45 turns it off.
        refresh.setPullLoadEnable(bean.getTotal().getTotal() != mAdapter.getDatas().size());


    }

    @Override
    public void ListError(String desc) {
        // The refresh indicator is stopped and isRefresh cleared, so the next pull or load-more
        // can send a request.
        refresh.stopRefresh();
        T_ERROR(mContext, desc);
        isRefresh = false;
        // Undoes the page increment from load-more, or goes back to the page reached before a
        // failed refresh, but never drops below 1.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        // A failing first refresh saved page 0 (page's initial value), so page would become 0 here
        // and is lifted back to 1.
        if (page <= 0) {
            page = 1;
        }
    }
}
