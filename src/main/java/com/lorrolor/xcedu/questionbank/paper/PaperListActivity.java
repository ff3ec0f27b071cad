/*
 * Shows the mock-exam paper list for one course: it reads the course id from the launching intent,
 * sets up a list inside a pull-to-refresh container, and asks the presenter for papers. The first
 * load starts by calling startRefresh, which leads to the refresh listener and then to loadData.
 * The presenter answers through GetPaperListSuccess or GetPaperListError, and both stop the
 * spinner and clear the in-flight flag. Tapping a paper either stops at the login check or opens
 * the answer screen for that paper.
 */
package com.lorrolor.xcedu.questionbank.paper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListItemBean;
import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListResponseBean;
import com.lorrolor.xcedu.mvp.contract.PaperListContract;
import com.lorrolor.xcedu.mvp.model.PaperListModel;
import com.lorrolor.xcedu.mvp.presenter.PaperListPresenter;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;

/**
 * description ：模拟试卷
 */
public class PaperListActivity extends BaseActivity implements PaperListContract.View {

    @BindView(R.id.paper_list_recycler)
    RecyclerView paperListRecycler;
    @BindView(R.id.iv_net_empty)
    ImageView ivNetEmpty;
    @BindView(R.id.paper_list_refresh)
    XRefreshView paperListRefresh;
    private Context mContext;
    /**
     * -1 means no course was given; initContentView closes the screen when the intent leaves it at
     * -1.
     */
    private int mCourseid = -1;
    private PaperListPresenter presenter;
    private PaperListAdapter mAdapter;
    /**
     * Reset to 1 on each pull-down refresh and raised by one on each load-more.
     */
    private int pageIndex = 1;


    /**
     * True while a request is outstanding; loadData returns early while it is set, so a second
     * pull or load-more cannot start an overlapping request, and both presenter callbacks clear
     * it.
     */
    private boolean isRefresh;

    /**
     * Puts the course id under the "courseid" key, the same key initContentView reads back.
     */
    public static void newIntent(Context context, int courseid) {
        Intent intent = new Intent(context, PaperListActivity.class);
        intent.putExtra("courseid", courseid);
        context.startActivity(intent);

    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.paper_list_activity);
        ButterKnife.bind(this);
        mContext = this;

        Intent intent = getIntent();
        if (intent != null) {
            mCourseid = intent.getIntExtra("courseid", mCourseid);
        }

        // Without a course id there is nothing to request, so the screen shows an error and
        // closes; the return keeps the views, presenter and listeners from being set up on a
        // closing activity.
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            return;
        }

        // initView must run before initLinstener, because the item listener is attached to the
        // adapter that initView creates; initUtil creates the presenter that loadData calls.
        initView();
        initUtil();
        initData();
        initLinstener();
    }


    public void initView() {

        setGridLayoutManger(mContext, paperListRecycler, 1);

        //影藏加载更多布局
        paperListRefresh.setLoadComplete(true);
        //禁用加载更多
        paperListRefresh.enableReleaseToLoadMore(false);
        //不需要回到正常布局
        paperListRefresh.setLoadComplete(false);
        //设置空视图
        paperListRefresh.setEmptyView(ivNetEmpty);

        mAdapter = new PaperListAdapter(mContext);
        paperListRecycler.setAdapter(mAdapter);

    }

    public void initUtil() {

        presenter = new PaperListPresenter();
        presenter.initModelView(new PaperListModel(), this);
    }


    public void initData() {

        // Starting the refresh from code shows the spinner and is what leads to the first request,
        // through onRefresh below.
        paperListRefresh.startRefresh();
    }

    public void initLinstener() {

        paperListRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {


            @Override
            public void onRefresh(boolean isPullDown) {

                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageIndex += 1;
                loadData();
            }
        });

        mAdapter.setOnItemListener(new PaperListAdapter.OnItemListener() {
            @Override
            public void onClick(PaperListItemBean entity) {

                // When isGotoLogin returns true, the tap is dropped; otherwise the answer screen
                // opens with the paper's question count, the constant 3, the course id and the
                // paper id.
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                } else {
                    ExamAnswerActivity.newIntent(mContext, entity.getAllnum(), 3, mCourseid,entity.getPaperid());
                }
            }
        });

    }


    public void loadData() {
        if (isRefresh) {
            return;
        }

        // The empty view is hidden while loading so an earlier empty result does not stay on
        // screen during the new request.
        paperListRefresh.enableEmptyView(false);
        isRefresh = true;
        presenter.getPaperList(mContext, mCourseid);
    }

    @Override
    public void GetPaperListSuccess(PaperListResponseBean entity) {

        paperListRefresh.stopRefresh();
        isRefresh = false;

        // A missing data object, a missing paper list and an empty list all count as empty; in
        // that case the adapter keeps its previous rows.
        if (entity.getData() == null || entity.getData().getPapers() == null || entity.getData().getPapers().isEmpty()) {
            paperListRefresh.enableEmptyView(true);
        } else {

            mAdapter.refresh(entity.getData().getPapers());
        }
    }

    @Override
    public void GetPaperListError(String msg) {
        // An error leaves the list as it was and only shows the message.
        paperListRefresh.stopRefresh();
        isRefresh = false;
        T_ERROR(mContext, msg);
    }


}
