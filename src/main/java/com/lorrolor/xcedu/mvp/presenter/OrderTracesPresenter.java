/*
 * Fetches the logistics traces of one order, keyed by a numeric order id rather than an order
 * number, and forwards the model's reply string or error message to the page unchanged.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.OrderTracesContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 订单的物流信息：回复原样交给页面
 */
public class OrderTracesPresenter implements OrderTracesContract.Presenter {
    OrderTracesContract.Model model;
    OrderTracesContract.View view;

    @Override
    public void initModelView(OrderTracesContract.Model model, OrderTracesContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestOrderTraces(Context context, long orderId) {
        // initModelView must have run, since both model and view are read here.
        model.requestOrderTraces(context, orderId, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.TracesSuccess(result);
            }

            @Override
            public void error(String message) {
                view.TracesError(message);
            }
        });
    }
}
