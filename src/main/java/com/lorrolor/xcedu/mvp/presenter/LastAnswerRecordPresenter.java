/*
 * Fetches the last answer record for a type, subject, chapter and which, with the isZj flag passed
 * through. It hands the LastAnswerRecordResponseBean or error message to the view once
 * initModelView has set the model and view.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.mvp.contract.LastAnswerRecordContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class LastAnswerRecordPresenter implements LastAnswerRecordContract.Presenter {
    private LastAnswerRecordContract.Model model;
    private LastAnswerRecordContract.View view;

    @Override
    public void initModelView(LastAnswerRecordContract.Model model, LastAnswerRecordContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getLastAnswerRecord(Context context, int type, int subject, int chapter, int which, boolean isZj) {
        // isZj is the only boolean in the call and is neither read nor changed here. The presenter
        // keeps no state between calls, so repeated calls simply yield repeated view callbacks.
        model.getLastAnswerRecord(context, type, subject, chapter, which, isZj, new ObjectCallBackView<LastAnswerRecordResponseBean>() {
            @Override
            public void onSuccess(LastAnswerRecordResponseBean bean) {
                view.GetLastAnswerRecordSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetLastAnswerRecordError(msg);
            }
        });
    }
}
