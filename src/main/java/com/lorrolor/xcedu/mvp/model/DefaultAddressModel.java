/*
 * Fetches the user's default address with a MeService request that takes no arguments. The raw
 * response string or error text goes unchanged to the RequestResulteView, so parsing is left to
 * whoever implements that view.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.DefaultAddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class DefaultAddressModel implements DefaultAddressContract.Model {
    @Override
    public void requestDefaultAddress(Context context, RequestResulteView view) {
        new MeService(context).requestUserDefaultAddress(new StringCallBackView() {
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
