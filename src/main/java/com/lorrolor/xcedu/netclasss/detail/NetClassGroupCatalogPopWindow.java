/*
 * Lets the user pick a class group, then a course in that group, then a trial video set from that
 * course, and posts the chosen set on the EventBus. initData stores the group data and subject id,
 * creates a presenter with this popup as its view and builds the group row. Building the group row
 * builds the course row, which requests the first course's details. Responses come back through
 * BaseNetWorkClassSuccess, which fills the list, or BaseNetWorkClassError, which clears it. The
 * last confirmed pick is kept in the last* fields, so closing without a new pick can restore it.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupClassItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkTryseevideosetsInfoBean;
import com.lorrolor.xcedu.event.NetClassRefreshUIEvent;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.weight.CustomRadioGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类描述: 选择列表
 */
public class NetClassGroupCatalogPopWindow implements NetWorkClassContract.BaseView {
    @BindView(R.id.net_class_group_catalog_popwindow_class_group)
    CustomRadioGroup classGroup;
    @BindView(R.id.net_class_group_catalog_popwindow_course_group)
    CustomRadioGroup courseGroup;
    @BindView(R.id.net_class_group_catalog_popwindow_recycler)
    RecyclerView recycler;
    @BindView(R.id.net_class_group_catalog_popwindow_progress_layout)
    LinearLayout progressLayout;

    protected PopupWindow mInstance;
    protected Context mContext;
    protected View contentView;

    private int mSubjectid;

    private LayoutInflater inflater;

    private NetWorkClassPresenter presenter;

    private NetWorkClassGroupResponseBean dataBean;

    private NetWorkClassGroupClassItemBean selectItemBean;

    private NetClassListPopAdapter mAdapter;

    /**
     * Radio button ids are set to their list index, so lastClassId and lastCourseId double as
     * indexes into the groups and their classes; lastPosition -1 means no set has been picked yet.
     */
    private int lastClassId = -1, lastCourseId = -1, lastPosition = -1;
    private List<NetWorkTryseevideosetsInfoBean> lastTrySeeList;
    /**
     * True while the course row is rebuilt to restore the last pick, so no new load starts.
     */
    private boolean restoringCourses;

    public NetClassGroupCatalogPopWindow(Context context) {
        this.mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.net_class_group_catalog_popwindow_layout, null, false);
        mInstance = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        initView();
        initWindow();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
        inflater = LayoutInflater.from(mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
    }

    private void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    /**
     * 设置数据.
     *
     * @param bean 数据
     */
    public void initData(NetWorkClassGroupResponseBean bean, int subjectid) {
        this.dataBean = bean;
        this.mSubjectid = subjectid;
        // A new presenter, with this popup as its BaseView, is made on each call before
        // setClassView starts the first load.
        presenter = new NetWorkClassPresenter();
        presenter.initBaseView(new NetWorkClassModel(), this);
        setClassView();
    }

    public void showPopUpWindow(View parent) {
        if (dataBean == null) {
            return;
        }
        mInstance.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.net_class_group_catalog_popwindow_gray_background,
            R.id.net_class_group_catalog_popwindow_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.net_class_group_catalog_popwindow_close:
            case R.id.net_class_group_catalog_popwindow_gray_background:
                // When the shown list reports position -1, the popup rolls back before closing:
                // with an earlier pick it restores that group, course, list and row; without one
                // it posts event 3.
                if (mAdapter != null && mAdapter.getmPosition() == -1) {
                    if (lastPosition != -1) {
                        classGroup.check(lastClassId);
                        NetWorkClassGroupItemBean lastGroup = dataBean.getData().getGroups().get(lastClassId);
                        // The flag makes setMoreView skip its request while the course row is
                        // rebuilt, since the saved list is put back directly instead of being
                        // fetched.
                        restoringCourses = true;
                        setCourseView(lastGroup);
                        restoringCourses = false;
                        // setCourseView reset the selection to the first course, so it is set
                        // again to the saved one here.
                        selectItemBean = lastGroup.getClasses().get(lastCourseId);
                        courseGroup.check(lastCourseId);
                        mAdapter.refresh(lastTrySeeList);
                        mAdapter.setmPosition(lastPosition);
                    } else {
                        EventBus.getDefault().post(new NetClassRefreshUIEvent(3));
                    }
                }

                mInstance.dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * 设置列表数据.
     */
    private void setClassView() {

        // Called from initData only; at least one group is needed, because the first group's
        // courses are shown at once.
        classGroup.removeAllViews();

        classGroup.setVerticalSpacing(15);
        classGroup.setHorizontalSpacing(30);

        for (int i = 0; i < dataBean.getData().getGroups().size(); i++) {
            NetWorkClassGroupItemBean itemBean = dataBean.getData().getGroups().get(i);
            RadioButton button = (RadioButton) inflater.inflate(R.layout.net_class_group_list_popwindow_radiogroup_item_radio_layout, null);
            button.setText(itemBean.getGroupname());
            // Because the id equals i, getCheckedRadioButtonId in onCheck returns an index into
            // the groups list.
            button.setId(i);
            button.setChecked(i == 0);
            classGroup.addView(button);
        }

        // This also starts loading the first group's first course, without the progress overlay.
        setCourseView(dataBean.getData().getGroups().get(0));

        classGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void onClickView(int position) {
                setCourseView(dataBean.getData().getGroups().get(position));
            }
        });

    }

    /**
     * 设置课程列表数据.
     *
     * @param groupItemBean 列表数据
     */
    private void setCourseView(NetWorkClassGroupItemBean groupItemBean) {
        courseGroup.removeAllViews();

        courseGroup.setVerticalSpacing(15);
        courseGroup.setHorizontalSpacing(30);

        for (int i = 0; i < groupItemBean.getClasses().size(); i++) {
            NetWorkClassGroupClassItemBean itemBean = groupItemBean.getClasses().get(i);
            RadioButton button = (RadioButton) inflater.inflate(R.layout.net_class_group_list_popwindow_radiogroup_item_radio_layout, null);
            button.setText(itemBean.getProductname());
            button.setId(i);
            button.setChecked(i == 0);
            courseGroup.addView(button);
        }

        // The first course is loaded by default with no overlay; a later click on a course reloads
        // with the overlay shown.
        selectItemBean = groupItemBean.getClasses().get(0);
        setMoreView(false);

        courseGroup.setListener(new CustomRadioGroup.OnclickListener() {
            @Override
            public void onClickView(int position) {
                // groupItemBean is captured, so the position indexes the classes of the group this
                // row was built for.
                selectItemBean = groupItemBean.getClasses().get(position);
                setMoreView(true);
            }
        });

    }

    private void setMoreView(boolean isShowLoading) {
        if (selectItemBean == null) {// 还没加载好就点了。
            return;
        }
        if (restoringCourses) {
            return;
        }

        loadData(isShowLoading);
    }

    /**
     * 加载数据.
     */
    private void loadData(boolean isShowLoading) {
        // The request uses the subject id given to initData and the product id of the selected
        // course.
        progressLayout.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        presenter.requestBaseNetWorkClass(mContext, mSubjectid, selectItemBean.getProductid());
    }

    /**
     * 关闭加载框.
     */
    private void dismissDialog() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void BaseNetWorkClassSuccess(NetWorkClassDetailResponseBean responseBean) {

        // The overlay is hidden before any check, so every outcome clears it.
        dismissDialog();

        // Three failures are told apart: no status gives a network message, no data shows the
        // server's status message, and no class shows a product-removed message. Each one returns
        // without touching the current list.
        if (responseBean == null || responseBean.getStatus() == null) {
            T.showToast(mContext, "网络异常");
            return;
        }

        if (responseBean.getData() == null) {
            T.showToast(mContext, responseBean.getStatus().getMessage());
            return;
        }

        if (responseBean.getData().getClassX() == null) {
            T.showToast(mContext, "产品已下架");
            return;
        }

        // Each successful load gets a fresh adapter and listener, replacing the previous list.
        mAdapter = new NetClassListPopAdapter(mContext);
        recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new NetClassListPopAdapter.onItemClickListener() {
            @Override
            public void onCheck(NetWorkTryseevideosetsInfoBean item, int position) {

                // The pick is saved before dismissing, so a later close without a new pick can
                // restore this group, course, list and row.
                lastClassId = classGroup.getCheckedRadioButtonId();
                lastCourseId = courseGroup.getCheckedRadioButtonId();
                lastPosition = position;
                lastTrySeeList = mAdapter.getDatas();

                mInstance.dismiss();
                // Event type 4 carries the set's name, its id and its row position.
                EventBus.getDefault().post(new NetClassRefreshUIEvent(4, item.getSetname(), item.getSetid(), position));
            }

            @Override
            public void onHide() {
                mInstance.dismiss();
            }
        });

        mAdapter.refresh(responseBean.getData().getClassX().getTryseevideosets());
    }

    @Override
    public void BaseNetWorkClassError(String message) {
        T.showToast(mContext, message);
        dismissDialog();
        // The list is emptied, but the last* fields keep the earlier pick for rollback.
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }
}
