/*
 * Defines the roles for the personal center: user info, changing subjects, question review,
 * feedback detail, and the live and NetWork class lists by studying status and page. The Model has
 * six requests, each with its own typed callback, and each has a matching view interface with a
 * Success and an Error method. The Presenter binds each view through an overload of initModelView.
 * Its request methods take the model's arguments minus the callback.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.center.FeedBackDetailResponseBean;
import com.lorrolor.xcedu.data.response.center.MyLiveInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public interface MyCenterContract {
    /**
     * Although declared without public, a member interface of an interface is implicitly public
     * and static, and so are its methods.
     */
    interface Model {
        //用户信息
        void requestUserInfo(Context context, ObjectCallBackView<UserInfoResponseBean> userInfoView);

        //变更科目
        void sendChangeSubjectInfo(Context context, ArrayList<Integer> integerArrayList, ObjectCallBackView<CommonStatusResponseBean> changeView);

        //我的试题回顾
        void getMyQuestionList(Context context, int type, ObjectCallBackView<MyQuestionInfoResponseBean> mQuestionView);

        //我的直播
        void getMyLiveList(Context context, int studingStatus, int page, ObjectCallBackView<MyLiveInfoResponseBean> mLiveView);

        //我的网课
        void getMyNetClassList(Context context, int studingStatus, int page, ObjectCallBackView<MyNetClassInfoResponseBean> mNetClassView);

        //反馈详情
        void getFeedBackDetail(Context context, int requestId, ObjectCallBackView<FeedBackDetailResponseBean> callBackView);
    }

    interface Presenter {
        /**
         * The six initModelView overloads differ only by view type and are chosen at compile time
         * from the argument's static type. Passing an object that implements two of these view
         * interfaces is ambiguous and needs a cast.
         */
        void initModelView(Model model, MyCenterContract.UserInfoView mUserInfoView);

        void requestUserInfo(Context context);

        /**
         * The whole ArrayList of Integer values is sent in one call, and the answer is the shared
         * CommonStatusResponseBean.
         */
        void sendChangeSubjectInfo(Context context, ArrayList<Integer> integerArrayList);

        void initModelView(Model model, MyCenterContract.ChangeSubjectView mChangeSubjectView);

        void getMyQuestionList(Context context, int type);
        void initModelView(Model model, MyCenterContract.MyQuestionView mQuestionView);

        void getMyLiveList(Context context, int studingStatus, int page);

        void initModelView(Model model, MyCenterContract.MyLiveView mMyLiveView);

        /**
         * Arguments bind by position, so studingSgatus still corresponds to the model's
         * studingStatus argument.
         */
        void getMyNetClassList(Context context,int studingSgatus, int page);

        void initModelView(Model model, MyCenterContract.MyNetClassView mMyNetClassView);

        void getFeedBackDetail(Context context, int requestId);

        void initModelView(Model model, MyCenterContract.FeedBackDetailView mFeedBackView);
    }
    /**
     * 用户信息相关
     */
    public interface UserInfoView{
        void UserInfoSuccess(UserInfoResponseBean resultBean);
        void UserInfoError(String error);
    }
    /**
     * 变更科目相关
     */
    public interface ChangeSubjectView{
        void ChangeSubjectSuccess(CommonStatusResponseBean resultBean);
        void ChangeSubjectError(String error);
    }
    /**
     * 我的试题回顾
     */
    public interface MyQuestionView{
        void MyQuestionSuccess(MyQuestionInfoResponseBean resultBean);
        void MyQuestionError(String error);
    }
    /**
     * 我得直播
     */
    public interface MyLiveView{
        void MyLiveSuccess(MyLiveInfoResponseBean resultBean);
        void MyLiveError(String error);
    }
    /**
     * 我得网课
     */
    public interface MyNetClassView{
        void MyNetClassSuccess(MyNetClassInfoResponseBean resultBean);
        void MyNetClassError(String error);
    }

    /**
     * 反馈详情
     */
    public interface FeedBackDetailView{
        void FeedBackDetailSuccess(FeedBackDetailResponseBean resultBean);
        void FeedBackDetailError(String error);
    }
}
