/*
 * Looks up an exchange code. After initModelView, the code goes to the model with an
 * ObjectCallBackView, so unlike the string-based presenters the view receives an already parsed
 * ExChangeCodeResponseBean on success and only the message on error. A request made before
 * initModelView throws NullPointerException on the null model.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.mvp.contract.ChangeInfoContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 查询兑换码的内容
 */
public class ChangeInfoPresenter implements ChangeInfoContract.Presenter {
    ChangeInfoContract.Model model;
    ChangeInfoContract.View view;

    @Override
    public void initModelView(ChangeInfoContract.Model model, ChangeInfoContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestChangeCode(Context context, String code) {
        model.requestChangeCode(context, code, new ObjectCallBackView<ExChangeCodeResponseBean>() {
            @Override
            public void onSuccess(ExChangeCodeResponseBean bean) {
                view.ChangeInfoSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.ChangeInfoError(msg);
            }
        });
    }
}
