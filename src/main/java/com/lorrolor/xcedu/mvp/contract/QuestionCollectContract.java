/*
 * Declares the roles for setting a question's favorite state. The questionId is a String here, and
 * the outcome comes back as a CommonStatusResponseBean.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface QuestionCollectContract {

    interface Model {

        /**
         * isFavorite gives the state to submit, so this one method serves both true and false.
         */
        void submitCollect(Context context, String questionId, boolean isFavorite, ObjectCallBackView<CommonStatusResponseBean> callBackView);

    }

    interface View {

        void submitCollectSuccess(CommonStatusResponseBean msg);

        void submitCollectError(String msg);

    }

    interface Presenter {


        void submitCollect(Context context, String questionId, boolean isFavorite);

        void initModelView(Model model, View view);
    }
}
