/*
 * Runs the home screen, which loads six sections for the current subject: banner, menu, live list,
 * network module, question records and courses. It also drives the pull-to-refresh container.
 * initData builds one holder per section layout, and requestData fires one presenter request per
 * section. As the contract view, the fragment routes each success or error callback to that
 * holder's setData or setNormal and stops the refresh indicator. mSubjectId remembers the subject
 * last loaded, so getData only re-requests when the application's default subject differs.
 * EventBus messages for subject config, subject choice, login, logout and record uploads trigger
 * reloads. The scan button opens a scanner activity, and its result is handed to QRCodeUtil.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.SelectSubjectPopWindow;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.event.GetSubjectListEvent;
import com.lorrolor.xcedu.event.GetSubjectListFailEvent;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.event.LoginEvent;
import com.lorrolor.xcedu.event.LogoutEvent;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.event.UploadQuestionRecordEvent;
import com.lorrolor.xcedu.mvp.contract.HomeAllContract;
import com.lorrolor.xcedu.mvp.model.HomeAllModel;
import com.lorrolor.xcedu.mvp.presenter.HomeAllPresenter;
import com.lorrolor.xcedu.mylive.PolyvLiveUtil;
import com.lorrolor.xcedu.ui.SecondActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.QRCodeUtil;
import com.lorrolor.xcedu.utils.ScanCodeUtil;
import com.lorrolor.xcedu.weight.XRefreshViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class HomeFragment extends BaseFragment implements HomeAllContract.View, QRCodeUtil.qrCodeView {
    ///选择科目
    @BindView(R.id.home_fragment_bar_select_subject_name_text)
    TextView subjectNameText;
    @BindView(R.id.home_fragment_bar_select_subject_arrows_iv)
    ImageView subjectArrowsIv;
    @BindView(R.id.home_fragment_bar_select_subject_layout)
    LinearLayout subjectLayout;
    ///选择科目结束
    ///首页内容
    @BindView(R.id.home_fragment_banner_layout)
    LinearLayout bannerLayout;
    @BindView(R.id.home_fragment_menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.home_fragment_live_layout)
    LinearLayout liveLayout;
    @BindView(R.id.home_fragment_network_layout)
    LinearLayout networkLayout;
    @BindView(R.id.home_fragment_question_layout)
    LinearLayout questionLayout;
    @BindView(R.id.home_fragment_class_layout)
    LinearLayout classLayout;
    ///首页内容结束
    @BindView(R.id.home_fragment_xrefresh)
    XRefreshViewLayout xrefresh;
    ///线
    @BindView(R.id.home_fragment_header_bottom_line)
    View bottomLine;
    @BindView(R.id.home_fragment_root)
    LinearLayout rootView;
    ///扫一扫
    private QRCodeUtil mQrUtil;
    ///扫一扫相关事件
    private ScanCodeUtil mScanCode;
    ///首页委托类
    private HomeAllPresenter homeAllPresenter;
    private Handler mHandler;
    private Context mContext;
    /**
     * Id of the subject whose data was last requested; -1 means nothing is loaded yet, so the next
     * getData always reloads unless the default id is itself -1.
     */
    private int mSubjectId = -1;
    ///选择科目弹出窗口
    private SelectSubjectPopWindow selectSubjectPopWindow;


    /**
     * Each holder owns one section layout, showing its content on success and its placeholder
     * state (setNormal) on error.
     */
    private MenuHolder menuHolder;
    private BannerHolder bannerHolder;
    private LiveHolder liveHolder;
    private NetWorkHolder netWorkHolder;
    private QuestionHolder questionHolder;
    private CourseHolder courseHolder;

    @Override
    protected int initInflateView() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check lets the view be
        // recreated without a crash.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sticky subscriptions below from reaching a fragment whose bound views are
        // gone; initCreateView registers again on the next view.
        EventBus.getDefault().unregister(this);
    }





    public void initView() {
        mContext = getActivity();

        // Only pull-down refresh is enabled; every load-more and pull-up path is switched off
        // because the page has no paging.
        xrefresh.setPullLoadEnable(false);
        xrefresh.setAutoLoadMore(false);
        xrefresh.setPullRefreshEnable(true);
        xrefresh.enableReleaseToLoadMore(false);
        xrefresh.enableRecyclerViewPullUp(false);
        xrefresh.enablePullUpWhenLoadCompleted(false);
        ///CreatePopwindow
        selectSubjectPopWindow = new SelectSubjectPopWindow(mContext);
    }

    public void changeSubjectArrows(boolean isExpanded) {
        // Guards against the arrow view not being bound when an event arrives.
        if (subjectArrowsIv != null) {
            subjectArrowsIv.setImageResource(isExpanded ? R.mipmap.tk_icon_sq : R.mipmap.tk_icon_tc);
        }
    }

    public void initData() {
        mHandler = new Handler();
        homeAllPresenter = new HomeAllPresenter();
        // The presenter needs its model and this view before any request method is called, so this
        // must run before requestData.
        homeAllPresenter.initModelView(new HomeAllModel(), this);
        bannerHolder = new BannerHolder(mContext, bannerLayout);
        menuHolder = new MenuHolder(mContext, menuLayout);
        liveHolder = new LiveHolder(mContext, liveLayout);
        // The network section gets the child FragmentManager, so any fragments it adds are
        // children of this one.
        netWorkHolder = new NetWorkHolder(mContext, networkLayout, getChildFragmentManager());
        questionHolder = new QuestionHolder(mContext, questionLayout);
        courseHolder = new CourseHolder(mContext, classLayout);

        //扫一扫
        mQrUtil = QRCodeUtil.getInstance(mContext);
        // Registers this fragment as QRCodeUtil's qrCodeView, whose callbacks are
        // codeResultSuccess, loginResultSuccess and addValueResultSuccess.
        mQrUtil.setQrCodeView(this);
        mScanCode = ScanCodeUtil.getInstance(mContext);
    }

    public void initListener() {
        xrefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Without a subject config there is nothing to request, so a config fetch is
                // posted instead; its outcome reaches GetSubjectConfigSuccess, which reloads, or
                // GetSubjectConfigError, which stops the spinner.
                if (MyAppliction.getInstance().getSubjectConfig() == null) {
                        /*
                         * 如果获取不到科目配置，重新进行科目配置的获取请求
                         * */
                    EventBus.getDefault().post(new GetSubjectListEvent());
                } else {
                    requestData();
                }
            }
        });

        // Taps on the live section's gotoLive open the live room for that channel from the host
        // activity.
        liveHolder.setItemListener(new LiveHolder.ItemListener() {
            @Override
            public void gotoLive(String channelId) {
                PolyvLiveUtil.gotoLive(getActivity(), channelId);
            }
        });
    }

    /**
     * Sends six independent requests with the current mSubjectId and no change check; each replies
     * through its own Get…Success/Error pair, in any order.
     */
    public void requestData() {
        ///请求网络
        //轮播Banner
        homeAllPresenter.requestBanner(mContext, mSubjectId);
        //获取首页菜单
        homeAllPresenter.requestMenu(mContext, mSubjectId);

        //直播列表
        homeAllPresenter.requestLive(mContext, mSubjectId);
        //获取网络模块
        homeAllPresenter.requestNetWork(mContext, mSubjectId);
        //请求做题记录
        homeAllPresenter.requestQuestion(mContext, mSubjectId);
        //请求网课
        homeAllPresenter.requestCourse(mContext, mSubjectId);
    }

    @OnClick({R.id.home_fragment_bar_service_btn
            , R.id.home_fragment_bar_select_subject_layout
            , R.id.home_fragment_bar_qscan_btn})
    public void onViewClicked(View view) {
        // All three clickable views bound in the view binding share this handler, so the view id
        // picks the action.
        switch (view.getId()) {
            case R.id.home_fragment_bar_select_subject_layout:
                //选择
                selectSubjectPopWindow.showPopUpWindow(bottomLine);
                changeSubjectArrows(true);
                break;
            case R.id.home_fragment_bar_service_btn:
                //呼叫客服
                callService();
                break;
            case R.id.home_fragment_bar_qscan_btn:
                //扫一扫
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                // Request code 111 is not checked in onActivityResult; every result is passed to
                // QRCodeUtil.
                startActivityForResult(new Intent(mContext, SecondActivity.class), 111);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetSubjectConfigSuccess(GetSubjectListSuccessEvent event) {
        selectSubjectPopWindow.initData();
        // Resetting to -1 makes getData treat the freshly loaded config as a subject change and
        // reload all sections, even if the default id is unchanged.
        mSubjectId = -1;
        getData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetSubjectConfigError(GetSubjectListFailEvent event) {
        // The only effect of a failed config fetch here is ending the refresh animation started by
        // onRefresh.
        xrefresh.stopRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ChangeSubjectItem(SelectSubjectEvent event) {
        changeSubjectArrows(false);
        // Every selection event restores the collapsed arrow, but type 1 stops there without
        // reloading data.
        if (event.getType() == 1) {
            return;
        }

        getData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void uploadNetClassPlayRecord(RefreshNetClassVideoEvent event) {
        // Only event types 3 and 4 refresh the course section; other types are ignored. A missing
        // config triggers a config fetch first.
        if (event.getType() == 3 || event.getType() == 4) {
            if (MyAppliction.getInstance().getSubjectConfig() == null) {
                EventBus.getDefault().post(new GetSubjectListEvent());
            } else {
                ///刷新网课
                if (homeAllPresenter != null) {
                    homeAllPresenter.requestCourse(mContext, mSubjectId);
                }
            }
        }
    }

    /**
     * Reloads only the question-record section, using the subject already loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void uploadQuestionRecord(UploadQuestionRecordEvent event) {
        ///刷新页面数据
        homeAllPresenter.requestQuestion(mContext, mSubjectId);
    }

    /***
     * 登录 刷新页面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Login(LoginEvent event) {
        // Reloads every section even when the subject is unchanged and the fragment is not
        // showing.
        requestData();
    }

    /***
     * 注销 刷新页面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Logout(LogoutEvent event) {
        requestData();
    }


    @Override
    public void GetBannerSuccess(BannerResponseBean bean) {
        // Each of the six callbacks calls stopRefresh, so the pull indicator ends at the first
        // reply, not after all of them.
        stopRefresh();
        Log.d("HomeFragment", "GetBannerSuccess");
        bannerHolder.setData(bean);
    }

    @Override
    public void GetBannerError(String msg) {
        Log.i("HomeFragment", "GetBannerError");
        stopRefresh();
        // An error switches the section to its placeholder rather than leaving stale content.
        bannerHolder.setNormal();
    }

    @Override
    public void GetMenuSuccess(MenuResponseBean bean) {
        stopRefresh();
        Log.d("HomeFragment", "GetMenuSuccess");
        menuHolder.setData(bean);
    }

    @Override
    public void GetMenuError(String msg) {
        Log.i("HomeFragment", "GetMenuError");
        stopRefresh();
        menuHolder.setNormal();
    }

    @Override
    public void GetLiveSuccess(LiveResponseBean bean) {
        stopRefresh();
        Log.d("HomeFragment", "GetLiveSuccess");
        liveHolder.setData(bean);
    }

    @Override
    public void GetLiveError(String msg) {
        Log.i("HomeFragment", "GetLiveError");
        stopRefresh();

        liveHolder.setNormal();
    }

    @Override
    public void GetNetWorkSuccess(NetWorkResponseBean bean) {
        stopRefresh();
        Log.d("HomeFragment", "GetNetWorkSuccess");
        netWorkHolder.setData(bean);
    }

    @Override
    public void GetNetWorkError(String msg) {
        Log.i("HomeFragment", "GetNetWorkError");
        stopRefresh();
        netWorkHolder.setNormal();
    }

    @Override
    public void GetQuestionSuccess(QuestionHistoryResponseBean bean) {
        Log.d("HomeFragment", "GetQuestionSuccess");
        stopRefresh();
        questionHolder.setData(bean);
    }

    @Override
    public void GetQuestionError(String msg) {
        Log.i("HomeFragment", "GetQuestionError");
        stopRefresh();
        questionHolder.setNormal();
    }

    @Override
    public void GetCourseSuccess(CourseListResponseBean bean) {
        Log.d("HomeFragment", "GetCourseSuccess");
        stopRefresh();
        courseHolder.setData(bean);
    }

    @Override
    public void GetCourseError(String msg) {
        Log.i("HomeFragment", "GetCourseError");
        stopRefresh();
        courseHolder.setNormal();
    }


    public void stopRefresh() {
        xrefresh.stopRefresh();
    }

    /**
     * @param code 扫一扫返回的扫码结果
     */
    @Override
    public void codeResultSuccess(String code) {
        // Each scan callback passes its code to ScanCodeUtil with a different page name: vc.html
        // here, qrcodelogin.html for login codes and ec.html for add-value codes.
        mScanCode.doIntent(mContext, "vc.html", code);
    }

    /**
     * @param code 扫一扫返回的扫码结果，用于扫码登录
     */
    @Override
    public void loginResultSuccess(String code) {
        mScanCode.doIntent(mContext, "qrcodelogin.html", code);
    }

    /**
     * @param endStr 扫一扫返回的扫码结果
     */
    @Override
    public void addValueResultSuccess(String endStr) {
        mScanCode.doIntent(mContext, "ec.html", endStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result from the scanner activity started in onViewClicked is handed to QRCodeUtil to
        // decode.
        mQrUtil.doResueltIntent(requestCode, resultCode, data);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Same config check as onRefresh: without a config, a fetch is posted and the success
        // handler later calls getData.
        if (MyAppliction.getInstance().getSubjectConfig() == null) {
                /*
                 * 如果获取不到科目配置，重新进行科目配置的获取请求
                 * */
            EventBus.getDefault().post(new GetSubjectListEvent());
        } else {
            getData();
        }
    }

    /**
     * Example: mSubjectId is -1 and the default id is 5, so the requests fire and mSubjectId
     * becomes 5. A second call with default 5 skips the requests and only refreshes the subject
     * name text.
     */
    public void getData() {
        // Data is loaded only while the fragment is shown; onShow calls this again when it
        // appears.
        if (!isShow) {
            return;
        }
        try {
            int subjectId = MyAppliction.getInstance().getSubjectDefultId();
            //科目变化时才重新请求数据
            if (mSubjectId != subjectId && mContext!=null) {
                // The popup is created here if initView has not created it, then reloaded so its
                // list matches the new subject.
                if (null == selectSubjectPopWindow){
                    selectSubjectPopWindow = new SelectSubjectPopWindow(mContext);
                }
                selectSubjectPopWindow.initData();
                mSubjectId = subjectId;
                requestData();
            }
            // The subject name is updated on every call, including when no reload happened.
            subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
            LogUtil.d("subjectname", MyAppliction.getInstance().getSubjectDefultName());
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the remembered id is cleared, so the next getData retries the full
            // reload.
            mSubjectId = -1;
            LogUtil.d("subjectname", "msg" + e.getMessage());
        }
    }

}
