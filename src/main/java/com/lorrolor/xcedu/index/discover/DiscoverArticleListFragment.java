/*
 * Shows a paged list of articles, filtered by a tag id or a search keyword taken from its
 * arguments, with pull-to-refresh and pages of 20. loadData is the one path to the presenter:
 * refresh, search and load-more adjust page (and, for search, the keyword) and then call it.
 * isRefresh allows one request at a time. A call made in the meantime sets reloadPending, and the
 * success or error callback then drops its reply and calls loadData again with the current state.
 * Page 1 replies replace the rows or show the empty view, and later pages append. Load-more stays
 * enabled while the reported total differs from the number of rows held.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListResponseBean;
import com.lorrolor.xcedu.mvp.contract.DiscoverContract;
import com.lorrolor.xcedu.mvp.model.DiscoverModel;
import com.lorrolor.xcedu.mvp.presenter.DiscoverPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;

/**
 * Describe:文章列表
 */
public class DiscoverArticleListFragment extends BaseFragment implements DiscoverContract.ArticleListView {

    @BindView(R.id.discover_article_list_fragment_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.discover_article_list_fragment_net_empty)
    ImageView netEmpty;
    @BindView(R.id.discover_article_list_fragment_refresh)
    XRefreshView refresh;
    private DiscoverArticleListAdapter mAdapter;
    private Context mContext;
    private DiscoverPresenter discoverPresenter;
    /**
     * True from the moment a request is sent until either callback runs; loadData checks it.
     */
    private boolean isRefresh;
    /**
     * Set when loadData is called while a request is pending; the stale result is then dropped and
     * the list is loaded again with the current keyword and page.
     */
    private boolean reloadPending;
    private int page = 1;//数据页数
    /**
     * Page reached before a refresh or search reset page to 1, so a failed page 1 load can return
     * to it. For example, after pages 1 to 3 have loaded, a failed refresh sets page back to 3,
     * and the next load-more then asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    private static final int DEFULT_PAGESIZE = 20;//每页条数
    /**
     * Read from the application once, in initCreateView, and sent with every request.
     */
    private int mSubjectid;//科目id
    private int mTagId = 0;//文章标签分类id
    private String mKeyword = "";//搜素关键字
    /**
     * Loading dialog, created on the first page 1 keyword request and reused after that.
     */
    private AlertDialog mShowDialog;



    public DiscoverArticleListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so a fragment built from a keyword asks
            // with tag 0. A fragment built from a tag has a null keyword, which becomes empty
            // below.
            mTagId = getArguments().getInt("tagid");
            mKeyword = getArguments().getString("keyword");
            if (StringUtil.isEmpty(mKeyword)) {
                mKeyword = "";
            }
        }
    }

    /**
     * @param tagId 文章标签ID
     * @return
     */
    public static DiscoverArticleListFragment newInstance(int tagId) {
        DiscoverArticleListFragment fragment = new DiscoverArticleListFragment();
        Bundle args = new Bundle();
        args.putInt("tagid", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param keyword 关键字
     * @return
     */
    public static DiscoverArticleListFragment newInstance(String keyword) {
        DiscoverArticleListFragment fragment = new DiscoverArticleListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        initView();
        initData();
        // The listener is added after initData, so the first request is already out before a pull
        // or load-more can fire.
        initLinstener();
    }

    /**
     * 描述：初始化View
     */
    public void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        // netEmpty serves as the refresh view's empty view; it is switched on only when a page 1
        // reply has no rows.
        refresh.setEmptyView(netEmpty);
        mAdapter = new DiscoverArticleListAdapter(mContext);
        mAdapter.setKeyWord(mKeyword);
        recycler.setAdapter(mAdapter);
        // Placeholder rows stay until a page 1 reply hides them.
        recycler.showShimmerAdapter();
    }

    /**
     * 描述：初始化数据
     */
    public void initData() {
        discoverPresenter = new DiscoverPresenter();
        discoverPresenter.initArticleListView(new DiscoverModel(), this);
        loadData();
    }

    /**
     * 描述：搜索加载数据
     */
    public void loadSearchData(String title) {
        // A search starts again from page 1, keeping the current page for the error path.
        pageBeforeRefresh = page;
        page = 1;
        mKeyword = title;
        // The adapter needs the same keyword to mark it in titles.
        mAdapter.setKeyWord(title);
        loadData();
    }

    /**
     * 描述：监听
     */
    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is raised before the request is sent; DiscoverArticleListError lowers it
                // again if the load fails.
                page++;
                loadData();
            }
        });
    }

    /**
     * 描述：加载数据
     */
    public void loadData() {
        // isRefresh blocks overlapping requests. A call made while one is in flight is deferred
        // until that request returns, so a refresh or search still reloads from page 1.
        if (isRefresh) {
            reloadPending = true;
            return;
        }
        // The dialog appears only for a keyword query on page 1; tag lists and load-more rely on
        // the refresh view and the placeholders.
        if (!StringUtil.isEmpty(mKeyword)&&page==1) {
            if (mShowDialog==null){
                mShowDialog= DialogUtil.showDialog(mContext,"",mContext.getResources().getString(R.string.loading));
            }else {
                mShowDialog.show();
            }
        }
        // The empty view stays off while a request is out; the page 1 reply decides again whether
        // it shows.
        refresh.enableEmptyView(false);
        isRefresh = true;
        discoverPresenter.getDiscoverArticleList(mContext, mSubjectid, mTagId, mKeyword, DEFULT_PAGESIZE, page);
    }

    /**
     * 描述：获取文章列表成功
     */
    @Override
    public void DiscoverArticleListSuccess(DiscoverArticleListResponseBean responseBean) {
        dismissDialog(mShowDialog);
        isRefresh = false;
        // A deferred call runs now, and this reply is dropped because it was requested with an
        // older page or keyword.
        if (reloadPending) {
            reloadPending = false;
            loadData();
            return;
        }
        refresh.stopRefresh();
        if (page == 1) {
            recycler.hideShimmerAdapter();
            // Page 1 replaces all rows, so a refresh or a new search never mixes with earlier
            // pages.
            if (responseBean.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(responseBean.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            // An empty later page changes nothing; the total check below then decides whether
            // load-more stays on.
            if (responseBean.getDatas().size() > 0) {
                mAdapter.append(responseBean.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on while the reported total differs from the rows held. For example, a
        // total of 45 with 40 rows keeps it on, and at 45 rows it turns off.
        refresh.setPullLoadEnable(responseBean.getTotal().getTotal() != mAdapter.getDatas().size());
    }

    /**
     * 描述：获取文章列表失败
     */
    @Override
    public void DiscoverArticleListError(String errorMsg) {
        dismissDialog(mShowDialog);
        isRefresh = false;
        if (reloadPending) {
            reloadPending = false;
            loadData();
            return;
        }
        T_ERROR(mContext, errorMsg);
        refresh.stopRefresh();
        // Undoes the increment from onLoadMore. A failed refresh or search goes back to the page
        // reached before it, since the rows loaded up to there are still shown.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        // Keeps page at 1 or above whatever value the step before produced.
        if (page <= 0) {
            page = 1;
        }
    }

    @Override
    protected int initInflateView() {
        return R.layout.discover_article_list_fragment;
    }
}
