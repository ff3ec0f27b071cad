/*
 * Drop-down course picker, with a group list on the left and a course list on the right, filled
 * from a server request for one subject. getData stores the subject id, shows a loading dialog and
 * asks CoursesConfigPresenter for the configuration. The success callback passes the response to
 * setData and then setView, which picks the default course, fills both adapters and calls onLoad.
 * A course tap saves the choice through SaveSelectCoursePresenter and writes it into dataBean, so
 * each later showPopUpWindow, which runs setView again, restores it. A null dataBean makes
 * showPopUpWindow request the data again instead of showing the window.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CourseListBean;
import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CoursesResponseBean;
import com.lorrolor.xcedu.mvp.contract.CoursesConfigContract;
import com.lorrolor.xcedu.mvp.contract.SaveSelectCourseContract;
import com.lorrolor.xcedu.mvp.model.CoursesConfigModel;
import com.lorrolor.xcedu.mvp.model.SaveSelectCourseModel;
import com.lorrolor.xcedu.mvp.presenter.CoursesConfigPresenter;
import com.lorrolor.xcedu.mvp.presenter.SaveSelectCoursePresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.weight.Solve7PopupWindow;

import java.util.List;

/**
 * function:课程选择pop
 */

public class SelectCoursesPopWindow implements CoursesConfigContract.View, SaveSelectCourseContract.View {

    @BindView(R.id.select_courses_pop_leftList)
    ListView leftList;
    @BindView(R.id.select_courses_pop_rightlist)
    ListView rightlist;
    protected View contentView;
    protected Solve7PopupWindow mInstance;
    protected Context mContext;
    private SelectCoursesParentAdapter parentAdapter;
    private SelectCoursesChildAdapter childAdapter;
    private CoursesConfigPresenter coursesConfigPresenter;//科目课程包配置接口
    private SaveSelectCoursePresenter saveSelectCoursePresenter;//保存选中课程接口
    /**
     * Last response. It is set to null on empty data or on a reported error, so the next show
     * requests the data again.
     */
    private CoursesResponseBean dataBean;//接口返回数据
    /**
     * Kept so that showPopUpWindow can repeat the request for the same subject.
     */
    private int subjectid;//科目ID

    public void setOnItemClickListener(SelectCoursesPopWindow.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    public SelectCoursesPopWindow(Context mContext) {
        this.mContext = mContext;
        this.contentView = LayoutInflater.from(mContext).inflate(R.layout.select_courses_popup_window_layout,
                null, false);
        mInstance = new Solve7PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // Order matters: initView binds the lists and builds the adapters that initListener
        // attaches to, and initData creates the presenters that getData and the course tap use.
        initView();
        initData();
        initWindow();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
        parentAdapter = new SelectCoursesParentAdapter(mContext);
        leftList.setAdapter(parentAdapter);

        childAdapter = new SelectCoursesChildAdapter(mContext);
        rightlist.setAdapter(childAdapter);
    }

    private void initData() {
        coursesConfigPresenter = new CoursesConfigPresenter();
        coursesConfigPresenter.initModelView(new CoursesConfigModel(), this);
        saveSelectCoursePresenter = new SaveSelectCoursePresenter();
        saveSelectCoursePresenter.initModelView(new SaveSelectCourseModel(), this);
    }

    private void initWindow() {
        // A transparent background together with outside touch lets a touch outside the window
        // dismiss it.
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    private void initListener() {
        parentAdapter.setOnItemClickListener(new SelectCoursesParentAdapter.onItemClickListener() {
            @Override
            public void onClick(int position, CourseListBean parent) {
                // Tapping the group that is already chosen, or a group with no courses, changes
                // nothing, so the course list never shows an empty group.
                if (parentAdapter.getChooseName().equals(parent.getGroup())) {
                    return;
                }
                if (parent.getCourses() == null || parent.getCourses().isEmpty()) {
                    return;
                }

                parentAdapter.setChooseName(parent.getGroup());
                // chooseId is kept, so a course stays checked only if its id appears in the new
                // group.
                childAdapter.refresh(parent.getCourses());
            }
        });

        childAdapter.setOnItemClickListener(new SelectCoursesChildAdapter.onItemClickListener() {
            @Override
            public void onClick(int position, CourseListBean.CourseItemBean child) {
                // The window closes on any course tap, even when the tap picks the course already
                // chosen.
                mInstance.dismiss();
                if (child.getCourseid() == childAdapter.getChooseId()) {
                    return;
                }
                childAdapter.setChooseId(child.getCourseid());
                if (onItemClickListener != null) {
                    onItemClickListener.onLoad(child.getCourseid(), child.getCoursename());
                }
                // The save result is not used, since both save callbacks are empty. dataBean is
                // updated right away so that the next setView selects this course.
                saveSelectCoursePresenter.saveSelectCourse(mContext, subjectid, child.getCourseid());
                dataBean.getData().setDefaultcourseid(child.getCourseid());
                dataBean.getData().setDefaultcoursename(child.getCoursename());
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData(int subjectid) {
        this.subjectid = subjectid;
        // The loading dialog is built on first use and reused afterwards.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
        coursesConfigPresenter.getCoursesConfig(mContext, subjectid);
    }

    /**
     * 设置数据
     *
     * @param dataBean :
     */
    private void setData(CoursesResponseBean dataBean) {
        this.dataBean = dataBean;
        // A null response leaves dataBean null and the views unchanged, so the next show requests
        // the data again.
        if (null != dataBean) {
            setView();
        }
    }


    /**
     * 根据接口返回数据设置视图
     */
    private void setView() {
        // Precondition: dataBean is non-null, and both callers check this first.
        if (null == dataBean.getData() || null == dataBean.getData().getCourses()
                || dataBean.getData().getCourses().isEmpty()) {
            //返回数据为空
            dataBean = null;
            if (onItemClickListener != null) {
                onItemClickListener.onEmpty();
            }
            return;
        }
        // The first group is the fallback whenever the saved default course is not found.
        CourseListBean defaultParent = dataBean.getData().getCourses().get(0);
        // With one group, the group list is hidden and the course list uses show-line mode.
        if (dataBean.getData().getCourses().size() == 1) {
            leftList.setVisibility(View.GONE);
            childAdapter.setShowLine(true);
            childAdapter.refresh(defaultParent.getCourses());
            boolean flag = false;
            if (null != defaultParent.getCourses()) {
                for (CourseListBean.CourseItemBean defaultChild : defaultParent.getCourses()) {
                    // The saved default counts only when both its id and its name match one
                    // course.
                    if (defaultChild.getCourseid() == dataBean.getData().getDefaultcourseid()
                            && dataBean.getData().getDefaultcoursename().equals(defaultChild.getCoursename())) {
                        flag = true;
                        break;
                    }
                }
            }

            // Example: a saved default id 5 that is absent from courses 3 and 8 makes course 3 the
            // default; when there are no courses, the saved default stays untouched.
            if (!flag && null != defaultParent.getCourses() && !defaultParent.getCourses().isEmpty()) {
                dataBean.getData().setDefaultcourseid(defaultParent.getCourses().get(0).getCourseid());
                dataBean.getData().setDefaultcoursename(defaultParent.getCourses().get(0).getCoursename());
            }
        } else {
            childAdapter.setShowLine(false);
            leftList.setVisibility(View.VISIBLE);
            parentAdapter.refresh(dataBean.getData().getCourses());

            boolean isHaveChild = false;
            // The outer loop keeps going after a match, so if several groups match, the last one
            // wins. Any group with null courses is skipped here.
            for (int i = 0; i < dataBean.getData().getCourses().size(); i++) {
                CourseListBean parent = dataBean.getData().getCourses().get(i);
                List<CourseListBean.CourseItemBean> children = parent.getCourses();
                if (children == null) {
                    continue;
                }
                for (int j = 0; j < children.size(); j++) {
                    CourseListBean.CourseItemBean child = children.get(j);
                    if (child.getCourseid() == dataBean.getData().getDefaultcourseid()
                            && dataBean.getData().getDefaultcoursename().equals(child.getCoursename())) {
                        parentAdapter.setChooseName(parent.getGroup());
                        childAdapter.refresh(children);
                        isHaveChild = true;
                        break;
                    }
                }
            }

            // No group holds the saved default, so the first group is chosen and its first course,
            // if it has one, becomes the default.
            if (!isHaveChild) {
                parentAdapter.setChooseName(defaultParent.getGroup());
                childAdapter.refresh(defaultParent.getCourses());
                if (null != defaultParent.getCourses() && !defaultParent.getCourses().isEmpty()) {
                    dataBean.getData().setDefaultcoursename(defaultParent.getCourses().get(0).getCoursename());
                    dataBean.getData().setDefaultcourseid(defaultParent.getCourses().get(0).getCourseid());
                }
            }
        }

        // Runs for both layouts, so the checked course and onLoad follow the default now stored in
        // dataBean.
        childAdapter.setChooseId(dataBean.getData().getDefaultcourseid());
        if (onItemClickListener != null) {
            onItemClickListener.onLoad(dataBean.getData().getDefaultcourseid(), dataBean.getData().getDefaultcoursename());
        }
    }

    /*******-----**********用于外部显示pop接口**********-----**********/

    /**
     * 显示pop
     *
     * @param view :
     */
    public void showPopUpWindow(View view) {
        // With no data loaded, the window is not shown, and the callbacks of the new request
        // report the result.
        if (dataBean == null) {
            //当数据为空时重新请求数据
            getData(subjectid);
            return;
        }
        // Running setView again resets both lists to the stored default, drops any group browsed
        // without a course being chosen, and calls onLoad again.
        setView();
        mInstance.showAsDropDown(view);

    }


    /**
     * Both the content area and the gray backdrop close the window.
     */
    @OnClick({R.id.select_courses_pop_content_layout, R.id.select_courses_pop_gray_background})
    public void onViewClicked() {
        mInstance.dismiss();

    }


    /********-------网络请求回调函数-------*********/
    @Override
    public void GetCoursesConfigSuccess(CoursesResponseBean coursesResponseBean) {
        dismissDialog();
        setData(coursesResponseBean);
    }

    @Override
    public void GetCoursesConfigError(String error) {
        dismissDialog();
        // An empty message returns early: there is no toast and no onFail, and dataBean keeps its
        // previous value.
        if ("".equals(error)) {
            return;
        }
        T.showToast(mContext, error);
        dataBean = null;
        if (onItemClickListener != null) {
            onItemClickListener.onFail();
        }
    }

    @Override
    public void SaveSelectCourseSuccess(CommonStatusResponseBean selectCourseResponseBean) {
    }

    @Override
    public void SaveSelectCourseError(String error) {
    }


    /**
     * Callbacks for the owner: onLoad with the selected course each time setView finishes and on
     * each new course tap, onFail after a reported request error, and onEmpty when the response
     * has no course groups.
     */
    public interface onItemClickListener {
        void onLoad(int courseId, String courseName);

        void onFail();

        void onEmpty();
    }

    private AlertDialog mShowDialog;

    /**
     * 关闭弹框
     */
    public void dismissDialog() {
        // Requires mContext to be an Activity; the dialog is left alone once that Activity is
        // finishing.
        if ((mShowDialog != null) && (!((Activity) mContext).isFinishing())) {
            mShowDialog.dismiss();
        }
    }

    public int getSelectCourseId() {
    // Returns -1 until setView or a course tap has set a choice.
    return     childAdapter.getChooseId();
    }
}
