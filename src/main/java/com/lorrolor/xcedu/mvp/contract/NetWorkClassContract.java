/*
 * Defines the roles for NetWork classes: a filtered list, a product's course and trial lists,
 * detail views, the teacher group, gifts, purchase info, and the user's own list configuration and
 * data. Model and Presenter each declare ten requests, and the presenter's versions drop the typed
 * ObjectCallBackView callback. Each request has a separate view interface and a matching init
 * method, so a screen binds only the views it uses before calling their requests. Each view gets a
 * parsed response bean on success and a String on error.
 */
package com.lorrolor.xcedu.mvp.contract;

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
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface NetWorkClassContract {

    public interface Model {
        /**
         * The list is filtered by five int values, type, moduleId, classTypeId, age and
         * currentPrice, and the presenter takes them in this order.
         */
        void requestNewWorkClassList(Context context, int type, int moduleId, int classTypeId, int age, int currentPrice, ObjectCallBackView<NetWorkClassListResponseBean> mListView);

        void requestNewWorkClassCourseList(Context context, int productId, ObjectCallBackView<NetWorkClassCourseListResponseBean> mCourseView);

        void requestNewWorkClassTrySeeList(Context context, int productId, ObjectCallBackView<NetWorkClassTrySeeListResponseBean> mSeeListView);

        /**
         * Detail for the user's own class takes home alongside productId. It returns
         * NetWorkClassMyDetailResponseBean, a different bean from the one requestBaseNetWorkClass
         * returns.
         */
        void requestNewClassDetail(Context context, int home, int productId, ObjectCallBackView<NetWorkClassMyDetailResponseBean> detailView);

        /**
         * The base detail and group requests both take productId and deceiverId, but they answer
         * with different beans and views.
         */
        void requestBaseNetWorkClass(Context context, int productId, int deceiverId, ObjectCallBackView<NetWorkClassDetailResponseBean> detailView);

        void requestGroupNetWorkClass(Context context, int productId, int deceiverId, ObjectCallBackView<NetWorkClassGroupResponseBean> groupView);

        /**
         * The gifts request takes a type before the productId; keep that order when calling
         * through the presenter.
         */
        void requestGiftsList(Context context, int type, int productId, ObjectCallBackView<NetWorkClassGiftsResponseBean> giftsView);

        void requestBuyNewClassInfo(Context context, int productId, ObjectCallBackView<BuyNetWorkClassInfoResponseBean> buyView);

        /**
         * The config depends only on studingStatus, so it needs no product.
         */
        void requestNewClassMyListConfig(Context context, int studingStatus, ObjectCallBackView<NetWorkClassMyListConfigResponseBean> configView);

        /**
         * searchKey is the only String argument in this contract, and it comes together with
         * productId and studingStatus for the user's list data.
         */
        void requestNewClassMyListData(Context context, int productId, String searchKey, int studingStatus, ObjectCallBackView<NetWorkClassMyListDataResponseBean> myListView);
    }

    /**
     * Each of the ten init methods pairs the model with one view type, and each request below
     * follows its own init method.
     */
    public interface Presenter {
        void initListView(Model model, NetWorkClassContract.ListView mListView);

        void requestNewWorkClassList(Context context, int type, int moduleId, int classTypeId, int age, int currentPrice);

        void initCourseListView(Model model, NetWorkClassContract.CourseListView mCourseListView);

        void requestNewWorkClassCourseList(Context context, int productId);

        void initTrySeeListView(Model model, NetWorkClassContract.TrySeeListView mSeeListView);

        void requestNewWorkClassTrySeeList(Context context, int productId);

        void initDetailDataView(Model model, NetWorkClassContract.DetailDataView mDetailDataView);

        void requestNewClassDetail(Context context, int home, int productId);

        void initBaseView(Model model, NetWorkClassContract.BaseView mBaseNetWorkClassView);

        void requestBaseNetWorkClass(Context context, int productId, int deceiverId);

        void initGroupView(Model model, NetWorkClassContract.GroupView mGroupView);

        void requestGroupNetWorkClass(Context context, int productId, int deceiverId);

        void initGiftsView(Model model, NetWorkClassContract.GiftsView mGiftsView);

        void requestGiftsList(Context context, int type, int productId);

        void initBuyNetClassView(Model model, NetWorkClassContract.BuyNetClassView mBuyNetClassView);

        void requestBuyNewClassInfo(Context context, int productId);

        void initMyListConfigView(Model model, NetWorkClassContract.MyListConfigView mMyListConfigView);

        void requestNewClassMyListConfig(Context context, int studingStatus);

        void initMyListDataView(Model model, NetWorkClassContract.MyListDataView mMyListDataView);

        void requestNewClassMyListData(Context context, int productId, String searchKey, int studingStatus);
    }

    //网课列表相关
    public interface ListView {
        /**
         * ListSuccess receives the whole NetWorkClassListResponseBean, while ListError receives
         * only a message String.
         */
        void ListSuccess(NetWorkClassListResponseBean sonjectihstoryRecordResponseBean);

        void ListError(String error);
    }

    //网课课程相关
    public interface CourseListView {
        void CourseListSuccess(NetWorkClassCourseListResponseBean sonjectihstoryRecordResponseBean);

        void CourseListError(String error);
    }

    //网课试看课程相关
    public interface TrySeeListView {
        void TrySeeListSuccess(NetWorkClassTrySeeListResponseBean sonjectihstoryRecordResponseBean);

        void TrySeeListError(String error);
    }

    //我得网课详情相关
    public interface DetailDataView {
        /**
         * Success here carries NetWorkClassMyDetailResponseBean, matching requestNewClassDetail
         * rather than the base detail.
         */
        void DetailDataSuccess(NetWorkClassMyDetailResponseBean sonjectihstoryRecordResponseBean);

        void DetailDataError(String error);
    }

    //网课详情介绍相关
    public interface BaseView {
        void BaseNetWorkClassSuccess(NetWorkClassDetailResponseBean sonjectihstoryRecordResponseBean);

        void BaseNetWorkClassError(String error);
    }

    //网课详情上课老师相关
    public interface GroupView {
        void GroupNetWorkClassSuccess(NetWorkClassGroupResponseBean sonjectihstoryRecordResponseBean);

        void GroupNetWorkClassError(String error);
    }

    //网课详情新手有礼相关
    public interface GiftsView {
        void GiftsListSuccess(NetWorkClassGiftsResponseBean sonjectihstoryRecordResponseBean);

        void GiftsListError(String error);
    }

    //网课购买信息相关
    public interface BuyNetClassView {
        /**
         * Purchase info arrives as BuyNetWorkClassInfoResponseBean. The error parameter is named
         * errror but is an ordinary String.
         */
        void BuyNetClassSuccess(BuyNetWorkClassInfoResponseBean sonjectihstoryRecordResponseBean);

        void BuyNetClassError(String errror);
    }

    //我的列表配置相关相关
    public interface MyListConfigView {
        void MyListConfigSuccess(NetWorkClassMyListConfigResponseBean sonjectihstoryRecordResponseBean);

        void MyListConfigError(String error);
    }

    //我的列表数据相关
    public interface MyListDataView {
        /**
         * Receives the data for requestNewClassMyListData, separate from the configuration
         * delivered to MyListConfigView.
         */
        void MyListDataSuccess(NetWorkClassMyListDataResponseBean sonjectihstoryRecordResponseBean);

        void MyListDataError(String error);
    }
}
