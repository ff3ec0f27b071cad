/*
 * Fetches the courses list for a subject by calling requestCoursesList on a new BankService. The
 * caller's ObjectCallBackView is handed through, so the CoursesResponseBean arrives without
 * conversion.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CoursesResponseBean;
import com.lorrolor.xcedu.mvp.contract.CoursesConfigContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class CoursesConfigModel implements CoursesConfigContract.Model {
    @Override
    public void getCoursesConfig(Context context, int subjectId, ObjectCallBackView<CoursesResponseBean> callBackView) {
        new BankService(context).requestCoursesList(subjectId, callBackView);
    }
}
