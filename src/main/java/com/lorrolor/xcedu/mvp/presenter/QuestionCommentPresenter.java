/*
 * Fetches a page of comments for a question through the model and passes the reply to one view.
 * initModelView must run first, because getCommentList uses both fields it stores.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionCommentContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class QuestionCommentPresenter implements QuestionCommentContract.Presenter {
    QuestionCommentContract.Model model;
    QuestionCommentContract.View view;

    @Override
    public void initModelView(QuestionCommentContract.Model model, QuestionCommentContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getCommentList(Context ctx, int pageIndex, String questionId, String lastCommentId) {
        model.getCommentList(ctx, pageIndex, questionId, lastCommentId, new ObjectCallBackView<CommonCommentResponseBean>() {
            @Override
            public void onSuccess(CommonCommentResponseBean bean) {
                view.GetCommentListSuccess(bean);
            }

            @Override
            public void onError(String info) {
                view.GetCommentListError(info);
            }
        });
    }
}
