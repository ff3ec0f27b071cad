/*
 * Submits an exam attempt record through the model: the exam id, accumulated time, finished flag
 * and the answer record as a JSON string. It returns the typed SubmitExamRecordResponseBean or an
 * error message to the view. The presenter neither parses nor checks jsonData or costTime; they
 * reach the model as given. initModelView must be called before submitExamRecord, which reads both
 * fields without null checks.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubmitExamRecordPostContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 描述：提交考试记录相关接口的逻辑层实现
 */
public class SubmitExamRecordPresenter implements SubmitExamRecordPostContract.Presenter {

    private SubmitExamRecordPostContract.Model model;
    private SubmitExamRecordPostContract.View view;

    /**
     * 初始化 model和view对象
     *
     * @param model
     * @param view
     */
    @Override
    public void initModelView(SubmitExamRecordPostContract.Model model, SubmitExamRecordPostContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 提交考试记录
     *
     * @param appContext
     * @param examId     考试ID
     * @param costTime   累计考试用时
     * @param isFinished 是否考试完成
     * @param jsonData   考试答题记录
     */
    @Override
    public void submitExamRecord(Context appContext, String examId, long costTime, boolean isFinished, String jsonData) {
        // The reply is routed through the view field as it stands when the callback fires, not as
        // it stood when the record was submitted.
        model.submitExamRecord(appContext, examId, costTime, isFinished, jsonData, new ObjectCallBackView<SubmitExamRecordResponseBean>() {
            @Override
            public void onSuccess(SubmitExamRecordResponseBean submitExamRecordResponseBean) {
                view.SubmitExamRecordSuccess(submitExamRecordResponseBean);
            }

            @Override
            public void onError(String massage) {
                view.SubmitExamRecordError(massage);
            }
        });
    }

}
