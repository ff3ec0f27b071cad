/*
 * Fetches the user's profile through a MeService built for this call. The reply string or error
 * message goes unchanged to the given RequestResulteView, and the caller parses it.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.PersionInfomContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 个人资料：回复原样交给页面
 */
public class PersionInfomModel implements PersionInfomContract.Model {
    @Override
    public void reqeustMInfo(Context context, final RequestResulteView view) {
        new MeService(context).requestMInfo(new StringCallBackView() {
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
