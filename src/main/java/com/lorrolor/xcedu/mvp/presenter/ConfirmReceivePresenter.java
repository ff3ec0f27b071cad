/*
 * Confirms receipt of an item. After initModelView has set the model and view, the order number
 * and the course id go to the model unchanged, and the raw reply string goes to ConfirmSucces or
 * the message to ConfirmError. A request before initModelView throws NullPointerException.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.ConfirmReceiveContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 确认收货：订单号和订单里的一件商品
 */
public class ConfirmReceivePresenter implements ConfirmReceiveContract.Presenter {
    ConfirmReceiveContract.Model model;
    ConfirmReceiveContract.View view;

    @Override
    public void initModelView(ConfirmReceiveContract.Model model, ConfirmReceiveContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitConfirmReceive(Context context, String orderNo, int courseId) {
        model.submitConfirmReceive(context, orderNo, courseId, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.ConfirmSucces(result);
            }

            @Override
            public void error(String message) {
                view.ConfirmError(message);
            }
        });
    }
}
