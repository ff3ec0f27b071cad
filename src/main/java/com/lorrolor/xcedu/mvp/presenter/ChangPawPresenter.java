/*
 * Submits a password change. After initModelView has stored the model and view, the old and new
 * passwords go to the model as given, and the reply string or error message goes to submitSuccess
 * or submitError. Calling before initModelView throws NullPointerException on the null model.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.ChangPawContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 修改密码：把原密码和新密码交给服务器，回复原样交给页面
 */
public class ChangPawPresenter implements ChangPawContract.Presenter {
    ChangPawContract.Model model;
    ChangPawContract.View view;

    @Override
    public void initModelView(ChangPawContract.Model model, ChangPawContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitChangerPaw(Context context, String oldpws, String newpws) {
        model.submitChangerPaw(context, oldpws, newpws, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.submitSuccess(result);
            }

            @Override
            public void error(String message) {
                view.submitError(message);
            }
        });
    }
}
