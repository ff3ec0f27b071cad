/*
 * Loads the current user's profile through the model and forwards the raw reply or the error
 * message to the page. Here the setup method is basePresenter, not initModelView, and it must run
 * before reqeustMInfo.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.PersionInfomContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 个人资料：回复原样交给页面
 */
public class PersionInfomPresenter implements PersionInfomContract.Presenter {
    PersionInfomContract.Model model;
    PersionInfomContract.View view;

    @Override
    public void basePresenter(PersionInfomContract.Model model, PersionInfomContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void reqeustMInfo(Context context) {
        // Only the context is sent; no user id is passed in.
        model.reqeustMInfo(context, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.InfomSuccess(result);
            }

            @Override
            public void error(String message) {
                view.InfomError(message);
            }
        });
    }
}
