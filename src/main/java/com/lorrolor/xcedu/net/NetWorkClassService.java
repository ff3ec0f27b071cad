/*
 * Sends GET requests for the online-course screens. Each method looks up an endpoint from a string
 * resource through getUrl and packs its arguments into query pairs in the order given. It then
 * passes the typed callback to requestHttpServiceGet, so the parsed response bean reaches the
 * caller through that callback. No method keeps request state; the Context from the constructor is
 * the only shared state, and every call uses it for both the URL lookup and the request. The
 * course list and the tag list pass false as the fourth argument, and every other request passes
 * true.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.netclass.BuyNetWorkClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetClassRecordListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassCourseListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGiftsResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListConfigResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListDataResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 网课服务：列表、筛选标签、详情、班级组、礼包、试听目录、我的网课和观看记录
 */
public class NetWorkClassService extends BaseHttpServcie {

    /**
     * Kept for the whole life of the service and given to every getUrl and request call.
     */
    private Context mContext;

    /**
     * Stores the context exactly as given. Unlike WeiXinLoginSercvice.getInstance, it does not
     * switch to the application context, so the caller decides which context the service holds.
     */
    public NetWorkClassService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 网课列表
     *
     * @param subjectid   科目 id
     * @param producttype 10 基础班，11 班级组
     * @param tagid       筛选标签，0 为全部
     * @param page        页码，从 1 开始
     * @param pagesize    每页条数
     */
    public void requestNetWorkClassList(int subjectid, int producttype, int tagid, int page, int pagesize, ObjectCallBackView<NetWorkClassListResponseBean> callBackView) {
        // Sends five query pairs in this order. The values are passed unchanged, so tagid 0 for
        // all tags and page numbers starting at 1 are the caller's job, and the caller must raise
        // page itself to fetch the next page.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_list),
                queryPairs("subjectid", subjectid, "producttype", producttype, "tagid", tagid, "page", page, "pagesize", pagesize), false, callBackView);
    }

    /**
     * 科目的网课筛选标签
     */
    public void requestNetWorkClassCourseList(int subjectid, ObjectCallBackView<NetWorkClassCourseListResponseBean> callBackView) {
        // Sends only subjectid. Like the course list, it passes false as the fourth argument.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_tags), queryPairs("subjectid", subjectid), false, callBackView);
    }

    /**
     * 网课详情
     */
    public void requestNetWorkClassDetail(int subjectid, int productid, ObjectCallBackView<NetWorkClassDetailResponseBean> callBackView) {
        // Uses the same subjectid and productid pair as the group and gift requests below. Each
        // one is a separate request, so a screen that needs all three makes three calls with the
        // same ids.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_detail),
                queryPairs("subjectid", subjectid, "productid", productid), true, callBackView);
    }

    /**
     * 班级组网课的分组和班级
     */
    public void requestNetWorkClassGroupDetail(int subjectid, int productid, ObjectCallBackView<NetWorkClassGroupResponseBean> callBackView) {
        // Takes the same two ids as the detail request but goes to the groups endpoint.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_groups),
                queryPairs("subjectid", subjectid, "productid", productid), true, callBackView);
    }

    /**
     * 网课赠送的礼包
     */
    public void requestNetWorkClassGiftsDetail(int subjectid, int productid, ObjectCallBackView<NetWorkClassGiftsResponseBean> callBackView) {
        // Takes the same two ids again but goes to the gifts endpoint.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_gifts),
                queryPairs("subjectid", subjectid, "productid", productid), true, callBackView);
    }

    /**
     * 视频集的试听目录
     */
    public void requestNetWorkClassTrySeeList(int setid, ObjectCallBackView<NetWorkClassTrySeeListResponseBean> callBackView) {
        // Keyed by setid alone with no subject id, unlike requestNetWorkClassDetailData, which
        // sends both.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_trysee), queryPairs("setid", setid), true, callBackView);
    }

    /**
     * 我的网课：视频集的目录、是否已购买和上次看到的视频
     */
    public void requestNetWorkClassDetailData(int subjectid, int setid, ObjectCallBackView<NetWorkClassMyDetailResponseBean> callBackView) {
        // Sends subjectid and setid together for the user's own copy of a video set.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_videoset),
                queryPairs("subjectid", subjectid, "setid", setid), true, callBackView);
    }

    /**
     * 我的网课列表的筛选配置（年份、标签、是否学员）
     */
    public void requestNetWorkClassMyListConfig(int subjectid, ObjectCallBackView<NetWorkClassMyListConfigResponseBean> callBackView) {
        // Sends only subjectid. Like the other "my" requests, it passes true as the fourth
        // argument.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_my_config), queryPairs("subjectid", subjectid), true, callBackView);
    }

    /**
     * 我的网课列表
     *
     * @param year  年份，空为全部
     * @param tagid 标签，0 为全部
     */
    public void requestNetWorkClassMyListData(int subjectid, String year, int tagid, ObjectCallBackView<NetWorkClassMyListDataResponseBean> callBackView) {
        // year stays a String, unlike the int ids, and is sent unchanged; tagid 0 is passed
        // through as is.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_my_list),
                queryPairs("subjectid", subjectid, "year", year, "tagid", tagid), true, callBackView);
    }

    /**
     * 购买前的网课信息
     */
    public void requestBuyNetClassInfo(int productid, ObjectCallBackView<BuyNetWorkClassInfoResponseBean> callBackView) {
        // Takes only productid, with no subject id.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_buy_info), queryPairs("productid", productid), true, callBackView);
    }

    /**
     * 网课观看记录，新的在前
     */
    public void requestNetClassRecordList(int page, int pagesize, ObjectCallBackView<NetClassRecordListResponseBean> callBackView) {
        // Paged like the course list, but with no subject filter and with true as the fourth
        // argument.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_netclass_records), queryPairs("page", page, "pagesize", pagesize), true, callBackView);
    }
}
