/*
 * Declares the roles for submitting a login request carrying a String token. The Model reports
 * through RequestResulteView, and the View gets the response as a String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface QRLoginContract {

    interface Model {

        void submitLoginRequest(Context context, String token, RequestResulteView resulteView);

    }

    interface View {

        void QrloginSuccess(String response);

        void QrloginError(String msg);

    }

    interface Presenter {


        void submitLoginRequest(Context context, String token);

        void initModelView(Model mModel, View mView);
    }
}
