/*
 * Handles the flow for orders that wait for an address, using two MeService calls. The first
 * fetches the pending orders and the second confirms the address for a single order id. Each
 * method builds its own MeService from the Context and turns the string callback into success or
 * error on the caller's RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.WaitAddressOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class WaitAddressOrderModel implements WaitAddressOrderContract.Model {
    @Override
    public void requestWaitAddressOrder(Context context, final RequestResulteView view) {
        MeService meService = new MeService(context);
        meService.requestWaitAddressOrder(new StringCallBackView() {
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

    @Override
    public void submitConfimAddress(Context context, int orderId, final RequestResulteView view) {
        // orderId is passed unchanged with no range check here, so the service receives whatever
        // id the caller gives.
        MeService meService = new MeService(context);
        meService.submitConfirmAddress(orderId, new StringCallBackView() {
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
