/*
 * Declares the roles for submitting an exam record for a paper. The Model sends paperId, a long
 * duringTime, an isAnswer flag and an answer String, and reports a SubmitExamRecordResponseBean
 * through ObjectCallBackView.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface SubmitExamRecordPostContract {

    interface Model {

        void submitExamRecord(Context context, String paperId, long duringTime, boolean isAnswer, String answer, ObjectCallBackView<SubmitExamRecordResponseBean> callBackView);

    }

    interface View {

        void SubmitExamRecordSuccess(SubmitExamRecordResponseBean msg);

        void SubmitExamRecordError(String msg);

    }

    interface Presenter {

        /**
         * Takes the same arguments as the Model method, without the callback.
         */
        void submitExamRecord(Context context, String paperId, long duringTime, boolean isAnswer, String answer);

        void initModelView(Model model, View view);
    }
}
