/*
 * Implements AddVauleModel by passing the code to MeService.requestExchange on a new service each
 * call. The string callback is relayed to the given RequestResulteView, onSuccess to success and
 * onError to error, with the string unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class AddVauleModelImpl implements AddVauleModel {
    @Override
    public void requestAddValue(Context context, String code, RequestResulteView view) {
        new MeService(context).requestExchange(code, new StringCallBackView() {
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
