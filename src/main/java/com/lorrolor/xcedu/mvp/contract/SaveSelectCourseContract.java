/*
 * Declares the roles for saving a selected course under a subject, both given as ints. The Model
 * answers with a CommonStatusResponseBean through ObjectCallBackView, and the View gets that bean
 * or an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface SaveSelectCourseContract {

    interface Model {

        void saveSelectCourse(Context context, int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView);

    }

    interface View {

        void SaveSelectCourseSuccess(CommonStatusResponseBean response);

        void SaveSelectCourseError(String msg);

    }

    interface Presenter {


        void saveSelectCourse(Context context, int subjectId, int courseId);

        void initModelView(Model model, View view);
    }
}
