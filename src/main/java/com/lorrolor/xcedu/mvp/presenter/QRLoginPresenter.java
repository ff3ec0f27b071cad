/*
 * Sends a login token to the server through the model and forwards the reply string to
 * QrloginSuccess or the message to QrloginError. initModelView must run first.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.QRLoginContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class QRLoginPresenter implements QRLoginContract.Presenter {
    private QRLoginContract.Model mModel;
    private QRLoginContract.View mView;

    @Override
    public void initModelView(QRLoginContract.Model mModel, QRLoginContract.View mView) {
        this.mModel = mModel;
        this.mView = mView;
    }

    @Override
    public void submitLoginRequest(Context context, String token) {
        // The token is passed through unchanged; the presenter keeps no state beyond the two
        // references.
        mModel.submitLoginRequest(context, token, new RequestResulteView() {
            @Override
            public void success(String result) {
                mView.QrloginSuccess(result);
            }

            @Override
            public void error(String message) {
                mView.QrloginError(message);
            }
        });
    }
}
