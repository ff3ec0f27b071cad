/*
 * Requests a page of the most recent answer records for a subject and category through a new
 * BankService, forwarding the caller's typed callback.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.mvp.contract.LastAnswerRecordContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * Function:最近答题记录
 */
public class LastAnswerRecordModel implements LastAnswerRecordContract.Model {
    @Override
    public void getLastAnswerRecord(Context context, int subjectId, int isVip, int categoryId, int pageNum, boolean onlyWrong, ObjectCallBackView<LastAnswerRecordResponseBean> callBackView) {
        BankService service=new BankService(context);
        // onlyWrong and isVip are forwarded unchanged, in the order they arrive, so any change to
        // BankService's parameter order must be matched here.
        service.requestLastAnswerRecord( subjectId,  isVip,  categoryId, pageNum, onlyWrong, callBackView);

    }
}
