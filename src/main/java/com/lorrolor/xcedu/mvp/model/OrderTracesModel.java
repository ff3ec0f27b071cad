/*
 * Fetches the shipping traces of one order through a MeService built for this call. It passes the
 * reply string to success or the message to error on the given view without reading either.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.OrderTracesContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 订单的物流信息：回复原样交给页面
 */
public class OrderTracesModel implements OrderTracesContract.Model {
    @Override
    public void requestOrderTraces(Context context, long orderId, final RequestResulteView view) {
        // orderId is a long here, and the callback only relays, so any parsing of the traces is
        // left to the view.
        new MeService(context).requestOrderTraces(orderId, new StringCallBackView() {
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
