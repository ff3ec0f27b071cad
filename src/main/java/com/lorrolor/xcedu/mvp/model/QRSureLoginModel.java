/*
 * Sends the same kind of QR token with submitQrSureLogin on the instance that
 * HomeService.getInstance returns. It relays the success string or the error string unchanged to
 * the RequestResulteView, in the same way as the plain QR login model.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.QRSureLoginContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.HomeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class QRSureLoginModel implements QRSureLoginContract.Model {
    @Override
    public void submitLoginSureRequest(Context context, String token, final RequestResulteView resulteView) {
        HomeService.getInstance(context).submitQrSureLogin(token, new StringCallBackView() {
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
