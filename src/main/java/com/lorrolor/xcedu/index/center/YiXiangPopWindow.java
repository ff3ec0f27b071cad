/*
 * Shows a bottom popup where the user picks intended subjects and submits them. The subject list
 * is built once in the constructor from the application's subject config. Each showPopUpWindow
 * call resets the ticks to the subjects passed in. The submit button sends the selected ids
 * through MyCenterPresenter, which reports back through ChangeSubjectSuccess or
 * ChangeSubjectError. On a successful save, the listener receives the chosen subjects rebuilt from
 * the config.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.common.SubjectItemBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

import java.util.ArrayList;
import java.util.List;

public class YiXiangPopWindow implements MyCenterContract.ChangeSubjectView {
    protected Context mContext;
    protected View contentView;
    protected PopupWindow mInstance;
    @BindView(R.id.my_center_yixiang_pop_list)
    ListView listView;
    private MyYiXiangListAdapter mAdapter;
    private MyCenterPresenter mPresenter;
    private AlertDialog mDownDialog;

    /**
     * Optional. If it is null, a successful save only closes the popup.
     */
    private  onChangeListener onChangeListener;

    public void setOnChangeListener(YiXiangPopWindow.onChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public YiXiangPopWindow(Context context) {
        this.mContext = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.my_center_yixiang_popup_window_layout, null, false);
        this.mInstance = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The order matters: initView creates mAdapter and binds listView, and initData needs both
        // when it fills the adapter.
        initView();
        initWindow();
        initData();
    }

    public void initView() {
        ButterKnife.bind(this, contentView);
        mAdapter = new MyYiXiangListAdapter(mContext);
        listView.setAdapter(mAdapter);
        mPresenter = new MyCenterPresenter();
        // The presenter gets this popup as its view, which is how the change-subject result
        // methods below get called.
        mPresenter.initModelView(new MyCenterModel(), this);

    }

    protected void initWindow() {
        // A transparent non-null background is what lets outside touches dismiss the popup on
        // older Android versions, together with setOutsideTouchable.
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    private void initData() {
        List<UserInfoResponseBean.SubjectInfoBean> subjectInfoBeanList = new ArrayList<>();
        List<SubjectItemBean> subjects = null;
        // A failure anywhere along the config chain is swallowed, and subjects stays null, which
        // leads to the early return below and leaves the adapter empty.
        try {
            subjects = MyAppliction.getInstance().getSubjectConfig().getData().getSubjects();
        } catch (Exception e) {

        }
        if (subjects == null || subjects.isEmpty()) {
            return;
        }
        for (SubjectItemBean itemBean : subjects) {
            UserInfoResponseBean.SubjectInfoBean subjectInfoBean = new UserInfoResponseBean.SubjectInfoBean();
            subjectInfoBean.setSubjectid(itemBean.getSubjectid());
            subjectInfoBean.setSubjectname(itemBean.getSubjectname());
            subjectInfoBeanList.add(subjectInfoBean);
        }
        // Each config subject is copied into a SubjectInfoBean so the row adapter can display it,
        // with ids and names taken over unchanged.
        mAdapter.refresh(subjectInfoBeanList);
    }


    /**
     * Turns the user's current subjects into id strings for the initial ticks, for example
     * subjects 3 and 12 become ["3","12"]. A null or empty list opens the popup with nothing
     * ticked.
     */
    public void showPopUpWindow(View parent, List<UserInfoResponseBean.SubjectInfoBean> list) {
        List<String> ids = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (UserInfoResponseBean.SubjectInfoBean bean : list) {
                ids.add(String.valueOf(bean.getSubjectid()));
            }
        }

        // An empty adapter means the config could not be read in initData, so the popup shows an
        // error toast and is not displayed.
        if (mAdapter.getCount() <= 0) {
            T.showToast(mContext, "数据异常！");
            return;
        }
        // Installing a fresh list every time throws away ticks from an earlier showing that were
        // never submitted.
        mAdapter.setCheckList(ids);
        mInstance.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.my_center_yixiang_pop_btn, R.id.my_center_yixiang_pop_gray_background, R.id.my_center_yixiang_pop_close, R.id.my_center_yixiang_pop_content_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_center_yixiang_pop_btn:
                // getCheckIds returns null when nothing is ticked, so this blocks a submit with an
                // empty selection.
                if (mAdapter.getCheckIds() == null
                        || mAdapter.isEmpty()) {
                    T.showToast(mContext, "请选择意向专业！");
                    return;
                }

                // The progress dialog is created on first use and reused after that. dismissDialog
                // hides it when the presenter answers.
                if (mDownDialog == null) {
                    mDownDialog = DialogUtil.showDialog(mContext, "", "提交中...");
                } else {
                    mDownDialog.show();
                }
                // getCheckIds builds a new integer list from the current ticks for the request.
                mPresenter.sendChangeSubjectInfo(mContext, mAdapter.getCheckIds());
                break;

            case R.id.my_center_yixiang_pop_gray_background:
            case R.id.my_center_yixiang_pop_close:
            // The gray backdrop, the close control and the content layout all dismiss the popup
            // without saving.
            case R.id.my_center_yixiang_pop_content_layout:
                mInstance.dismiss();
                break;

        }
    }

    @Override
    public void ChangeSubjectSuccess(CommonStatusResponseBean responseBean) {
        dismissDialog();
        // A null response is reported as a network error, and a response with no data shows the
        // server's status message.
        if (responseBean == null) {
            T.showToast(mContext, "网络异常，请重试!");
            return;
        }
        if (responseBean.getData() == null) {
            T.showToast(mContext, responseBean.getStatus().getMessage());
            return;
        }
        // Only status 1 counts as a saved change. Any other status just leaves the popup open
        // after the progress dialog closes.
        if (responseBean.getData().getStatus() == 1) {
            mInstance.dismiss();
            if (onChangeListener != null){
                List<UserInfoResponseBean.SubjectInfoBean> subjectInfoBeanList = new ArrayList<>();
                List<String> checkList = mAdapter.getCheckList();
                List<SubjectItemBean> subjects = null;
                // The saved subjects are rebuilt from the config, so the list follows config
                // order, not tick order. If the config cannot be read, the popup closes but the
                // listener is not called.
                try {
                    subjects = MyAppliction.getInstance().getSubjectConfig().getData().getSubjects();
                } catch (Exception e) {

                }
                if (subjects == null || subjects.isEmpty()) {
                    return;
                }
                for (SubjectItemBean itemBean : subjects) {
                    if (!checkList.contains(String.valueOf(itemBean.getSubjectid()))) {
                        continue;
                    }
                    UserInfoResponseBean.SubjectInfoBean subjectInfoBean = new UserInfoResponseBean.SubjectInfoBean();
                    subjectInfoBean.setSubjectid(itemBean.getSubjectid());
                    subjectInfoBean.setSubjectname(itemBean.getSubjectname());
                    subjectInfoBeanList.add(subjectInfoBean);
                }
                // The listener gets only the subjects whose ids were ticked when the save
                // succeeded.
                onChangeListener.onSuccess(subjectInfoBeanList  );
            }
        }

    }

    @Override
    public void ChangeSubjectError(String msg) {
        dismissDialog();
        // An empty error message falls back to the generic network error text.
        T.showToast(mContext, StringUtil.isEmpty(msg) ? "网络异常，请重试!" : msg);
    }


    /**
     * Closes the progress dialog only if it is showing, and prints any exception from dismiss
     * instead of passing it on.
     */
    public void dismissDialog() {
        if (mDownDialog != null && mDownDialog.isShowing()) {
            try {
                mDownDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after a successful save with the newly chosen subjects.
     */
    interface  onChangeListener{
        void onSuccess(List<UserInfoResponseBean.SubjectInfoBean> list);
    }

}
