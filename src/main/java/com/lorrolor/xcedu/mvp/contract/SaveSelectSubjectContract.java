/*
 * Declares the roles for saving a selected subject by int id. Unlike the course variant, the
 * result type is a dedicated SaveSelectSubjectResponseBean rather than the common status bean.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.SaveSelectSubjectResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface SaveSelectSubjectContract {

    interface Model {

        void saveSelectSubject(Context context, int subjectId, ObjectCallBackView<SaveSelectSubjectResponseBean> callBackView);

    }

    interface View {

        void SaveSelectSubjectSuccess(SaveSelectSubjectResponseBean response);

        void SaveSelectSubjectError(String msg);

    }

    interface Presenter {


        void saveSelectSubject(Context context, int subjectId);

        void initModelView(Model model, View view);
    }
}
