/*
 * Shows the user's online course list for one subject, loaded in two stages through
 * NetWorkClassPresenter. The first stage is a configuration request that returns the subject's
 * years and chapter tags. The second is a list request filtered by subject, year and tag. The
 * isConfig flag sends loadData to one stage or the other, and a successful configuration resets
 * the year and tag filters from the popups, then calls loadData again to fetch the list. A sticky
 * EventBus subject event restarts the configuration stage, while the year and tag popups and
 * pull-to-refresh re-run only the list stage. Failures and empty results swap in an empty view
 * whose text and buy button depend on the cause.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.SelectListPopWindow;
import com.lorrolor.xcedu.common.SelectSubjectPopWindow;
import com.lorrolor.xcedu.data.response.common.SelectListItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListConfigResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListDataResponseBean;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function： 我的网课
 */
public class MyNetClassActivity extends BaseActivity implements NetWorkClassContract.MyListConfigView, NetWorkClassContract.MyListDataView {

    /**
     * The views below are filled by MyNetClassActivity_ViewBinding when ButterKnife.bind runs in
     * initContentView, and are unusable before that call.
     */
    @BindView(R.id.my_net_class_activity_select_subject_name_text)
    TextView subjectNameText;
    @BindView(R.id.my_net_class_activity_select_subject_select_iv)
    ImageView subjectSelectIv;
    @BindView(R.id.my_net_class_activity_select_year_text)
    TextView selectYearText;
    @BindView(R.id.my_net_class_activity_header_line)
    View headerLine;
    @BindView(R.id.my_net_class_activity_bottom_line)
    View bottomLine;
    @BindView(R.id.my_net_class_activity_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.my_net_class_activity_refresh)
    XRefreshView refresh;
    @BindView(R.id.my_net_class_activity_course_name_text)
    TextView courseNameText;
    @BindView(R.id.my_net_class_activity_status_image)
    ImageView statusImage;
    @BindView(R.id.my_net_class_activity_status_text)
    TextView statusText;
    @BindView(R.id.my_net_class_activity_buy_btn)
    TextView buyBtn;
    @BindView(R.id.my_net_class_activity_empty_layout)
    LinearLayout emptyLayout;

    /**
     * Codes for setNetEmptyView: EMPTY_NETWORK marks a failed or malformed response, EMPTY_NORMAL
     * a successful response with no videos.
     */
    public static final int EMPTY_NETWORK = 1;
    public static final int EMPTY_NORMAL = 2;

    private Context mContext;
    private NetClassListAdapter mAdapter;

    //选择科目弹窗
    private SelectSubjectPopWindow selectSubjectPopWindow;
    //选择年份弹窗
    private SelectYearPopWindow selectYearPopWindow;
    //章节Tag弹窗
    private SelectListPopWindow selectListPopWindow;
    //控制器
    private NetWorkClassPresenter presenter;


    //请求配置url返回bean
    private NetWorkClassMyListConfigResponseBean configBean;

    /**
     * Set true only after a configuration response carries both tags and years; while it is false,
     * loadData requests configuration instead of the list.
     */
    private boolean isConfig = false;//网络课程配置数据是否获取完成
    private boolean isStu = false;//用户是否买了该科目
    /**
     * The subject sent with every request; it starts as the application's default subject and is
     * replaced by an intent extra or a SelectSubjectEvent.
     */
    private int mSubjectid;//科目id
    private String mYear;//网课数据请求参数-年份
    private int mTagid;//网课数据请求参数-tag(章节)
    /**
     * Stays -1 unless the intent carries "mSubjectId", and is only handed to the subject popup;
     * requests use mSubjectid.
     */
    private int mSubjectId = -1;
    //弹窗加载
    private android.support.v7.app.AlertDialog mShowDialog;

    /**
     * Unregisters from EventBus, pairing with the register in initContentView so the bus stops
     * delivering events to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the screen without the "mSubjectId" extra, so the application's default subject is
     * used.
     */
    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, MyNetClassActivity.class));
    }

    /**
     * Puts subjectId in the "mSubjectId" extra, which initContentView reads into both subject
     * fields.
     */
    public static void newIntent(Context context, int subjectId) {
        Intent intent = new Intent(context, MyNetClassActivity.class);
        intent.putExtra("mSubjectId", subjectId);
        context.startActivity(intent);
    }

    /**
     * Order matters: views are bound first, initView builds the popups and adapter, and initUtil
     * builds the presenter. Only then does initData start the first request, and the listeners are
     * attached last.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_net_class_activity);
        ButterKnife.bind(this);
        mContext = this;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Example: with a default subject of 3 and no extra, mSubjectid stays 3; an extra of 7
        // sets mSubjectid to 7 and mSubjectId from -1 to 7.
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        if (getIntent()!=null){
            mSubjectid = getIntent().getIntExtra("mSubjectId",mSubjectid);
            // The subject popup makes a passed subject the current one, so the header shows its name.
            mSubjectId = getIntent().getIntExtra("mSubjectId",mSubjectId);
        }
        initView();
        initUtil();
        initData();
        initLinstener();
    }

    public void initView() {
        /**
         * 弹窗
         */
        selectSubjectPopWindow = new SelectSubjectPopWindow(mContext, mSubjectId);
        // The year and tag popups hold no data until MyListConfigSuccess feeds them, which is why
        // their click branches check configBean first.
        selectYearPopWindow = new SelectYearPopWindow(mContext);
        selectListPopWindow = new SelectListPopWindow(mContext);

        /**
         * recycler
         * adapter
         */
        setGridLayoutManger(mContext, recycler, 1);
        // Load-more is off and the whole list is replaced on each response; emptyLayout is shown
        // through setNetEmptyView.
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(emptyLayout);
        mAdapter = new NetClassListAdapter(mContext);
        recycler.setAdapter(mAdapter);
        // The shimmer placeholder stays visible until MyListDataSuccess hides it.
        recycler.showShimmerAdapter();
    }

    public void initUtil() {
        /**
         * presenter
         */
        presenter = new NetWorkClassPresenter();
        // One presenter serves both views, each with its own model instance, and both sets of
        // callbacks land on this activity.
        presenter.initMyListConfigView(new NetWorkClassModel(), this);
        presenter.initMyListDataView(new NetWorkClassModel(), this);
    }

    public void initData() {
        subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
        // isConfig is still false here, so this first call requests configuration; the list
        // request follows from MyListConfigSuccess.
        loadData(true);

    }

    public void initLinstener() {
        //年份选择
        selectYearPopWindow.setOnSelectYearListener(new SelectYearPopWindow.onSelectYearListener() {
            @Override
            public void onSelect(String year) {
                // A new year keeps the current subject and tag and re-runs only the list request,
                // with the loading dialog.
                mYear = year;
                selectYearText.setText(mYear);
                recycler.showShimmerAdapter();
                loadData(true);

            }
        });

        //筛选
        selectListPopWindow.setOnItemClickListener(new SelectListPopWindow.onItemClickListener() {
            @Override
            public void onLoad(int tagId, String tagName) {
                // Works like the year filter: the chosen tag id replaces mTagid and only the list
                // stage is requested again.
                mTagid = tagId;
                courseNameText.setText(tagName);
                recycler.showShimmerAdapter();
                loadData(true);

            }
        });

        //刷新
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Passing false means no dialog appears once configuration is loaded; each of the
                // four presenter callbacks calls stopRefresh to end the gesture.
                loadData(false);

            }
        });

    }


    @OnClick({R.id.my_net_class_activity_select_subject_layout, R.id.my_net_class_activity_select_year_layout, R.id.my_net_class_activity_course_name_text, R.id.my_net_class_activity_course_select_iv, R.id.my_net_class_activity_course_select_text, R.id.my_net_class_activity_buy_btn, R.id.my_net_class_activity_empty_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择科目
            case R.id.my_net_class_activity_select_subject_layout:
                // The arrow flips up when the popup opens, and ChangeSubjectItem flips it back
                // when a SelectSubjectEvent arrives.
                selectSubjectPopWindow.showPopUpWindow(headerLine);
                changeSubjectArrows(true);
                break;

            //选择年份
            case R.id.my_net_class_activity_select_year_layout:
                // Opens only when the last accepted configuration listed at least one year;
                // otherwise an error toast is shown.
                if (configBean == null || configBean.getData() == null || configBean.getData().getYears() == null || configBean.getData().getYears().isEmpty()) {
                    T_ERROR(mContext, "没有可筛选年份！");
                } else {
                    selectYearPopWindow.showPopUpWindow(selectYearText);
                }

                break;

            case R.id.my_net_class_activity_course_name_text:
            case R.id.my_net_class_activity_course_select_iv:
            case R.id.my_net_class_activity_course_select_text:
                // The three course views share this branch, and it needs a non-empty tag list from
                // the accepted configuration.
                if (configBean == null || configBean.getData() == null || configBean.getData().getTags() == null || configBean.getData().getTags().isEmpty()) {
                    T_ERROR(mContext, "没有可筛选科目！");
                } else {
                    selectListPopWindow.showPopUpWindow(bottomLine);
                }

                break;
            case R.id.my_net_class_activity_buy_btn:
                // Posts RefreshTabBarEvent with 1 for its subscribers, then closes this activity.
                EventBus.getDefault().post(new RefreshTabBarEvent(1));
                finish();
                break;
            case R.id.my_net_class_activity_empty_layout:
                // Tapping the empty view starts a refresh, which reaches loadData(false) through
                // the refresh listener.
                refresh.startRefresh();
                break;
        }
    }

    /**
     * 切换弹窗图标箭头状态
     *
     * @param isUp
     */
    public void changeSubjectArrows(boolean isUp) {

        subjectSelectIv.setImageResource(isUp ? R.mipmap.tk_icon_sq : R.mipmap.tk_icon_tc);
    }

    /**
     * 修改科目选择
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ChangeSubjectItem(SelectSubjectEvent event) {
        // A type 1 event only resets the arrow; any other type takes the new subject id and name
        // and restarts configuration, whose success reloads the list with reset filters.
        changeSubjectArrows(false);
        if (event.getType() == 1) {
            return;
        }

        subjectNameText.setText(event.getSubName());

        mSubjectid = event.getSubId();

        // Calls the presenter directly rather than loadData, so configuration is requested again
        // even when isConfig is already true, and no loading dialog is shown.
        presenter.requestNewClassMyListConfig(mContext, mSubjectid);

    }

    /**
     * 刷新网课列表
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void uploadNetClassList(RefreshNetClassVideoEvent event) {
        // Only type 4 triggers a reload without the dialog; if configuration has not loaded yet,
        // that reload fetches configuration and shows the dialog anyway.
        if (event.getType() == 4) {
            loadData(false);
        }
    }

    /**
     * ----------------------------请求数据-----------------------------
     */

    /**
     * 数据加载
     *
     * @param isShow 是否显示loading
     */
    public void loadData(boolean isShow) {
        // Without configuration, the dialog is always shown and isShow is ignored; with it, the
        // dialog is optional and the list is requested with the current year and tag.
        if (isConfig == false) {
            showDialog();
            presenter.requestNewClassMyListConfig(mContext, mSubjectid);
        } else {
            if (isShow)
                showDialog();
            // Hides the empty view before the request so an earlier error screen does not stay
            // over new results.
            refresh.enableEmptyView(false);
            presenter.requestNewClassMyListData(mContext, mSubjectid, mYear, mTagid);
        }

    }


    /**
     * --------------------------配置请求返回-------------------------------
     */
    @Override
    public void MyListConfigSuccess(NetWorkClassMyListConfigResponseBean configBean) {
        dismissDialog(mShowDialog);
        refresh.stopRefresh();
        // isConfig is cleared first, so any response rejected below leaves the next loadData
        // asking for configuration again.
        isConfig = false;
        if (configBean == null) {
            T_ERROR(mContext);
            setNetEmptyView(EMPTY_NETWORK);
            return;
        }
        // Tags and years must both be present, though either list may be empty; in that case the
        // matching filter button refuses to open.
        if (configBean.getData() == null || configBean.getData().getTags() == null || configBean.getData().getYears() == null) {
            T_ERROR(mContext, configBean.getStatus().getMessage());
            setNetEmptyView(EMPTY_NETWORK);
            return;
        }
        // configBean is assigned only here, so the filter buttons keep checking the last accepted
        // configuration.
        this.configBean = configBean;
        isConfig = true;
        //科目年份筛选配置
        selectYearPopWindow.setData(String.valueOf(mSubjectid), configBean.getData().getYears());
        //科目tag筛选配置
        selectListPopWindow.setTagsData(String.valueOf(mSubjectid), configBean.getData().getTags());

        //重置请求参数
        isStu = configBean.getData().isIsstu();
        // The year popup picks the default year after setData; that value is copied into mYear and
        // shown.
        mYear = selectYearPopWindow.getmYear();
        selectYearText.setText(mYear);
        SelectListItemBean defultNetClassSelect = selectListPopWindow.getDefultNetClassSelect();
        // With no default tag, mTagid falls back to 0 and the course label is cleared.
        if (defultNetClassSelect == null) {
            mTagid = 0;
            courseNameText.setText("");
        } else {
            mTagid = defultNetClassSelect.getId();
            courseNameText.setText(defultNetClassSelect.getName());

        }
        // isConfig is now true, so this call goes straight to the list request.
        loadData(true);
    }

    @Override
    public void MyListConfigError(String msg) {
        refresh.stopRefresh();
        dismissDialog(mShowDialog);
        // Clearing isConfig makes the next refresh retry configuration rather than the list.
        isConfig = false;
        setNetEmptyView(EMPTY_NETWORK);
        T_ERROR(mContext, msg);
    }

    /**
     * --------------------------列表请求返回-------------------------------
     */
    @Override
    public void MyListDataSuccess(NetWorkClassMyListDataResponseBean bean) {
        refresh.stopRefresh();
        // Hides the shimmer before inspecting the response, so each outcome below ends the
        // placeholder.
        recycler.hideShimmerAdapter();
        dismissDialog(mShowDialog);
        // There are three outcomes. A missing bean or missing videosets shows the network empty
        // view with a toast. An empty videosets list shows the normal empty view. Otherwise the
        // adapter receives the list.
        if (bean == null) {
            T_ERROR(mContext);
            setNetEmptyView(EMPTY_NETWORK);
            return;
        }
        if (bean.getData() == null || bean.getData().getVideosets() == null) {
            T_ERROR(mContext, bean.getStatus().getMessage());
            setNetEmptyView(EMPTY_NETWORK);
            return;
        }
        if (bean.getData().getVideosets().isEmpty()) {
            setNetEmptyView(EMPTY_NORMAL);
            return;
        }
        refresh.enableEmptyView(false);
        mAdapter.refresh(bean.getData().getVideosets());
    }

    @Override
    public void MyListDataError(String msg) {
        refresh.stopRefresh();
        setNetEmptyView(EMPTY_NETWORK);
        T_ERROR(mContext, msg);
        dismissDialog(mShowDialog);
    }

    /**
     * 请求无数据页面
     *
     * @param type 类型
     */
    public void setNetEmptyView(int type) {

        // Turns the empty view on for any type; a type other than the two constants keeps the
        // previous icon and text.
        refresh.enableEmptyView(true);
        if (type == EMPTY_NETWORK) {//无网络
            statusImage.setImageResource(R.mipmap.wz_qsy);
            statusText.setText("网络异常，请刷新重试！");
            buyBtn.setVisibility(View.INVISIBLE);

        } else if (type == EMPTY_NORMAL) {//空页面
            statusImage.setImageResource(R.mipmap.wk_qsy);
            statusText.setText("暂无网课");
            // The buy button appears only on the no-courses page, and only when isStu from the
            // configuration is false.
            buyBtn.setVisibility(isStu ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * -------------------------弹窗---------------------
     */
    public void showDialog() {
        // The dialog is created once and then reshown, so repeated loads reuse the same instance.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
    }

}
