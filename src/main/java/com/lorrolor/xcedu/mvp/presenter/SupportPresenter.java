/*
 * Sends a like or unlike for one target through the model and forwards the raw reply to SupportSuc
 * or the error message to SupportErr. All three parameters are strings and go to the model
 * unchanged; initModelView must run first.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.SupportContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 点赞或取消点赞：服务器的原始回复交给页面
 */
public class SupportPresenter implements SupportContract.Presenter {
    private SupportContract.Model model;
    private SupportContract.View view;

    @Override
    public void initModelView(SupportContract.Model model, SupportContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitSupport(Context context, String targetId, String isSupport, String type) {
        // isSupport and type are not checked here.
        model.submitSupport(context, targetId, isSupport, type, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.SupportSuc(result);
            }

            @Override
            public void error(String message) {
                view.SupportErr(message);
            }
        });
    }
}
