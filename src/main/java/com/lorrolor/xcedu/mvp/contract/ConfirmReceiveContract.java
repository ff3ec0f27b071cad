/*
 * Model, View and Presenter interfaces for confirming receipt of an order identified by an order
 * number and a course id. Results come back through a RequestResulteView and reach the View as
 * strings.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface ConfirmReceiveContract {
    interface Model {
        void submitConfirmReceive(Context context, String orderNo, int courseId, RequestResulteView view);
    }

    interface View {
        void ConfirmSucces(String errorMsg);
        void ConfirmError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void submitConfirmReceive(Context context,String orderNo, int courseId);

    }
}
