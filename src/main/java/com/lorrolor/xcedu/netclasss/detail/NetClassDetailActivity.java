/*
 * Shows a network class's detail page: its description in a scrolling web view, the price with a
 * buy button, and a tab listing try-see video sets and their chapters. On start it reads the class
 * id from the intent and asks the presenter for the base class data. BaseNetWorkClassSuccess
 * stores that data, fills the popups and then requests the group data, while the chapters of each
 * set are fetched through getTrySeeListInfo. Popups talk back through sticky
 * NetClassRefreshUIEvent posts on EventBus. mType, mSelectPosition and one shared loading dialog
 * decide which popup or tab each click opens.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkTryseevideosetsInfoBean;
import com.lorrolor.xcedu.event.NetClassRefreshUIEvent;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.ui.net.NetBuyActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.ToolBarUtil;
import com.lorrolor.xcedu.weight.ScrollWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 网络班详情页面
 */
public class NetClassDetailActivity extends BaseActivity implements
        NetWorkClassContract.BaseView, NetWorkClassContract.TrySeeListView, NetWorkClassContract.GroupView {

    @BindView(R.id.net_class_detail_activity_back_btn)
    ImageView backBtn;
    @BindView(R.id.net_class_detail_activity_info_btn)
    RadioButton infoBtn;
    @BindView(R.id.net_class_detail_activity_list_btn)
    RadioButton listBtn;
    @BindView(R.id.net_class_detail_activity_trysee_img)
    ImageView trySeeImg;
    @BindView(R.id.net_class_detail_activity_tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.net_class_detail_activity_scroll_webview)
    ScrollWebView scrollWebview;
    @BindView(R.id.net_class_detail_activity_catalogue_text)
    TextView catalogueText;
    @BindView(R.id.net_class_detail_activity_catalogue_recycler)
    RecyclerView catalogueRecycler;
    @BindView(R.id.iv_net_empty_content)
    ImageView ivNetEmptyContent;
    @BindView(R.id.net_class_detail_activity_list_layout)
    LinearLayout listLayout;
    @BindView(R.id.net_class_detail_activity_price)
    TextView price;
    @BindView(R.id.net_class_detail_activity_root)
    LinearLayout rootView;
    private Context mContext;
    //班级id
    private int mClassid = -1;

    /**
     * One loading dialog shared by the base, try-see and group requests; the first response to
     * arrive dismisses it, and later requests reuse it through show().
     */
    private AlertDialog mShowDialog;

    private NetWorkClassPresenter presenter;
    private NetClassGiftsPopWindow giftsPopWindow;
    private NetClassListPopWindow listPopWindow;
    private NetClassGroupListPopWindow groupListPopWindow;
    private NetClassGroupCatalogPopWindow groupCatalogPopWindow;

    /**
     * Last tab-bar alpha derived from the web view's scroll position, kept so that switching back
     * to the info tab restores it.
     */
    private float headerAlpha = 0;

    /**
     * Null until BaseNetWorkClassSuccess accepts a response; the buy click and setTrySeeListView
     * do nothing while it is null.
     */
    private NetWorkClassDetailResponseBean dataBean;
    //当前科目id
    private int mSubjectid;
    //上个点击的选项位置
    private int mSelectPosition = -1;
    //是否试听
    private boolean isTrySee = false;

    private NetClassTrySeeParentAdapter mTrySeeAdapter;

    /**
     * TYPE_BASE and TYPE_GROUP are compared against the server's product type; any other value
     * takes the group path on the buy button and the try-see path on the catalogue switch.
     */
    public static final int TYPE_BASE = 10;
    public static final int TYPE_GROUP = 11;
    private int mType = TYPE_BASE;
    /**
     * True only after a group response that holds at least one group; only then does the group buy
     * path open the list popup directly.
     */
    private boolean isLoadSuccess = false;

    public static void newIntent(Context mContext, String classesname, int classesID) {
        newIntent(mContext, classesname, classesID, false);
    }

    /**
     * Puts the title, class id and try-see flag into extras that initContentView reads back;
     * isTrySee true makes the page open on the first try-see set's chapter list.
     */
    public static void newIntent(Context mContext, String classesname, int classesID, boolean isTrySee) {
        Intent intent = new Intent(mContext, NetClassDetailActivity.class);
        intent.putExtra("title", classesname);
        intent.putExtra("classid", classesID);
        intent.putExtra("isTrySee", isTrySee);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.net_class_detail_activity);
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new ToolBarUtil(this).setStatusTextColor(true);
        ButterKnife.bind(this);
        mContext = this;

        Intent intent = getIntent();
        if (intent != null) {
            mClassid = intent.getIntExtra("classid", mClassid);
            setActivityTitle(intent.getStringExtra("title"));
            isTrySee = intent.getBooleanExtra("isTrySee", isTrySee);
        }
        // mClassid keeps its -1 default when the extra is absent, and the page then closes,
        // because the base and group requests are keyed by the class id.
        if (mClassid == -1) {
            T_ERROR(mContext, "数据异常！");
            finish();
            return;
        }
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        // Try-see entry preselects set 0, which BaseNetWorkClassSuccess later loads and shows on
        // the list tab.
        if (isTrySee) {
            mSelectPosition = 0;
        }
        // The popups and the adapter are created before initData sends the first request, so they
        // exist when a response fills them.
        initView();
        initData();
        initListener();
    }

    public void initView() {
        setWebVIewSetting(scrollWebview);
        giftsPopWindow = new NetClassGiftsPopWindow(mContext);
        listPopWindow = new NetClassListPopWindow(mContext);
        groupListPopWindow = new NetClassGroupListPopWindow(mContext);
        setGridLayoutManger(mContext, catalogueRecycler, 1);
        mTrySeeAdapter = new NetClassTrySeeParentAdapter(mContext);
        catalogueRecycler.setAdapter(mTrySeeAdapter);
        groupCatalogPopWindow = new NetClassGroupCatalogPopWindow(mContext);
    }

    /**
     * Only the base request starts here; the group request is sent later, from
     * BaseNetWorkClassSuccess or the buy click, after initGroupView has set its view.
     */
    public void initData() {
        presenter = new NetWorkClassPresenter();
        //基班
        presenter.initBaseView(new NetWorkClassModel(), this);
        presenter.requestBaseNetWorkClass(mContext, mSubjectid, mClassid);

        presenter.initTrySeeListView(new NetWorkClassModel(), this);

        mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));

        presenter.initGroupView(new NetWorkClassModel(), this);
    }

    public void initListener() {
        // The tab bar fades in as the description scrolls down; headerAlpha is stored so
        // setRadioButtonStatus can restore it.
        scrollWebview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                headerAlpha = 0;
                tabLayout.setAlpha(headerAlpha);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                headerAlpha = getAlphaFloat(t);
                tabLayout.setAlpha(headerAlpha);
            }
        });
        scrollWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay in this web view; any other scheme goes to an ACTION_VIEW intent,
                // and if startActivity throws (no app handles the scheme), returning false lets
                // the web view handle the URL.
                if (url == null)
                    return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webView.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });
        // Both listeners act only on the checked state: setRadioButtonStatus unchecks the other
        // button, whose listener then gets false, and setChecked with an unchanged state fires
        // nothing, so the calls do not loop.
        infoBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setRadioButtonStatus(true, false);
                }
            }
        });
        listBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setRadioButtonStatus(false, true);
                }
            }
        });
    }

    /**
     * @描述: 根据滑动的距离设置透明度
     */
    private float getAlphaFloat(int newY) {
        // Linear ramp over the first 200 pixels: newY 50 gives 0.25, 150 gives 0.75, and 200 or
        // more stays at 1.
        if (newY == 0) {
            return 0f;
        } else if (newY < 200) {
            return (float) (newY * (1.0 / 200));
        } else {
            return 1;
        }
    }


    @OnClick({R.id.net_class_detail_activity_catalogue_switch_btn, R.id.net_class_detail_activity_service,
            R.id.btn_net_infom_go_buy, R.id.net_class_detail_activity_list_btn_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_infom_go_buy:
                // The buy button does nothing until the base data has loaded.
                if (dataBean == null) {
                    return;
                }
                //基础班
                if (mType == TYPE_BASE) {
                    //判断是否登录再进行购买流程
                    if (UserCenter.instance().isGotoLogin(mContext)) {
                        return;
                    }
                    // The price string is parsed to a double for NetBuyActivity, passed together
                    // with the product id, name and cover image.
                    startActivity(NetBuyActivity.newInstance(mContext, Double.parseDouble(dataBean.getData().getClassX().getPrice()),
                            dataBean.getData().getClassX().getProductid(), dataBean.getData().getClassX().getProductname(),
                            dataBean.getData().getClassX().getCoverimg(), null));
                } else {
                    // Groups that are already loaded open the group list; otherwise the groups are
                    // requested again with the dialog shown, and GroupNetWorkClassSuccess only
                    // fills the popup, so the user taps again to open it.
                    if (isLoadSuccess) {
                        groupListPopWindow.showPopUpWindow(rootView);
                    } else {
                        presenter.requestGroupNetWorkClass(mContext, mSubjectid, mClassid);
                        if (mShowDialog == null)
                            mShowDialog = DialogUtil.showDialog(mContext, "", "加载中...");
                        else
                            mShowDialog.show();
                    }
                }
                break;
            case R.id.net_class_detail_activity_list_btn_layout:
                // Tapping the list tab area acts like checking the list radio button.
                setRadioButtonStatus(false, true);
                break;
            case R.id.net_class_detail_activity_catalogue_switch_btn:
                // Group classes choose from the group catalogue; other types choose from the
                // try-see set list.
                if (mType == TYPE_GROUP) {
                    groupCatalogPopWindow.showPopUpWindow(rootView);
                } else {
                    listPopWindow.showPopUpWindow(rootView);
                }
                break;
            case R.id.net_class_detail_activity_service:
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                startActivity(intent);
                break;
        }
    }

    /**
     * @描述: 按钮选中状态
     */
    public void setRadioButtonStatus(boolean isInfoSelect, boolean isListSelect) {
        // Every caller passes opposite flags: the info tab shows the web view and back button, and
        // the list tab shows the chapter list.
        infoBtn.setChecked(isInfoSelect);
        listBtn.setChecked(isListSelect);
        scrollWebview.setVisibility(isInfoSelect ? View.VISIBLE : View.GONE);
        backBtn.setVisibility(isInfoSelect ? View.VISIBLE : View.GONE);
        listLayout.setVisibility(isListSelect ? View.VISIBLE : View.GONE);
        //若果是列表点击的位置
        if (mSelectPosition == -1 && isListSelect) {
            // No set has been chosen yet, so the list tab first opens a chooser: the group
            // catalogue for group classes, otherwise the try-see list popup.
            if (mType == TYPE_GROUP) {
                groupCatalogPopWindow.showPopUpWindow(rootView);
                // In this case the tab bar keeps the scroll-based alpha instead of turning opaque.
                tabLayout.setAlpha(headerAlpha);
                return;
            } else if (!listPopWindow.showPopUpWindow(rootView)) {
                return;
            }
        }
        // The list tab hides the web view, so the tab bar turns fully opaque there; the info tab
        // gets back the scroll alpha.
        tabLayout.setAlpha(isListSelect ? 1 : headerAlpha);
    }

    @Override
    public void BaseNetWorkClassSuccess(NetWorkClassDetailResponseBean dataBean) {
        // The dialog is dismissed first so that it closes on every exit below.
        dismissDialog(mShowDialog);
        // A missing status gives a generic error, missing data shows the server's message, and a
        // missing class means the product is withdrawn, so the page closes.
        if (dataBean == null || dataBean.getStatus() == null) {
            T_ERROR(mContext);
            return;
        }
        if (dataBean.getData() == null) {
            T_ERROR(mContext, dataBean.getStatus().getMessage());
            return;
        }
        if (dataBean.getData().getClassX() == null) {
            T_ERROR(mContext, "产品已下架");
            finish();
            return;
        }
        this.dataBean = dataBean;
        // mType now takes the server's product type and replaces the TYPE_BASE default.
        mType = this.dataBean.getData().getClassX().getProducttype();
        setActivityTitle(this.dataBean.getData().getClassX().getProductname());
        scrollWebview.loadUrl(dataBean.getData().getClassX().getDescriptionurl());
        price.setText(String.valueOf(dataBean.getData().getClassX().getPrice()));
        // The try-see icon shows only when the class has at least one video set.
        trySeeImg.setVisibility(this.dataBean.getData().getClassX().getTryseevideosets() == null ||
                this.dataBean.getData().getClassX().getTryseevideosets().isEmpty() ? View.GONE : View.VISIBLE);//是否有试听

        giftsPopWindow.initData(this.dataBean.getData().getClassX().getGifts());//礼包数据
        listPopWindow.initData(this.dataBean.getData().getClassX().getTryseevideosets());//视频列表数据
        //若果是列表点进来,加载列表
        if (mSelectPosition != -1 && this.dataBean.getData().getClassX().getTryseevideosets() != null &&
                this.dataBean.getData().getClassX().getTryseevideosets().size() > 0) {
            // Opened in try-see mode with sets present: the set is selected in the popup, its
            // chapters are fetched and the list tab is shown; since mSelectPosition is not -1, no
            // chooser popup opens.
            listPopWindow.setPosition(mSelectPosition);
            setTrySeeListView();
            setRadioButtonStatus(false, true);
        }
        // Groups are requested after every accepted base load, so a group buy click after that
        // response can open the list without a new request.
        presenter.requestGroupNetWorkClass(mContext, mSubjectid, mClassid);
    }

    /**
     * @描述: 设置试听的课程目录列表刷新
     */
    public void setTrySeeListView() {
        // The chapters load only when the bean chain is present and mSelectPosition is below the
        // set count; for example, with 3 sets, position 3 is ignored.
        if (dataBean != null && dataBean.getData() != null && dataBean.getData().getClassX() != null
                && dataBean.getData().getClassX().getTryseevideosets() != null &&//list刷新
                mSelectPosition < dataBean.getData().getClassX().getTryseevideosets().size()) {
            NetWorkTryseevideosetsInfoBean resultBean = dataBean.getData().getClassX().getTryseevideosets().get(mSelectPosition);
            getTrySeeListInfo(resultBean.getSetname(), resultBean.getSetid());
        }
    }

    /**
     * @描述: 获取试听课程目录
     */
    public void getTrySeeListInfo(String setname, int setid) {
        if (mShowDialog == null)
            mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));
        else
            mShowDialog.show();
        // The set name is shown before the request returns.
        catalogueText.setText(setname);
        presenter.requestNewWorkClassTrySeeList(mContext, setid);
    }

    @Override
    public void BaseNetWorkClassError(String errorStr) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, errorStr);
    }

    @Override
    public void TrySeeListSuccess(NetWorkClassTrySeeListResponseBean responseBean) {
        dismissDialog(mShowDialog);
        if (responseBean == null) {
            T_ERROR(mContext);
            return;
        }
        // A response without data or chapters shows the status message and leaves the current list
        // as it is.
        if (responseBean.getData() == null || responseBean.getData().getChapters() == null) {
            T_ERROR(mContext, responseBean.getStatus().getMessage());
            return;
        }
        // An empty chapter list shows the empty image instead of the recycler, and the adapter is
        // still refreshed with that empty list.
        ivNetEmptyContent.setVisibility(responseBean.getData().getChapters().isEmpty() ? View.VISIBLE : View.GONE);
        catalogueRecycler.setVisibility(responseBean.getData().getChapters().isEmpty() ? View.GONE : View.VISIBLE);
        mTrySeeAdapter.refresh(responseBean.getData().getChapters());
    }

    @Override
    public void TrySeeListError(String errorStr) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, errorStr);
    }

    /**
     * Sticky subscriber, so the last posted event is delivered again on registration. Type 1 opens
     * the gifts popup only for this class id; types 2 to 4 apply to any class. Type 3 returns to
     * the info tab, type 2 loads the set at the event's position from dataBean, and type 4 loads
     * the set named in the event. Types 2 and 4 also set mSelectPosition, so later list-tab taps
     * skip the chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShowGiftsPopWindow(NetClassRefreshUIEvent event) {
        if (event.getType() == 1 && event.getClassid() == mClassid) {//礼包
            giftsPopWindow.showPopUpWindow(rootView);
        } else if (event.getType() == 3) {//课程列表
            setRadioButtonStatus(true, false);
        } else if (event.getType() == 2) {//试听的列表
            mSelectPosition = event.getPosition();
            setTrySeeListView();
        } else if (event.getType() == 4) {//点击小系列的之后
            mSelectPosition = event.getPosition();
            getTrySeeListInfo(event.getSetName(), event.getSetId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void GroupNetWorkClassSuccess(NetWorkClassGroupResponseBean bean) {
        dismissDialog(mShowDialog);
        // The flag is reset first, so a missing or empty group list sends the group buy path back
        // to requesting.
        isLoadSuccess = false;
        if (bean == null) {
            return;
        }
        if (bean.getData() == null || bean.getData().getGroups() == null || bean.getData().getGroups().isEmpty()) {
            return;
        }
        isLoadSuccess = true;
        // Both group popups get the same response; the catalogue popup also receives the subject
        // id.
        groupListPopWindow.initData(bean);
        groupCatalogPopWindow.initData(bean, mSubjectid);
    }

    @Override
    public void GroupNetWorkClassError(String message) {
        dismissDialog(mShowDialog);
        // Failures are only logged; isLoadSuccess keeps its earlier value and no message is shown.
        Log.d("GroupNetWorkClassError", message);
    }
}
