/*
 * Declares the roles for orders that still wait for a delivery address. The presenter, after
 * initModelView, fetches those orders or confirms the address of one order by its id, and passes
 * each raw reply to the matching view method.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 等待确认收货地址的订单，以及为一个订单确认（默认）收货地址
 */
public interface WaitAddressOrderContract {

    interface Model {
        void requestWaitAddressOrder(Context context, RequestResulteView view);

        void submitConfimAddress(Context context, int orderId, RequestResulteView view);
    }

    interface View {
        void WaitOrderSuccess(String json);

        void WaitOrderError(String msg);

        void ConfimAddressSuccess(String json);

        void ConfimAddressError(String msg);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void requestWaitAddressOrder(Context context);

        void submitConfimAddress(Context context, int orderId);
    }
}
