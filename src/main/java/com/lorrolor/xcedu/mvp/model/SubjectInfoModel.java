/*
 * Requests one page of questions through a BankService built for this call. The six numeric
 * filters go through in their given order, and the caller's typed callback receives the parsed
 * SubjectListResponseBean directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.mvp.contract.SubjectInfoContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 一页题目：答题页按页码、每页条数、学科、科目、类型和对象（章节、试卷…）取题
 */
public class SubjectInfoModel implements SubjectInfoContract.Model {
    @Override
    public void getSubjectInfoList(Context context, int page, int pageSize, int subjectId, int courseId, int type, int objectId, ObjectCallBackView<SubjectListResponseBean> callBackView) {
        new BankService(context).requestSubjectInfoList(page, pageSize, subjectId, courseId, type, objectId, callBackView);
    }
}
