/*
 * Groups the home screen's requests behind one lazily created instance that holds the application
 * context. Most methods are a single GET or POST to a resource-defined URL. Typed sections go to
 * ObjectCallBackView beans, while detail, comments and the two QR-login steps wrap a
 * StringCallBackView with passOn. requestCourseList makes no request of its own and forwards to
 * UserLoginService's instance with the same context. The QR methods are steps one and two and take
 * the same scanned token.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 首页服务：首页各栏（轮播、菜单、直播、推荐网课、做题记录、网课记录）、扫码登录，资讯详情和它的评论
 */
public class HomeService extends BaseHttpServcie {

    private static HomeService service;
    private Context mContext;

    public static HomeService getInstance(Context context) {
        if (service == null) {
            // Storing the application context keeps the shared instance from holding the first
            // caller's Activity.
            service = new HomeService(context.getApplicationContext());
        }
        return service;
    }

    public HomeService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 详情，回复原样交给回调；看一次浏览数加一
     */
    public void requestGetDetail(String id, StringCallBackView callBackView) {
        // Nothing is cached, so each call sends a fresh request for the same id.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_detail), queryPairs("id", id), true, passOn(callBackView));
    }

    /**
     * 评论列表（每条带回复），回复原样交给回调
     *
     * @param type     评论对象的类型：1 资讯
     * @param targetId 评论对象的 id
     * @param createId 只看这个用户发的，空为所有人
     */
    public void requestCommentCommentData(int type, String targetId, String createId, StringCallBackView callBackView) {
        // type is an int here, while CurrencyService's comment list takes a String type.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_comments),
                queryPairs("type", type, "targetid", targetId, "createid", createId), true, passOn(callBackView));
    }

    /**
     * 首页轮播
     */
    public void requestBanner(int subjectId, ObjectCallBackView<BannerResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_banner), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 首页菜单
     */
    public void requestMenu(int subjectId, ObjectCallBackView<MenuResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_menu), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 首页直播：学科直播列表的第一页，前三个
     */
    public void requestLive(int subjectId, ObjectCallBackView<LiveResponseBean> callBackView) {
        // Reuses the live-list URL and keys of LiveService.requestMyLiveList, fixed at page 1 and
        // limit 3. The home section therefore gets the same LiveResponseBean as the first three
        // rows of that list.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_live_list),
                queryPairs("subjectid", subjectId, "page", 1, "limit", 3), true, callBackView);
    }

    /**
     * 首页推荐网课
     */
    public void requestNewVork(int subjectId, ObjectCallBackView<NetWorkResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_netclasses), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 首页做题记录：学科里最近一次练习
     */
    public void requestQuestionHistory(int subjectId, ObjectCallBackView<QuestionHistoryResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_home_question_history), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 首页网课观看记录，由 UserLoginService 请求（未登录时不请求）
     */
    public void requestCourseList(int subjectId, ObjectCallBackView<CourseListResponseBean> callBackView) {
        // The callback is passed on untouched, so whether it is ever called depends on
        // UserLoginService.requestCourseList.
        UserLoginService.getInstance(mContext).requestCourseList(subjectId, callBackView);
    }

    /**
     * 扫码登录第一步：告诉服务器这个网页登录码已被本用户扫到
     */
    public void submitQrLogin(String token, StringCallBackView callBackView) {
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_qrcode_login), jsonPairs("token", token), true, passOn(callBackView));
    }

    /**
     * 扫码登录第二步：确认在网页上登录
     */
    public void submitQrSureLogin(String token, StringCallBackView callBackView) {
        // Sends the same single token field as submitQrLogin; only the URL differs.
        requestHttpServciePost(mContext, getUrl(mContext, R.string.http_url_qrcode_sure_login), jsonPairs("token", token), true, passOn(callBackView));
    }
}
