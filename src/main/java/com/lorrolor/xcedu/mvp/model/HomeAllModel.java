/*
 * Backs a home-screen tab: each of the six methods loads one section (banner, menu, live, network
 * courses, question history, course list) for a tab id. Every method obtains HomeService from
 * getInstance with the given context and forwards the tab id with the caller's typed callback. The
 * model keeps no state, so the sections can be requested in any order.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.home.MenuResponseBean;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.data.response.home.QuestionHistoryResponseBean;
import com.lorrolor.xcedu.mvp.contract.HomeAllContract;
import com.lorrolor.xcedu.net.HomeService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * Describe:model
 */
public class HomeAllModel implements HomeAllContract.Model {
    @Override
    public void requestBanner(Context context, int tabid, ObjectCallBackView<BannerResponseBean> bean) {
        HomeService service = HomeService.getInstance(context);
        // The typed callback is forwarded unchanged, so the caller receives whatever the service
        // delivers for this tab's banner.
        service.requestBanner(tabid, bean);
    }

    @Override
    public void requestMenu(Context context, int tabId, ObjectCallBackView<MenuResponseBean> netWorkResponseBeanObjectCallBackView) {
        HomeService service = HomeService.getInstance(context);
        // The menu request takes only the tab id; nothing else varies between tabs at this level.
        service.requestMenu(tabId, netWorkResponseBeanObjectCallBackView);
    }

    @Override
    public void requestLive(Context context, int tabId, ObjectCallBackView<LiveResponseBean> liveresponsebean) {
        HomeService service = HomeService.getInstance(context);
        service.requestLive(tabId, liveresponsebean);
    }

    @Override
    public void requestNetWork(Context context, int tabId, ObjectCallBackView<NetWorkResponseBean> netWorkResponseBeanObjectCallBackView) {
        HomeService service = HomeService.getInstance(context);
        // Network courses for the tab are requested through the service's requestNewVork method,
        // with results typed as NetWorkResponseBean.
        service.requestNewVork(tabId, netWorkResponseBeanObjectCallBackView);
    }

    @Override
    public void requestQuestion(Context context, int tabId, ObjectCallBackView<QuestionHistoryResponseBean> questionHistoryResponseBeanObjectCallBackView) {
        HomeService service = HomeService.getInstance(context);
        // The home question-history section is served by the service's requestQuestionHistory,
        // although the method here is named requestQuestion.
        service.requestQuestionHistory(tabId, questionHistoryResponseBeanObjectCallBackView);

    }

    @Override
    public void requestCourse(Context context, int tabId, ObjectCallBackView<CourseListResponseBean> bean) {
        HomeService service = HomeService.getInstance(context);
        // The course list for the tab comes back typed as CourseListResponseBean through the same
        // forwarding pattern.
        service.requestCourseList(tabId, bean);
    }
}
