/*
 * Declares the roles for submitting a login-sure request with a String token. It has the same
 * shape as QRLoginContract but its own Model method and View callbacks.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface QRSureLoginContract {

    interface Model {

        void submitLoginSureRequest(Context context, String token, RequestResulteView resulteView);

    }

    interface View {

        void QrloginSureSuccess(String response);

        void QrloginSureError(String msg);

    }

    interface Presenter {


        void submitLoginSureRequest(Context context, String token);

        void initModelView(Model mModel, View mView);
    }
}
