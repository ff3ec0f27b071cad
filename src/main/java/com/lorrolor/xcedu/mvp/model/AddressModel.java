/*
 * Backs the address contract with two MeService calls: fetching one page of all addresses, and
 * submitting a default-or-delete action chosen by type. Each call builds a new MeService and
 * adapts its StringCallBackView to a RequestResulteView, forwarding the raw response string
 * without parsing it.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.AddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class AddressModel implements AddressContract.Model {
    @Override
    public void requestAllAddress(Context context, int page, RequestResulteView requestResulteView) {
        // The page number is passed through as given and is not range-checked here.
        new MeService(context).requestAllAddress(page, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                requestResulteView.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                requestResulteView.error(resultString);
            }
        });
    }

    @Override
    public void submitOrDelectDafaultAddress(Context context, int addressId, int type, RequestResulteView view) {
        // The type value goes through unchanged with addressId, and this method does not check it,
        // so its meaning is set by submitdefaultOrDelectAddress.
        new MeService(context).submitdefaultOrDelectAddress(addressId, type, new StringCallBackView() {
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
