/*
 * Loads the question-bank index data for a subject through the model and forwards the reply to a
 * single view. initModelView must be called before getIndexData, which depends on both stored
 * fields.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.index.QuestionBankIndexResponse;
import com.lorrolor.xcedu.mvp.contract.QuestionBankIndexContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class QuestionBankIndexPresenter implements QuestionBankIndexContract.Presenter {
    private QuestionBankIndexContract.Model model;
    private QuestionBankIndexContract.View view;

    @Override
    public void initModelView(QuestionBankIndexContract.Model model, QuestionBankIndexContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getIndexData(Context ctx, int subjectId) {
        // Each call issues a fresh request, because nothing here caches the previous
        // QuestionBankIndexResponse. The view gets either GetIndexDataSuccess with the bean or
        // GetIndexDataError with the text.
        model.getIndexData(ctx, subjectId, new ObjectCallBackView<QuestionBankIndexResponse>() {

            @Override
            public void onSuccess(QuestionBankIndexResponse bean) {
                view.GetIndexDataSuccess(bean);
            }

            @Override
            public void onError(String info) {
                view.GetIndexDataError(info);
            }
        });
    }
}
