/*
 * Shows the tag groups of one course in a pull-to-refresh list and opens tag-based answering when
 * a tag is tapped. The course id arrives as an intent extra, and without it the screen shows an
 * error and closes. Setup runs in a fixed order: bind views, build the adapter, create the
 * presenter, start a refresh, then attach listeners. Each refresh calls loadData, which asks the
 * presenter for the list, and the presenter answers through GetTagGroupListSuccess or
 * GetTagGroupListError. The isRefresh flag is shared by these three methods.
 */
package com.lorrolor.xcedu.questionbank.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupItemBean;
import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupListResponseBean;
import com.lorrolor.xcedu.mvp.contract.TagGroupListContract;
import com.lorrolor.xcedu.mvp.model.TagGroupListModel;
import com.lorrolor.xcedu.mvp.presenter.TagGroupListPresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;

/**
 * description： 题目标签
 */
public class TagGroupListActivity extends BaseActivity implements TagGroupListContract.View {


    @BindView(R.id.tag_group_list_recycler)
    RecyclerView recycler;
    @BindView(R.id.tag_group_list_net_empty)
    ImageView netEmpty;
    @BindView(R.id.tag_group_list_refresh)
    XRefreshView refresh;

    private Context mContext;
    /**
     * -1 means no course id was passed; initContentView closes the screen when the value is still
     * -1 after reading the extra.
     */
    private int mCourseid = -1;

    private int pageIndex = 1;

    private TagGroupListAdapter adapter;
    private TagGroupListPresenter listPresenter;
    /**
     * True while a request is in flight: loadData sets it and both presenter callbacks clear it,
     * so a refresh that starts during a request sends nothing.
     */
    private boolean isRefresh;

    /**
     * Stores the course id under "courseid", the same key initContentView reads back.
     */
    public static void newIntent(Context context, int courseId) {
        Intent intent = new Intent(context, TagGroupListActivity.class);
        intent.putExtra("courseid", courseId);
        context.startActivity(intent);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.tag_group_list_activity);
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (null != intent) {
            mCourseid = intent.getIntExtra("courseid", mCourseid);
        }
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            // Returning after finish keeps the init steps from running without a valid course id.
            return;
        }
        initView();
        initUtil();
        initData();
        initLinstener();
    }


    public void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        // Load-more is turned off, so the list only ever fills from a pull-down or programmatic
        // refresh.
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        // netEmpty is hidden by loadData before each request and shown again by the success
        // callback when no tags come back.
        refresh.setEmptyView(netEmpty);
        adapter = new TagGroupListAdapter(mContext);
        recycler.setAdapter(adapter);
    }


    public void initUtil() {
        listPresenter = new TagGroupListPresenter();
        listPresenter.initModelView(new TagGroupListModel(), this);
    }


    public void initData() {
        refresh.startRefresh();
    }


    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageIndex = 1;
                loadData();
            }
        });

        adapter.setOnItemListener(new TagGroupListAdapter.OnItemListener() {
            @Override
            public void onClick(TagGroupItemBean bean) {
                // When UserCenter reports that login is needed, the tap stops here and no answer
                // screen opens.
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                // 5：按标签答题
                CommonAnswerActivity.newIntent(mContext, bean.getExamname(), bean.getAllnum(),
                        5, mCourseid, bean.getTagid());
            }
        });
    }

    public void loadData() {
        if (isRefresh) {
            return;
        }
        refresh.enableEmptyView(false);
        isRefresh = true;
        // The subject id is the application-wide default, so the list depends on both it and the
        // course id.
        listPresenter.getTagGroupList(mContext, MyAppliction.getInstance().getSubjectDefultId(), mCourseid);
    }


    @Override
    public void GetTagGroupListSuccess(TagGroupListResponseBean bean) {
        refresh.stopRefresh();
        isRefresh = false;

        // Null data, a null tag list or an empty tag list all show the empty view, and in those
        // cases the adapter keeps whatever rows it already had.
        if (null == bean.getData() || null == bean.getData().getTags() || bean.getData().getTags().isEmpty()) {
            //无数据
            refresh.enableEmptyView(true);
        } else {
            adapter.refresh(bean.getData().getTags());
        }
    }

    @Override
    public void GetTagGroupListError(String msg) {
        // 调用接口异常
        T_ERROR(mContext, msg);
        // On error the current rows stay visible; only the refresh state is reset.
        refresh.stopRefresh();
        isRefresh = false;
    }

}
