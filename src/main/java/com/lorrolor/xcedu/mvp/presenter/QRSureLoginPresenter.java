/*
 * Sends a token through the model's submitLoginSureRequest and forwards the raw reply or error
 * message to the page. It has the same shape as QRLoginPresenter but uses its own contract and the
 * QrloginSure callbacks.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.QRSureLoginContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class QRSureLoginPresenter implements QRSureLoginContract.Presenter {
    private QRSureLoginContract.Model mModel;
    private QRSureLoginContract.View mView;

    @Override
    public void initModelView(QRSureLoginContract.Model mModel, QRSureLoginContract.View mView) {
        this.mModel = mModel;
        this.mView = mView;
    }

    @Override
    public void submitLoginSureRequest(Context context, String token) {
        // Requires initModelView to have set both references.
        mModel.submitLoginSureRequest(context, token, new RequestResulteView() {
            @Override
            public void success(String result) {
                mView.QrloginSureSuccess(result);
            }

            @Override
            public void error(String message) {
                mView.QrloginSureError(message);
            }
        });
    }
}
