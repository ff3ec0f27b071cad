/*
 * Fetches an order's details by id through a new MeService and relays the string reply or error to
 * the caller's RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.OrderDetailContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * Function:订单页面请求
 */
public class OrderDetailModel implements OrderDetailContract.Model{
    @Override
    public void requestOrderDetail(Context context, String orderId, final RequestResulteView resulteView) {
        MeService service =new MeService(context);
        // orderId stays a string the whole way; the reply reaches success unparsed, so the view
        // must decode it.
        service.requestGetOrderDetail(orderId,new StringCallBackView(){

            @Override
            public void onSuccess(String response) {
                resulteView.success(response);

            }

            @Override
            public void onError(String errResponse) {
                resulteView.error(errResponse);

            }
        });
    }
}
