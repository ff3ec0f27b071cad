/*
 * Submits a confirm-receive action by sending the order id and type to a new MeService and
 * forwarding its string callbacks to the RequestResulteView unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.ConfirmReceiveContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class ConfirmReceiveModel implements ConfirmReceiveContract.Model {
    @Override
    public void submitConfirmReceive(Context context, String orderId, int type, RequestResulteView view) {
        // orderId stays a String and type stays an int, exactly as passed in, and neither is
        // checked for empty or range here.
        new MeService(context).submitConfirmReceive(orderId, type, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                view.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                view.error(resultString);
            }
        });
    }
}
