/*
 * Shows the paged, filterable list of online courses in a two-column grid with pull-to-refresh and
 * load-more. On start it requests the course tag list, which is used only to build the filter
 * popup. Course pages are requested through loadData with the current tagid and page, and only one
 * list request runs at a time. A page-1 result replaces the grid contents and later pages append.
 * Load-more stays enabled until the loaded count matches the server total.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.netclass.NetClassCourseTagBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassCourseListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListResponseBean;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.weight.CommonPopupWindow;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 网课列表
 */
public class NetClassBaseListActivity extends BaseActivity implements NetWorkClassContract.CourseListView, NetWorkClassContract.ListView {

    private static final int DEFULT_PAGESIZE = 20;


    private Context mContext;

    private NetClassBaseListAdapter mAdapter;

    private NetWorkClassPresenter presenter;
    private NetWorkClassCourseListResponseBean courseData;

    /**
     * Page number to request, counted from 1; it is raised before a load-more and rolled back when
     * that request fails.
     */
    private int page;

    /**
     * Subject id sent with both the tag request and the course list request, read once from the
     * application at start.
     */
    private int mSubjectid;

    //下面是查询参数
    private int tagid = 0;

    /**
     * True from the moment a list request is sent until its success or error callback runs.
     */
    private boolean isRefresh;

    /**
     * Set when loadData is called while a request is pending; the stale result is then dropped and
     * the list is loaded again with the current tagid and page.
     */
    private boolean reloadPending;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, NetClassBaseListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.net_class_base_list_activity_header_line)
    View headerLine;
    @BindView(R.id.net_class_base_list_activity_gridview)
    ShimmerRecyclerView gridview;
    @BindView(R.id.net_class_base_list_activity_empty)
    ImageView emptyView;

    @BindView(R.id.net_class_base_list_activity_refresh)
    XRefreshView refresh;

    @BindView(R.id.net_class_base_list_activity_select_btn)
    ImageView selectBtn;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.net_class_base_list_activity);
        ButterKnife.bind(this);
        mContext = this;

        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();

        initView();
        initUtil();
        initLinstener();
    }


    public void initView() {
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(emptyView);
        setGridLayoutManger(mContext, gridview, 2);
        mAdapter = new NetClassBaseListAdapter(mContext);
        gridview.setAdapter(mAdapter);
        // A placeholder shimmer shows until the first page arrives; ListSuccess hides it when page
        // is 1.
        gridview.showShimmerAdapter();
    }

    public void initUtil() {
        presenter = new NetWorkClassPresenter();
        presenter.initListView(new NetWorkClassModel(), this);
        presenter.initCourseListView(new NetWorkClassModel(), this);
        refresh.startRefresh();
        // The tag list result lands in CourseListSuccess and becomes courseData; until it arrives,
        // the filter button only shows a toast.
        presenter.requestNewWorkClassCourseList(mContext, mSubjectid);
    }

    public void initLinstener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh restarts at page 1 and empties the grid before the new first
                // page loads.
                page = 1;
                mAdapter.clear();
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request; ListError steps it back if the request
                // fails.
                page++;
                loadData();
            }
        });
    }

    public void loadData() {
        // A call while a request is pending is deferred until that request returns, so a filter
        // change or refresh still reloads with the new tagid and page.
        if (isRefresh) {
            reloadPending = true;
            return;
        }
        refresh.enableEmptyView(false);
        isRefresh = true;
        presenter.requestNewWorkClassList(mContext, mSubjectid, 10, tagid, page, DEFULT_PAGESIZE);
    }

    @OnClick(R.id.net_class_base_list_activity_select_btn)
    public void onViewClicked() {
        // Without the tag list there is nothing to build the popup from, so the user is told that
        // no filters are available.
        if (courseData == null) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "没有可筛选条件");
            return;
        }
        if (null != popFiltrate && popFiltrate.getPopupWindow().isShowing()) {
            popFiltrate.getPopupWindow().dismiss();
            changeFiltrateStatus(false);
        } else {
            changeFiltrateStatus(true);
            showFiltratePopupWindow();
        }
    }

    private CommonPopupWindow popFiltrate;

    public void showFiltratePopupWindow() {
        popFiltrate = new CommonPopupWindow(this, R.layout.net_class_base_filtrate_layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            private CustomRadioGroup group;
            private View grayBgLayout;

            @Override
            protected void initView() {
                View view = getContentView();
                group = (CustomRadioGroup) view.findViewById(R.id.net_class_base_filtrate_group);
                group.setHorizontalSpacing(10);
                group.setVerticalSpacing(10);
                grayBgLayout = view.findViewById(R.id.grayBgLayout);
                List<NetClassCourseTagBean> tags = courseData.getData().getTags();
                for (int i = 0; i < tags.size(); i++) {
                    RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.net_class_course_filtrate_radiobutton_item_layout, null);
                    radioButton.setText(tags.get(i).getTagname());
                    // Each button's view id is its tag id, so the group listener receives the tag
                    // id directly; the "all" entry has id 0, matching the unfiltered default.
                    radioButton.setId(tags.get(i).getTagid());
                    radioButton.setHeight(DisplayUtil.dip2px(mContext, 32));
                    radioButton.setWidth(DisplayUtil.dip2px(mContext, 102));
                    radioButton.setChecked(radioButton.getId() == tagid);
                    group.addView(radioButton);
                }
            }

            @Override
            protected void initEvent() {
                group.setListener(new CustomRadioGroup.OnclickListener() {

                    @Override
                    public void onClickView(int radioButtonId) {
                        popFiltrate.getPopupWindow().dismiss();
                        changeFiltrateStatus(false);
                        // Picking the already active tag only closes the popup; a new tag restarts
                        // at page 1, and the page-1 result then replaces the grid.
                        if (tagid == radioButtonId) return;
                        tagid = radioButtonId;
                        page = 1;
                        loadData();
                    }
                });
                grayBgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        changeFiltrateStatus(false);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Covers dismissals by any route, such as a tap outside the popup, so the filter
                // icon does not stay in its selected state.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        changeFiltrateStatus(false);
                    }
                });
            }
        };
        popFiltrate.showAsDropDown(headerLine);
    }

    public void changeFiltrateStatus(boolean selectStatus) {
        selectBtn.setImageResource(selectStatus ? R.mipmap.jpwk_sx_select_icon : R.mipmap.jpwk_sx_normal_icon);
    }

    @Override
    public void CourseListSuccess(NetWorkClassCourseListResponseBean data) {
        // A synthetic "all" tag with id 0 is prepended to whatever the server returned. Missing
        // layers are built first, so a null response still yields a one-entry list; for example,
        // server tags [A, B] become [all, A, B].
        NetClassCourseTagBean tagBean = new NetClassCourseTagBean();
        tagBean.setTagid(0);
        tagBean.setTagname("全部");
        if (data == null) data = new NetWorkClassCourseListResponseBean();
        if (data.getData() == null) data.setData(new NetWorkClassCourseListResponseBean.DataBean());
        if (data.getData().getTags() == null) {
            data.getData().setTags(new ArrayList<>());
        }
        data.getData().getTags().add(0, tagBean);
        courseData = data;
    }

    /**
     * Failures are ignored; courseData stays null and the filter button keeps showing its toast.
     */
    @Override
    public void CourseListError(String msg) {

    }

    @Override
    public void ListSuccess(NetWorkClassListResponseBean data) {
        // isRefresh is cleared before the pending check so that the repeated loadData call below
        // actually sends a request instead of being deferred again.
        isRefresh = false;
        if (reloadPending) {
            reloadPending = false;
            loadData();
            return;
        }
        refresh.stopRefresh();
        // The first page replaces the grid, or clears it and shows the empty view when no courses
        // match.
        if (page == 1) {
            gridview.hideShimmerAdapter();
            if (data.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(data.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            if (data.getDatas().size() > 0) {
                mAdapter.append(data.getDatas());
            }
        }
        refresh.setLoadComplete(false);
        // Load-more stays on while the server total differs from what is loaded: with a total of
        // 45, pages of 20 and 20 leave 40 loaded and it stays on. After the third page brings the
        // count to 45, it turns off.
        refresh.setPullLoadEnable(data.getTotal().getTotal() != mAdapter.getDatas().size());
    }

    @Override
    public void ListError(String msg) {
        isRefresh = false;
        if (reloadPending) {
            reloadPending = false;
            loadData();
            return;
        }
        refresh.stopRefresh();
        T_ERROR(mContext, msg);
        // Undoes the page++ of a failed load-more without going below 1: a failed page 3 leaves
        // page 2 for the next try, and a failed page 1 stays at 1.
        if (--page <= 0) page = 1;
    }
}
