/*
 * Declares the roles for loading the paper list for a subject given as an int. The Model returns a
 * PaperListResponseBean through ObjectCallBackView, and the View's success method takes that same
 * bean type.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface PaperListContract {

    interface Model {

        void getPaperList(Context context, int subject, ObjectCallBackView<PaperListResponseBean> callBackView);

    }

    interface View {

        void GetPaperListSuccess(PaperListResponseBean msg);

        void GetPaperListError(String msg);

    }

    interface Presenter {

        void getPaperList(Context context, int subject);

        void initModelView(Model model, View view);
    }
}
