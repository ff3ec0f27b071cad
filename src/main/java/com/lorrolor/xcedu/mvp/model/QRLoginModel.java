/*
 * Sends a scanned QR login token with submitQrLogin on the HomeService instance that getInstance
 * returns, not on a new service per call. The reply or error string goes unchanged to the
 * RequestResulteView, and no other data is added to the request.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.QRLoginContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.HomeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class QRLoginModel implements QRLoginContract.Model {
    @Override
    public void submitLoginRequest(Context context, String token, final RequestResulteView resulteView) {
        HomeService.getInstance(context).submitQrLogin(token, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                resulteView.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                resulteView.error(resultString);
            }
        });
    }
}
