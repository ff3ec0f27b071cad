/*
 * Fetches the exam list for a subject by forwarding the subject id and the caller's
 * ObjectCallBackView to a new BankService, which delivers an ExamListResponseBean with no
 * conversion here.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ExamListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ExamListModel implements ExamListContract.Model {
    @Override
    public void getExamList(Context context, int subjectId, ObjectCallBackView<ExamListResponseBean> callBackView) {
        new BankService(context).requestExamList(subjectId, callBackView);
    }
}
