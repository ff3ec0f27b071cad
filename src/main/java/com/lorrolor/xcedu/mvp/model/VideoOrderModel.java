/*
 * Submits a video payment form through a PayService built from the Context, passing the string, id
 * list, address, courtId and totalPrice unchanged. The StringCallBackView outcome is relayed to
 * the caller's RequestResulteView as success or error.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.VideoOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.PayService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import java.util.List;

public class VideoOrderModel implements VideoOrderContract.Model {
    @Override
    public void sumbitPayFrom(Context context, String str, List<Integer> list, String address, String courtId, int totalPrice, final RequestResulteView view) {
        PayService payService = new PayService(context);
        payService.submitVideoPayForm(str, list, address, courtId, totalPrice, new StringCallBackView() {
            @Override
            public void onSuccess(String result) {
                view.success(result);
            }

            @Override
            public void onError(String message) {
                view.error(message);
            }
        });
    }
}
