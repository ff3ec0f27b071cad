/*
 * Fetches answer-card data for a course page. initModelView must be called first to store the
 * model and view. After that, getAnswerCard passes every argument to the model and routes the
 * AnswerCardListResponseBean to GetAnserCardSuccess, or the error message to GetAnserCardError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardListResponseBean;
import com.lorrolor.xcedu.mvp.contract.AnswerCardContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class AnswerCardPresenter implements AnswerCardContract.Presenter {
    private AnswerCardContract.Model model;
    private AnswerCardContract.View view;

    @Override
    public void initModelView(AnswerCardContract.Model model, AnswerCardContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getAnswerCard(Context context, int courseId, int pageIndex, int mode, int orderBy, long questionId, boolean isAnswer) {
        // If initModelView has not run, model is still null and this call throws a
        // NullPointerException.
        model.getAnswerCard(context, courseId, pageIndex, mode, orderBy, questionId, isAnswer, new ObjectCallBackView<AnswerCardListResponseBean>() {
            @Override
            public void onSuccess(AnswerCardListResponseBean answerCardListResponseBean) {
                view.GetAnserCardSuccess(answerCardListResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetAnserCardError(message);
            }
        });
    }
}
