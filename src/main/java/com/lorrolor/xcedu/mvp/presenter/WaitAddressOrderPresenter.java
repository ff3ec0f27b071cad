/*
 * Handles two requests that share the same stored model and view: loading the orders the server
 * returns for the user, and confirming the address of one order by id. Each forwards the model's
 * reply string or error message to its own pair of page callbacks without parsing, so the page
 * tells them apart by which callback runs. initModelView must run before either request.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.WaitAddressOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 等待确认收货地址的订单，以及确认地址
 */
public class WaitAddressOrderPresenter implements WaitAddressOrderContract.Presenter {
    WaitAddressOrderContract.Model model;
    WaitAddressOrderContract.View view;

    @Override
    public void initModelView(WaitAddressOrderContract.Model model, WaitAddressOrderContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestWaitAddressOrder(Context context) {
        model.requestWaitAddressOrder(context, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.WaitOrderSuccess(result);
            }

            @Override
            public void error(String message) {
                view.WaitOrderError(message);
            }
        });
    }

    @Override
    public void submitConfimAddress(Context context, int orderId) {
        // Only the order id is sent with the confirmation.
        model.submitConfimAddress(context, orderId, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.ConfimAddressSuccess(result);
            }

            @Override
            public void error(String message) {
                view.ConfimAddressError(message);
            }
        });
    }
}
