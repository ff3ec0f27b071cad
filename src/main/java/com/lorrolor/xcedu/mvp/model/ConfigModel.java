/*
 * Requests configuration through ConfigService.get_Instance and relays the raw string result.
 * onSuccess becomes success and onError becomes error on the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.ConfigContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.ConfigService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class ConfigModel implements ConfigContract.Model {
    @Override
    public void requestConfig(Context context, RequestResulteView resulteView) {
        // Only the Context is used to get the service, and the request itself receives no
        // arguments from this model.
        ConfigService.get_Instance(context).requestConfig(new StringCallBackView() {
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
