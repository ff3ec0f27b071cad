/*
 * Application subclass that prepares shared state at process start and serves it through a static
 * instance. onCreate initialises the local storage helpers and Bugly, restores the saved user, and
 * then fires two requests. The subject configuration is fetched through SubjectConfigPresenter and
 * answered through the SubjectConfigContract.View callbacks, which store it and post a sticky
 * success or fail event. The video settings are fetched through ConfigModel. Pages read
 * subjectConfig, videoSet and cartBuyList from here, a GetSubjectListEvent asks for the subject
 * configuration again, and the displayImages family wraps Glide with the application context.
 */
package com.lorrolor.xcedu.XceuAppliciton;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.event.GetSubjectListEvent;
import com.lorrolor.xcedu.event.GetSubjectListFailEvent;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.mvp.contract.SubjectConfigContract;
import com.lorrolor.xcedu.mvp.model.ConfigModel;
import com.lorrolor.xcedu.mvp.model.SubjectConfigModel;
import com.lorrolor.xcedu.mvp.presenter.SubjectConfigPresenter;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.SaveNewUserInfomUtil;
import com.lorrolor.xcedu.utils.SaveUUidUtil;
import com.lorrolor.xcedu.utils.SaveVideoPlayHistoryUtil;
import com.lorrolor.xcedu.utils.SharedUserNoobGuideUtil;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.StoreCartVo;
import com.lorrolor.xcedu.vo.VideoSettingVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 应用入口：初始化本地存储、崩溃上报，恢复保存的登录用户，获取学科配置和视频设置并保存在这里；
 * 另外统一用 Glide 加载图片。
 */
public class MyAppliction extends Application implements SubjectConfigContract.View {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MyAppliction instance;

    //学科配置（全部学科和当前默认学科）
    private SubjectResponseBean subjectConfig;
    //视频播放设置（跑马灯）
    private VideoSettingVo.DataBean.PolyvideosettingBean videoSet;
    //购物车里选中去结算的商品
    private List<StoreCartVo.ItemBean> cartBuyList;

    /**
     * Set up once in onCreate and reused for every later subject request.
     */
    private SubjectConfigPresenter subjectConfigPresenter;

    static {
        // 列表里的图片自己用 setTag 记着地址（如购物车），Glide 的请求记在另一个 tag 上；只能设一次
        ViewTarget.setTagId(R.id.glide_tag);
    }

    public static MyAppliction getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code called during the rest of onCreate can already reach getInstance.
        instance = this;
        //本地存储
        SaveNewUserInfomUtil.initSharedPreference(this);
        SaveUUidUtil.initSharedPreference(this);
        SharedUserPhoneUtil.initSharedPreference(this);
        SharedUserNoobGuideUtil.initSharedPreference(this);
        SaveAppSettingUtil.initSharedPreference(this);
        SaveVideoPlayHistoryUtil.initSharedPreference(this);
        MsqtOperationException.getInstance().init(this);
        initBugly();
        //恢复保存的登录用户
        UserCenter.instance().initUserInfo();

        // Registered before the first request so onGetSubjectList can receive retry events from
        // the start.
        EventBus.getDefault().register(this);
        subjectConfigPresenter = new SubjectConfigPresenter();
        // The presenter needs its model and view before getSubjectConfig; its results come back to
        // GetSubjectConfigSuccess or GetSubjectConfigError on this object.
        subjectConfigPresenter.initModelView(new SubjectConfigModel(), this);
        subjectConfigPresenter.getSubjectConfig(this);
        // Sent once at start-up; nothing here retries it.
        requestVideoSet();
    }

    /**
     * 崩溃上报。App ID 在 res 的 bugly_app_id；没有填写时 Bugly 保持关闭，各处的上报调用只写日志。
     */
    private void initBugly() {
        String appId = getString(R.string.bugly_app_id);
        CrashReport.enableBugly(!StringUtil.isEmpty(appId));
        if (!StringUtil.isEmpty(appId)) {
            // The last argument is Bugly's debug flag, which is off here.
            CrashReport.initCrashReport(getApplicationContext(), appId, false);
        }
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    //============================学科配置========================================

    /**
     * 页面拿不到学科配置时发出 GetSubjectListEvent，这里重新请求
     */
    @Subscribe
    public void onGetSubjectList(GetSubjectListEvent event) {
        // With no threadMode given, this handler runs on the posting thread, so the request starts
        // on whichever thread posted the event.
        subjectConfigPresenter.getSubjectConfig(this);
    }

    @Override
    public void GetSubjectConfigSuccess(SubjectResponseBean msg) {
        // Stores the configuration before posting, so a subscriber woken by the success event
        // already finds it in getSubjectConfig.
        setSubjectConfig(msg);
        // Posted sticky so pages that register later still receive it; success and fail are
        // separate sticky types, so one of each can be held at the same time.
        EventBus.getDefault().postSticky(new GetSubjectListSuccessEvent());
    }

    @Override
    public void GetSubjectConfigError(String msg) {
        // Leaves any earlier configuration in place; only the fail event is posted.
        EventBus.getDefault().postSticky(new GetSubjectListFailEvent());
    }

    /**
     * Null until the subject configuration has been fetched.
     */
    public SubjectResponseBean getSubjectConfig() {
        return subjectConfig;
    }

    public void setSubjectConfig(SubjectResponseBean subjectConfig) {
        this.subjectConfig = subjectConfig;
    }

    /**
     * 当前默认学科 id；学科配置还没取到时抛出异常
     */
    public int getSubjectDefultId() {
        // Both getters read the same bean, so they reflect changeSubject at once.
        return subjectConfig.getData().getDefaultsubjectid();
    }

    /**
     * 当前默认学科名；学科配置还没取到时抛出异常
     */
    public String getSubjectDefultName() {
        return subjectConfig.getData().getDefaultsubject();
    }

    /**
     * 切换当前默认学科
     */
    public void changeSubject(int subjectId, String subjectName) {
        // Changes only the in-memory bean, and like the getters it fails while subjectConfig is
        // still null.
        subjectConfig.getData().setDefaultsubjectid(subjectId);
        subjectConfig.getData().setDefaultsubject(subjectName);
    }

    //============================视频设置========================================

    /**
     * 从系统参数里取视频设置；取不到时 getVideoSet 为 null，播放器用自己的默认值
     */
    private void requestVideoSet() {
        new ConfigModel().requestConfig(this, new RequestResulteView() {
            @Override
            public void success(String result) {
                // An unparsable result, or one without data, leaves videoSet unchanged; a failed
                // request does the same through the empty error callback.
                VideoSettingVo vo = Utils.toObject(result, VideoSettingVo.class);
                if (vo != null && vo.getData() != null) {
                    videoSet = vo.getData().getPolyvideosetting();
                }
            }

            @Override
            public void error(String message) {
            }
        });
    }

    public VideoSettingVo.DataBean.PolyvideosettingBean getVideoSet() {
        return videoSet;
    }

    //播放器报告是否正在播放视频；没有地方读它，所以不保存
    public void setIsPlay(boolean isPlay) {
    }

    //============================购物车========================================

    public List<StoreCartVo.ItemBean> getCartBuyList() {
        return cartBuyList;
    }

    public void setCartBuyList(List<StoreCartVo.ItemBean> cartBuyList) {
        // Keeps the list reference as given, so later changes the caller makes to that list show
        // through to the page that reads it.
        this.cartBuyList = cartBuyList;
    }

    //============================图片加载========================================

    public void displayImages(ImageView imageView, String url) {
        displayImages(imageView, url, false);
    }

    /**
     * @param isCircle 是否裁成圆形（头像）
     */
    public void displayImages(ImageView imageView, String url, boolean isCircle) {
        RequestOptions options = isCircle ? RequestOptions.circleCropTransform() : new RequestOptions();
        // Glide.with the application context ties the request to the app's lifecycle rather than
        // to a page's, so it is not paused or cleared when an activity stops.
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    /**
     * @param defaultImg 加载中和加载失败时显示的图片
     * @param isCircle   是否裁成圆形（头像）
     */
    public void displayImages(ImageView imageView, String url, int defaultImg, boolean isCircle) {
        RequestOptions options = isCircle ? RequestOptions.circleCropTransform() : new RequestOptions();
        // The same drawable serves as the placeholder while loading and as the error image on
        // failure; the circle crop still applies to the loaded image.
        Glide.with(this).load(url).apply(options.placeholder(defaultImg).error(defaultImg)).into(imageView);
    }

    /**
     * 圆角图片，radius 为圆角半径（px），0 时不加圆角
     */
    public void displayRoundImages(ImageView imageView, String url, int radius) {
        // Center crop runs before the corner rounding so the corners fall on the cropped bounds;
        // for example, radius 8 gives a cropped image with 8 px corners, while 0 or a negative
        // radius gives the plain center crop.
        RequestOptions options = radius > 0
                ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                : RequestOptions.centerCropTransform();
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    /**
     * 评论里的头像，圆形
     */
    public void displayCommentImage(ImageView imageView, String url) {
        displayImages(imageView, url, true);
    }
}
