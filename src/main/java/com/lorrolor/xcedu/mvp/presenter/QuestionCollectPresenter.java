/*
 * Sends a question's collect state to the model and reports the status response or the error text
 * to one view. initModelView sets both and must run before submitCollect.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionCollectContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class QuestionCollectPresenter implements QuestionCollectContract.Presenter {

    /**
     * These fields have package access, so other classes in this package can read or replace the
     * model and view between calls.
     */
    QuestionCollectContract.Model model;
    QuestionCollectContract.View view;

    @Override
    public void initModelView(QuestionCollectContract.Model model, QuestionCollectContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitCollect(Context ctx, String questionId, boolean isCollect) {
        model.submitCollect(ctx, questionId, isCollect, new ObjectCallBackView<CommonStatusResponseBean>() {

            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                view.submitCollectSuccess(bean);
            }

            @Override
            public void onError(String info) {
                view.submitCollectError(info);
            }
        });
    }
}
