/*
 * Implements both login paths of LoginModel: one exchanges a code through WeiXinLoginSercvice, the
 * other sends a phone number and password through LoginService. Each obtains its service from
 * getInstance and relays the raw string reply or error to RequestResulteView without inspecting
 * it.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.LoginService;
import com.lorrolor.xcedu.net.WeiXinLoginSercvice;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class LoginModelImpl implements LoginModel {
    @Override
    public void getLoginContent(Context context, String code, final RequestResulteView resulteView) {
        WeiXinLoginSercvice sercvice = WeiXinLoginSercvice.getInstance(context);
        // The code is passed to requestWeiCode unchanged, and this model does not read the reply
        // to decide whether login worked.
        sercvice.requestWeiCode(code, new StringCallBackView() {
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

    @Override

    public void getPawLoginContent(Context context, String phoneNum, String code, final RequestResulteView resulteView) {
        LoginService service = LoginService.getInstance(context);
        // Here the code argument carries the password, in line with the LoginModel contract for
        // password login.
        service.requestlogin(phoneNum, code, new StringCallBackView() {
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
