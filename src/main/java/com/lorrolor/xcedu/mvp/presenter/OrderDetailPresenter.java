/*
 * Fetches one order's detail by order number through the model and forwards the outcome to the
 * page without parsing: the reply string goes to OrderInfomSuccess, the message to
 * OrderInfomError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.OrderDetailContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 订单详情：回复原样交给页面
 */
public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    /**
     * Set only by initModelView; requestOrderDetail needs both set first.
     */
    OrderDetailContract.Model model;
    OrderDetailContract.View view;

    @Override
    public void initModelView(OrderDetailContract.Model model, OrderDetailContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestOrderDetail(Context context, String orderNo) {
        model.requestOrderDetail(context, orderNo, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.OrderInfomSuccess(result);
            }

            @Override
            public void error(String message) {
                view.OrderInfomError(message);
            }
        });
    }
}
