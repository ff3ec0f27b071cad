/*
 * Submits one exam record through a BankService built for this call. recordId, the useTime long,
 * the isFinish flag and the answer string go through unchanged, and the typed callback receives
 * the parsed SubmitExamRecordResponseBean.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubmitExamRecordPostContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 提交（关闭或保存）一次做题记录，连同用时和还没上传的答题记录
 */
public class SubmitExamRecordModel implements SubmitExamRecordPostContract.Model {
    @Override
    public void submitExamRecord(Context context, String recordId, long useTime, boolean isFinish, String answer, ObjectCallBackView<SubmitExamRecordResponseBean> callBackView) {
        new BankService(context).submitExamRecordPost(recordId, useTime, isFinish, answer, callBackView);
    }
}
