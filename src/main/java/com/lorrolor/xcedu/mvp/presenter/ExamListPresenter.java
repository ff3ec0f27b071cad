/*
 * Fetches the exam list for one type through the contract model. It delivers the parsed
 * ExamListResponseBean to GetExamListSuccess or the error text to GetExamListError, once
 * initModelView has set the model and view.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ExamListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ExamListPresenter implements ExamListContract.Presenter {
    private ExamListContract.Model model;
    private ExamListContract.View view;

    @Override
    public void initModelView(ExamListContract.Model model, ExamListContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getExamList(Context context, int type) {
        // type is not checked here; whatever value the caller gives reaches the model as is, and
        // each call yields exactly one of the two view callbacks from this callback object.
        model.getExamList(context, type, new ObjectCallBackView<ExamListResponseBean>() {
            @Override
            public void onSuccess(ExamListResponseBean bean) {
                view.GetExamListSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetExamListError(msg);
            }
        });
    }
}
