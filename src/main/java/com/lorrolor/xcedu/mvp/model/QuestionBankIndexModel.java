/*
 * Requests the question bank menu of one course. It builds a BankService and passes the caller's
 * typed callback straight through, so the parsed QuestionBankIndexResponse goes directly to the
 * caller.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.index.QuestionBankIndexResponse;
import com.lorrolor.xcedu.mvp.contract.QuestionBankIndexContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 课程的题库首页菜单，经 BankService 请求
 */
public class QuestionBankIndexModel implements QuestionBankIndexContract.Model {
    @Override
    public void getIndexData(Context context, int courseId, ObjectCallBackView<QuestionBankIndexResponse> callBackView) {
        new BankService(context).requestQuestionBankIndex(courseId, callBackView);
    }
}
