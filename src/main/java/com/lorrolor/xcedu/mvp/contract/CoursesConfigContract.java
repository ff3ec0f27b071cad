/*
 * Model, View and Presenter interfaces for loading course configuration for a given level. The
 * Model returns a CoursesResponseBean through an ObjectCallBackView; the View gets that bean on
 * success or an error string otherwise.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CoursesResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface CoursesConfigContract {
    interface Model {
        void getCoursesConfig(Context context,int level, ObjectCallBackView<CoursesResponseBean> callBack);
    }

    interface View {
        void GetCoursesConfigSuccess(CoursesResponseBean collectTypeListResponseBean);
        void GetCoursesConfigError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void getCoursesConfig(Context context,int level);
    }
}
