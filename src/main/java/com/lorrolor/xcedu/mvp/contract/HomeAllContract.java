/*
 * Defines the roles behind six home data loads: course, live, NetWork, question, menu and banner.
 * Each Model request takes its own typed ObjectCallBackView, and each has a matching Success and
 * Error method on one shared View. A single initModelView call binds the model and that view for
 * all six presenter requests. Those requests take the same arguments as the model, minus the
 * callback.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface HomeAllContract {
    public interface Model {
        /**
         * requestCourse and requestNetWork take a courseType, while the other four requests take a
         * moduleId.
         */
        void requestCourse(Context context, int courseType, ObjectCallBackView<CourseListResponseBean> mCourseView);

        void requestLive(Context context, int moduleId, ObjectCallBackView<LiveResponseBean> mCourseView);

        void requestNetWork(Context context, int courseType, ObjectCallBackView<NetWorkResponseBean> mNetWorkView);

        void requestQuestion(Context context, int moduleId, ObjectCallBackView<QuestionHistoryResponseBean> mQuestionView);

        void requestMenu(Context context, int moduleId, ObjectCallBackView<MenuResponseBean> mMenuView);

        void requestBanner(Context context, int moduleId, ObjectCallBackView<BannerResponseBean> mBannerView);
    }

    public interface Presenter {
        /**
         * The model and view given here serve every request method below, so this call comes
         * before any of them.
         */
        void initModelView(Model model, View mCourseView);

        void requestCourse(Context context, int courseType);

        void requestLive(Context context, int moduleId);

        void requestNetWork(Context context, int courseType);

        void requestQuestion(Context context, int moduleId);

        void requestMenu(Context context, int moduleId);

        void requestBanner(Context context, int moduleId);
    }

    /**
     * A class implementing View must define all twelve methods, even when it issues only some of
     * the six requests.
     */
    public interface View {
        void GetCourseSuccess(CourseListResponseBean sonjectihstoryRecordResponseBean);

        void GetCourseError(String error);

        void GetLiveSuccess(LiveResponseBean sonjectihstoryRecordResponseBean);

        void GetLiveError(String error);

        void GetNetWorkSuccess(NetWorkResponseBean sonjectihstoryRecordResponseBean);

        void GetNetWorkError(String error);

        void GetQuestionSuccess(QuestionHistoryResponseBean sonjectihstoryRecordResponseBean);

        void GetQuestionError(String error);

        void GetMenuSuccess(MenuResponseBean sonjectihstoryRecordResponseBean);

        void GetMenuError(String error);

        void GetBannerSuccess(BannerResponseBean sonjectihstoryRecordResponseBean);

        void GetBannerError(String error);

    }
}
