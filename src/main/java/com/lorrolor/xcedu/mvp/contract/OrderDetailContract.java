/*
 * Declares the roles for requesting an order's details by its String orderNo. The Model reports
 * through RequestResulteView, and the View receives the details or an error as a String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface OrderDetailContract {

    interface Model {

        void requestOrderDetail(Context context, String orderNo, RequestResulteView resulteView);

    }

    interface View {

        void OrderInfomSuccess(String orderInfom);

        void OrderInfomError(String msg);

    }

    interface Presenter {


        void requestOrderDetail(Context context, String orderNo);

        void initModelView(Model mModel, View mView);
    }
}
