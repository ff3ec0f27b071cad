/*
 * Gathers the network-course requests: class detail, group and gift info, filtered paged class
 * lists, course and trial lists, the user's list configuration and data, detail data and purchase
 * info. Each method builds a new NetWorkClassService from the context and forwards its arguments
 * with the caller's typed callback. The model keeps no state, and results reach the caller already
 * typed.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.BuyNetWorkClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassCourseListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGiftsResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassGroupResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListConfigResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListDataResponseBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.net.NetWorkClassService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class NetWorkClassModel implements NetWorkClassContract.Model {
    @Override
    public void requestBaseNetWorkClass(Context context, int type, int classId, ObjectCallBackView<NetWorkClassDetailResponseBean> bean) {
        NetWorkClassService service=new NetWorkClassService(context);
        // Detail, group and gift requests all take the same type and classId pair, so one
        // selection on screen can drive all three.
        service.requestNetWorkClassDetail( type,  classId, bean);

    }

    @Override
    public void requestGroupNetWorkClass(Context context, int type, int classId, ObjectCallBackView<NetWorkClassGroupResponseBean> groupResponseBeanObjectCallBackView) {
        NetWorkClassService service=new NetWorkClassService(context);
        // The group request differs from the detail request only in the service method and the
        // response type it returns.
        service.requestNetWorkClassGroupDetail(type, classId, groupResponseBeanObjectCallBackView);

    }
    @Override
    public void requestGiftsList(Context context, int type, int classId, ObjectCallBackView<NetWorkClassGiftsResponseBean> bean) {
        NetWorkClassService service=new NetWorkClassService(context);
        service.requestNetWorkClassGiftsDetail(type, classId, bean);

    }

    @Override
    public void requestNewWorkClassList(Context context, int categoryId, int pageSize, int pageNum, int type, int isVip, ObjectCallBackView<NetWorkClassListResponseBean> callBackView) {
      NetWorkClassService service=new NetWorkClassService(context);
        // Argument order here is categoryId, pageSize, pageNum, type, isVip, with pageSize before
        // pageNum, unlike other paged calls, so swapping them would silently fetch a different
        // page.
        service.requestNetWorkClassList(categoryId, pageSize, pageNum, type, isVip, callBackView);
    }

    @Override
    public void requestNewWorkClassCourseList(Context context, int classId, ObjectCallBackView<NetWorkClassCourseListResponseBean> callBackView) {
       NetWorkClassService service=new NetWorkClassService(context);
        // The full course list here and the trial list below both take only classId.
        service.requestNetWorkClassCourseList( classId, callBackView);

    }
    /**
     * 网络课程试听列表
     *
     * @param context
     * @param classId
     * @param callBackView
     */
    @Override
    public void requestNewWorkClassTrySeeList(Context context, int classId, ObjectCallBackView<NetWorkClassTrySeeListResponseBean> callBackView) {
     NetWorkClassService service=new NetWorkClassService(context);
     // Trial entries come back as NetWorkClassTrySeeListResponseBean, a different type from the
     // full course list.
     service.requestNetWorkClassTrySeeList(  classId, callBackView);

    }

    /**
     * 网络课程 课程列表 配置信息
     *
     * @param context
     * @param pos
     * @param callBackView
     */
    @Override
    public void requestNewClassMyListConfig(Context context, int pos, ObjectCallBackView<NetWorkClassMyListConfigResponseBean> callBackView) {
        NetWorkClassService service=new NetWorkClassService(context);
        // The configuration request and the data request below both take a pos argument.
        service.requestNetWorkClassMyListConfig(pos, callBackView);
    }

    /**
     * 网络课程 课程列表 数据
     *
     * @param context
     * @param type
     * @param pages
     * @param pos
     * @param callBackView
     */
    @Override
    public void requestNewClassMyListData(Context context, int type, String pages, int pos, ObjectCallBackView<NetWorkClassMyListDataResponseBean> callBackView) {
        NetWorkClassService service=new NetWorkClassService(context);
        // pages is a String here, while other paging arguments in this class are ints; it is
        // forwarded untouched.
        service.requestNetWorkClassMyListData( type,  pages,  pos, callBackView);
    }

    /**
     * 网络课程 详情
     *
     * @param type
     * @param  param
     * @param callBackView
     */
    @Override
    public void requestNewClassDetail(Context context, int type, int param, ObjectCallBackView<NetWorkClassMyDetailResponseBean> callBackView) {
        NetWorkClassService service=new NetWorkClassService(context);
        // Detail data takes type and an int param rather than classId, and returns
        // NetWorkClassMyDetailResponseBean instead of the detail bean used by
        // requestBaseNetWorkClass.
        service.requestNetWorkClassDetailData( type,param, callBackView);
    }

    /**
     * 购买网络课程信息
     *
     * @param context
     * @param keyword
     * @param callBackView
     */
    @Override
    public void requestBuyNewClassInfo(Context context, int keyword, ObjectCallBackView<BuyNetWorkClassInfoResponseBean> callBackView) {
        NetWorkClassService service=new NetWorkClassService(context);
        // keyword is an int and goes straight to requestBuyNetClassInfo; the purchase info comes
        // back as BuyNetWorkClassInfoResponseBean.
        service.requestBuyNetClassInfo( keyword, callBackView);
    }



}
