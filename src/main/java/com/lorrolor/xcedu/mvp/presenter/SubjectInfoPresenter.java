/*
 * Requests a page of a subject's exam list, filtered and ordered by the given sort type,
 * update-time segment and chapter, and delivers the typed SubjectListResponseBean or an error
 * message to the view. All seven arguments pass to the model unchanged, and the presenter checks
 * none of them, including page and pageSize. initModelView must run first, because
 * getSubjectInfoList uses both fields.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubjectInfoContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：获取学科相关信息相关接口的逻辑层实现
 */
public class SubjectInfoPresenter implements SubjectInfoContract.Presenter {

    private SubjectInfoContract.Model model;
    private SubjectInfoContract.View view;

    /**
     * 初始化 model和view对象
     *
     * @param model
     * @param view
     */
    @Override
    public void initModelView(SubjectInfoContract.Model model, SubjectInfoContract.View view) {
        this.model = model;
        this.view = view;
    }


    /**
     * 获取学科考试列表
     *
     * @param appContext
     * @param subjectId         学科ID
     * @param orderType         排序类型
     * @param page              分页页码
     * @param pageSize          分页大小
     * @param updateTimeSegment 考试资源更新时间间隔
     * @param chapterId         章节ID
     */
    @Override
    public void getSubjectInfoList(Context appContext, int subjectId, int orderType, int page, int pageSize, int updateTimeSegment, int chapterId) {
        // Each call creates a fresh callback, so overlapping page requests each report back
        // separately, in whatever order the model completes them.
        model.getSubjectInfoList(appContext, subjectId, orderType, page, pageSize, updateTimeSegment, chapterId, new ObjectCallBackView<SubjectListResponseBean>() {
            @Override
            public void onSuccess(SubjectListResponseBean subjectListResponseBean) {
                view.GetSubjectInfoListSuccess(subjectListResponseBean);
            }

            @Override
            public void onError(String massage) {
                view.GetSubjectInfoListError(massage);
            }
        });
    }

}
