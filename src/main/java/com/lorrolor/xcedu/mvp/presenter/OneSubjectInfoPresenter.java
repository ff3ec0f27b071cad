/*
 * Fetches the information for one subject through the model and hands the result to a single view.
 * initModelView must run before getSubjectInfo, because the model call and the callback both use
 * the fields it sets.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.OneSubjectResponseBean;
import com.lorrolor.xcedu.mvp.contract.OneSubjectInfoContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class OneSubjectInfoPresenter implements OneSubjectInfoContract.Presenter {

    private OneSubjectInfoContract.Model model;
    private OneSubjectInfoContract.View view;

    @Override
    public void initModelView(OneSubjectInfoContract.Model model, OneSubjectInfoContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getSubjectInfo(Context ctx, int subjectId) {
        // The callback reads view when the model replies, so the bean or the error text goes to
        // whichever view was set most recently, without any check or change here.
        model.getSubjectInfo(ctx, subjectId, new ObjectCallBackView<OneSubjectResponseBean>() {
            @Override
            public void onSuccess(OneSubjectResponseBean bean) {
                view.GetSubjectInfoSuccess(bean);

            }

            @Override
            public void onError(String info) {
                view.GetSubjectInfoError(info);

            }
        });
    }
}
