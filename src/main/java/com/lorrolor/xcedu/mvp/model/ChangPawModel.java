/*
 * Submits a password change by sending the old and new values to a new MeService and mapping its
 * string callbacks onto the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.ChangPawContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class ChangPawModel implements ChangPawContract.Model {
    @Override
    public void submitChangerPaw(Context context, String old, String newPsw, RequestResulteView view) {
        // Both strings go through as given, with no empty or equality check here, so any
        // validation belongs to the caller.
        new MeService(context).submitMyPsw(old, newPsw, new StringCallBackView() {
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
