/*
 * Saves the course chosen under a subject. It builds a BankService for the call and passes
 * subjectId, courseId and the caller's typed callback through, so the CommonStatusResponseBean
 * comes back to the caller directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.SaveSelectCourseContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 保存学科下选中的课程，经 BankService 请求
 */
public class SaveSelectCourseModel implements SaveSelectCourseContract.Model {
    @Override
    public void saveSelectCourse(Context context, int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        new BankService(context).requestSaveSelectCourse(subjectId, courseId, callBackView);
    }
}
