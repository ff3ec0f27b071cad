/*
 * Declares the roles for loading question bank index data for an int subject. The Model delivers a
 * QuestionBankIndexResponse through ObjectCallBackView, and the View's success method takes that
 * same type.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.index.QuestionBankIndexResponse;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface QuestionBankIndexContract {

    interface Model {

        void getIndexData(Context context, int subject, ObjectCallBackView<QuestionBankIndexResponse> callBackView);

    }

    interface View {

        void GetIndexDataSuccess(QuestionBankIndexResponse bankIndexResponse);

        void GetIndexDataError(String errMsg);

    }

    interface Presenter {

        void getIndexData(Context context, int subject);

        void initModelView(Model model, View view);
    }
}
