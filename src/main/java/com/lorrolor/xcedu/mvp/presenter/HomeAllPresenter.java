/*
 * Drives six home-screen sections: banner, menu, live, NetWork, question and course. Each has its
 * own request method that passes the context and a version number to the model and sends the
 * resulting bean or error to that section's pair of view methods. The six requests share only the
 * model and view fields set by initModelView and do not wait on each other. A screen can fire all
 * of them together, and each section fills or fails on its own.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.mvp.contract.HomeAllContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class HomeAllPresenter implements HomeAllContract.Presenter {
    /**
     * Both fields stay null until initModelView runs; every request method dereferences model, and
     * every callback dereferences view.
     */
    private HomeAllContract.Model model;
    private HomeAllContract.View view;
    @Override
    public void initModelView(HomeAllContract.Model model, HomeAllContract.View view) {
        this.model  = model;
        this.view   = view;
    }

    @Override
    public void requestBanner(Context context, int version) {
        // version is forwarded untouched. All six requests take it the same way, and nothing here
        // compares it with an earlier value or skips a request.
        model.requestBanner(context, version, new ObjectCallBackView<BannerResponseBean>() {
            @Override
            public void onSuccess(BannerResponseBean bean) {
                view.GetBannerSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetBannerError(msg);
            }
        });
    }

    @Override
    public void requestMenu(Context context, int version) {
        model.requestMenu(context, version, new ObjectCallBackView<MenuResponseBean>() {
            @Override
            public void onSuccess(MenuResponseBean bean) {
                view.GetMenuSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetMenuError(msg);
            }
        });
    }

    @Override
    public void requestLive(Context context, int version) {
        model.requestLive(context, version, new ObjectCallBackView<LiveResponseBean>() {
            @Override
            public void onSuccess(LiveResponseBean bean) {
                view.GetLiveSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetLiveError(msg);
            }
        });
    }

    @Override
    public void requestNetWork(Context context, int version) {
        // A failure here reaches only GetNetWorkError; the other five sections keep whatever their
        // own callbacks delivered.
        model.requestNetWork(context, version, new ObjectCallBackView<NetWorkResponseBean>() {
            @Override
            public void onSuccess(NetWorkResponseBean bean) {
                view.GetNetWorkSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetNetWorkError(msg);
            }
        });
    }

    @Override
    public void requestQuestion(Context context, int version) {
        model.requestQuestion(context, version, new ObjectCallBackView<QuestionHistoryResponseBean>() {
            @Override
            public void onSuccess(QuestionHistoryResponseBean bean) {
                view.GetQuestionSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetQuestionError(msg);
            }
        });
    }

    @Override
    public void requestCourse(Context context, int version) {
        // Has the same shape as the five requests above. A further section would need its own
        // model method, bean type and view success and error pair, wired the same way.
        model.requestCourse(context, version, new ObjectCallBackView<CourseListResponseBean>() {
            @Override
            public void onSuccess(CourseListResponseBean bean) {
                view.GetCourseSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetCourseError(msg);
            }
        });
    }
}
