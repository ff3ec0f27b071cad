/*
 * Shows the user's questions for one subject, with a pop-up to switch subjects. The list first
 * loads once subject configuration is available, either at start-up from MyAppliction or when a
 * GetSubjectListSuccessEvent arrives. It loads again after each SelectSubjectEvent or
 * pull-to-refresh. Every load fetches the whole list for mSubjectid through MyCenterPresenter,
 * which answers in MyQuestionSuccess or MyQuestionError, and isRefresh keeps only one request in
 * flight. The activity stays registered with EventBus from setup until onDestroy.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.SelectSubjectPopWindow;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoResponseBean;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的问答
 */
public class MyCenterQuestionListActivity extends BaseActivity implements MyCenterContract.MyQuestionView {


    @BindView(R.id.my_center_question_list_activity_subject_name_text)
    TextView subjectNameText;
    @BindView(R.id.my_center_question_list_activity_subject_select_iv)
    ImageView subjectSelectIv;
    @BindView(R.id.my_center_question_list_activity_header_bottom_line)
    View headerBottomLine;
    @BindView(R.id.my_center_question_list_activity_recycler)
    RecyclerView recycler;
    @BindView(R.id.my_center_question_list_activity_empty)
    ImageView empty;
    @BindView(R.id.my_center_question_list_activity_refresh)
    XRefreshView refresh;
    private Context mContext;


    private SelectSubjectPopWindow selectSubjectPopWindow;
    private MyCenterPresenter myCenterPresenter;
    /**
     * Subject id sent with every load. It is 0 until a default or selected subject is applied.
     */
    private int mSubjectid;
    private MyCenterQuestionListAdapter mAdapter;
    /**
     * Set by loadData and cleared by either presenter callback; while it is true, new loads are
     * dropped.
     */
    private boolean isRefresh;
    private AlertDialog mShowDialog;

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, MyCenterQuestionListActivity.class));
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_center_question_list_activity);
        ButterKnife.bind(this);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        initView();
        initUtil();
        initData();
        initListener();
    }


    public void initView() {
        selectSubjectPopWindow = new SelectSubjectPopWindow(mContext);
        setGridLayoutManger(mContext, recycler, 1);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(empty);
        mAdapter = new MyCenterQuestionListAdapter(mContext);
        recycler.setAdapter(mAdapter);
    }

    public void initUtil() {
        myCenterPresenter = new MyCenterPresenter();
        myCenterPresenter.initModelView(new MyCenterModel(), this);
    }

    public void initData() {
        // Without subject configuration nothing loads here; GetSubjectConfigSuccess applies the
        // default subject and loads later.
        if (MyAppliction.getInstance().getSubjectConfig() != null) {
            /*
             * 初始化科目
             * */
            selectSubjectPopWindow.initData();
            subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
            mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
            loadData();

        }
    }

    private void initListener() {
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always reloads the full list for the current subject, with no paging.
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }


    public void loadData() {
        // The call is dropped while a request is pending, and the empty image stays hidden until
        // the answer decides it.
        if (isRefresh) return;
        refresh.enableEmptyView(false);
        isRefresh = true;
        myCenterPresenter.getMyQuestionList(mContext, mSubjectid);

    }


    @OnClick(R.id.my_center_question_list_activity_subject_name_text)
    public void onViewClicked() {
        // The pop-up is shown against headerBottomLine and the arrow switches to its open icon;
        // ChangeSubjectItem switches it back.
        selectSubjectPopWindow.showPopUpWindow(headerBottomLine);
        changeSubjectArrows(true);
    }

    /**
     * 修改箭头状态
     *
     * @param isOpen
     */
    public void changeSubjectArrows(boolean isOpen) {
        // Skips the icon change while the arrow view is not bound.
        if (subjectSelectIv != null) {
            subjectSelectIv.setImageResource(isOpen ? R.mipmap.tk_icon_sq : R.mipmap.tk_icon_tc);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops subject events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before registration is delivered right after register. Every
     * event closes the arrow. Type 1 stops there and keeps the current subject, and any other type
     * applies the chosen subject and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ChangeSubjectItem(SelectSubjectEvent event) {
        changeSubjectArrows(false);
        if (event.getType() == 1) {
            return;
        }
        subjectNameText.setText(event.getSubName());
        mSubjectid = event.getSubId();

        loadData();

    }

    public void dismissDialog() {
        // Skips the dismiss once the activity is finishing.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void GetSubjectConfigSuccess(GetSubjectListSuccessEvent event) {
        selectSubjectPopWindow.initData();
        // The name and mSubjectid are both set to the default subject for the load that follows.
        subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        loadData();
    }

    @Override
    public void MyQuestionSuccess(MyQuestionInfoResponseBean myQuestionInfoResponseBean) {
        refresh.stopRefresh();
        isRefresh = false;
        // Each answer replaces the whole list; an empty result clears it and shows the empty
        // image.
        if (myQuestionInfoResponseBean.getDatas().size() > 0) {
            refresh.enableEmptyView(false);
            mAdapter.refresh(myQuestionInfoResponseBean.getDatas());
        } else {
            refresh.enableEmptyView(true);
            mAdapter.clear();
        }
    }

    @Override
    public void MyQuestionError(String msg) {
        // On failure the current rows stay, and isRefresh is cleared so a later refresh can run.
        T_ERROR(mContext, msg);
        refresh.stopRefresh();
        isRefresh = false;
    }


}
