/*
 * Declares the roles for loading a comment list. The Model takes type, code and xlevel1 along with
 * the callback, and the View receives a CommonCommentResponseBean or an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface QuestionCommentContract {

    interface Model {

        void getCommentList(Context context,
                            int type,
                            String code,
                            String xlevel1,
                            ObjectCallBackView<CommonCommentResponseBean> callBackView);

    }

    interface View {

        void GetCommentListSuccess(CommonCommentResponseBean msg);

        void GetCommentListError(String msg);

    }

    interface Presenter {

        /**
         * Takes the same arguments as the Model method, except for the callback.
         */
        void getCommentList(Context context,
                            int type,
                            String code,
                            String xlevel1);

        void initModelView(Model model, View view);
    }
}
