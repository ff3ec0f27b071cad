/*
 * Defines the roles for live sessions: a paged list filtered by product type and type, the detail
 * of one live, and joining a live. Each operation has its own view interface and init method on
 * the presenter, and each model call reports through a typed ObjectCallBackView. The join result
 * is only a CommonStatusResponseBean, while the list and detail return their own beans.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface MyLiveContract {
    public interface Model{

        //直播列表
        void requestMyLiveList(Context context, int productType, int type,int pageIndex, ObjectCallBackView<LiveResponseBean> callBackView);
        //直播详情
        void requestLiveDetail(Context context, int liveId, ObjectCallBackView<MyLiveDetailResponseBean> callBackView);
        //加入直播 开通直播间
        void requestJoinLive(Context context, int liveId, ObjectCallBackView<CommonStatusResponseBean> callBackView);
    }

    public interface Presenter{
        /**
         * Binding is per view, so a screen that only lists lives needs only this call before
         * requestMyLiveList.
         */
        void initListView(Model model, MyLiveContract.ListView mLiveView);

        /**
         * pageIndex selects the page. Unlike the other paged contracts here, no page size is
         * passed.
         */
        void requestMyLiveList(Context context, int productType, int type, int pageIndex);

        void initDetailView(Model model, MyLiveContract.DetailView mDetialView);

        void requestLiveDetail(Context context, int liveId);

        void initJoinView(Model model, MyLiveContract.JoinView mJoinView);

        void requestJoinLive(Context context, int liveId);
    }

    //直播列表
    public interface ListView{
        void GetMyLiveSuccess(LiveResponseBean sonjectihstoryRecordResponseBean);

        void GetMyLiveError(String error);
    }

    //直播详情
    public interface DetailView{
        void MyLiveDetailSuccess(MyLiveDetailResponseBean sonjectihstoryRecordResponseBean);

        void MyLiveDetailError(String error);
    }

    //加入直播
    public interface JoinView{
        /**
         * Joining reports only a CommonStatusResponseBean, the same type other contracts use for
         * delete and change results.
         */
        void JoinMyLiveSuccess(CommonStatusResponseBean sonjectihstoryRecordResponseBean);

        void JoinMyLiveError(String error);
    }

}
