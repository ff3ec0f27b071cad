/*
 * Declares the roles for requesting an order's traces. The order is identified here by a long
 * orderId rather than the String orderNo used for order details, and results reach the View as
 * Strings.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface OrderTracesContract {

    interface Model {

        void requestOrderTraces(Context context, long orderId, RequestResulteView resulteView);

    }

    interface View {

        void TracesSuccess(String tracesBean);

        void TracesError(String msg);

    }

    interface Presenter {


        void requestOrderTraces(Context context, long orderId);

        void initModelView(Model mModel, View mView);
    }
}
