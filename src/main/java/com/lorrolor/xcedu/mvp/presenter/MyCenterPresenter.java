/*
 * Routes the personal-center requests from several screens through one shared model and hands each
 * result back to the screen that asked. One presenter instance can be bound to up to six view
 * types: each initModelView overload stores the model and one view field and leaves the other
 * fields unchanged. Each request method gives the model an anonymous ObjectCallBackView. Its
 * onSuccess forwards the parsed bean to the matching view, and its onError forwards the message
 * string. A request should only be made after the overload for its view has run, because until
 * then that view field is null.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.center.FeedBackDetailResponseBean;
import com.lorrolor.xcedu.data.response.center.MyLiveInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public class MyCenterPresenter implements MyCenterContract.Presenter {

    /**
     * Every initModelView overload overwrites this field, so the model passed in the most recent
     * call serves every request.
     */
    MyCenterContract.Model model;

    /**
     * Each view field is set only by its own overload and read only by the callbacks of one
     * request method.
     */
    MyCenterContract.UserInfoView userInfoView;
    MyCenterContract.ChangeSubjectView changeSubjectView;
    MyCenterContract.MyNetClassView myNetClassView;
    MyCenterContract.MyLiveView myLiveView;
    MyCenterContract.MyQuestionView myQuestionView;
    MyCenterContract.FeedBackDetailView feedBackDetailView;

    /**
     * Calling several overloads on the same instance lets one presenter serve several screens that
     * share a model.
     */
    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.UserInfoView view) {
        this.model = model;
        this.userInfoView = view;
    }

    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.ChangeSubjectView view) {
        this.model = model;
        this.changeSubjectView = view;
    }

    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.MyNetClassView view) {
        this.model = model;
        this.myNetClassView = view;
    }

    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.MyLiveView view) {
        this.model = model;
        this.myLiveView = view;
    }

    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.MyQuestionView view) {
        this.model = model;
        this.myQuestionView = view;
    }

    @Override
    public void initModelView(MyCenterContract.Model model, MyCenterContract.FeedBackDetailView view) {
        this.model = model;
        this.feedBackDetailView = view;
    }


    @Override
    public void requestUserInfo(Context context) {
        // The result comes back through the callback instead of a return value, so userInfoView is
        // read when the model answers, not when this method runs.
        model.requestUserInfo(context, new ObjectCallBackView<UserInfoResponseBean>() {
            @Override
            public void onSuccess(UserInfoResponseBean bean) {
                userInfoView.UserInfoSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                userInfoView.UserInfoError(msg);
            }
        });
    }

    @Override
    public void sendChangeSubjectInfo(Context context, ArrayList<Integer> list) {
        // The presenter passes the list to the model as it is and does no check for an empty or
        // null list.
        model.sendChangeSubjectInfo(context, list, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                changeSubjectView.ChangeSubjectSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                changeSubjectView.ChangeSubjectError(msg);
            }
        });
    }

    @Override
    public void getMyNetClassList(Context context, int classFlag, int limit) {
        // classFlag and limit reach the model unchanged, and no page argument is involved.
        // getMyQuestionList, by contrast, takes only a page number.
        model.getMyNetClassList(context, classFlag, limit, new ObjectCallBackView<MyNetClassInfoResponseBean>() {
            @Override
            public void onSuccess(MyNetClassInfoResponseBean bean) {
                myNetClassView.MyNetClassSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                myNetClassView.MyNetClassError(msg);
            }
        });
    }

    @Override
    public void getMyLiveList(Context context, int classFlag, int limit) {
        model.getMyLiveList(context, classFlag, limit, new ObjectCallBackView<MyLiveInfoResponseBean>() {
            @Override
            public void onSuccess(MyLiveInfoResponseBean bean) {
                myLiveView.MyLiveSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                myLiveView.MyLiveError(msg);
            }
        });
    }

    @Override
    public void getMyQuestionList(Context context, int page) {
        // The presenter forwards the page as it is, without checking its range and without keeping
        // any paging state.
        model.getMyQuestionList(context, page, new ObjectCallBackView<MyQuestionInfoResponseBean>() {
            @Override
            public void onSuccess(MyQuestionInfoResponseBean bean) {
                myQuestionView.MyQuestionSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                myQuestionView.MyQuestionError(msg);
            }
        });
    }

    @Override
    public void getFeedBackDetail(Context context, int id) {
        // The id is forwarded unchanged, and both outcomes go to feedBackDetailView.
        model.getFeedBackDetail(context, id, new ObjectCallBackView<FeedBackDetailResponseBean>() {
            @Override
            public void onSuccess(FeedBackDetailResponseBean bean) {
                feedBackDetailView.FeedBackDetailSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                feedBackDetailView.FeedBackDetailError(msg);
            }
        });
    }
}
