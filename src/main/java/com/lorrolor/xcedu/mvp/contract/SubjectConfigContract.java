/*
 * Declares the roles for loading subject configuration. The request takes only a Context, and the
 * Model returns a SubjectResponseBean through ObjectCallBackView that the View's success method
 * accepts.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SubjectResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface SubjectConfigContract {

    interface Model {

        void getSubjectConfig(Context context, ObjectCallBackView<SubjectResponseBean> callBackView);

    }

    interface View {

        void GetSubjectConfigSuccess(SubjectResponseBean msg);

        void GetSubjectConfigError(String msg);

    }

    interface Presenter {


        void getSubjectConfig(Context context);

        void initModelView(Model model, View view);
    }
}
