/*
 * Declares the roles for fetching the data for one questionId. The Model delivers a typed
 * OneSubjectResponseBean through an ObjectCallBackView, and the View receives either that bean or
 * an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.OneSubjectResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface OneSubjectInfoContract {

    interface Model {

        void getSubjectInfo(Context context, int questionId, ObjectCallBackView<OneSubjectResponseBean> callBackView);

    }

    interface View {

        void GetSubjectInfoSuccess(OneSubjectResponseBean msg);

        void GetSubjectInfoError(String msg);

    }

    interface Presenter {

        void getSubjectInfo(Context context, int questionId);

        void initModelView(Model model, View view);
    }
}
