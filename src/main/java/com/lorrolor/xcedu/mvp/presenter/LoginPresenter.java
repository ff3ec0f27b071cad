/*
 * Handles two login routes through LoginModel: a WeiXin open-id login and a phone-and-password
 * login. Each forwards to its own model method and relays the raw JSON or error text to its own
 * view pair, WeiXinLoginSuccess/WeiXinLoginError or LoginSuccess/LoginError. The model and view
 * are set in the constructor.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.model.LoginModel;
import com.lorrolor.xcedu.mvp.view.LoginView;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.utils.StringUtil;

public class LoginPresenter {
    LoginModel model;
    LoginView view;
    public LoginPresenter(LoginModel model, LoginView view) {
        this.model = model;
        this.view = view;
    }

    public void getWeiXinLoginContent(Context context, String wxOpenId){
        // An empty open id returns before the model call, so the view hears nothing from this
        // attempt.
        if(StringUtil.isEmpty(wxOpenId)){
            return;
        }
        model.getLoginContent(context, wxOpenId, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.WeiXinLoginSuccess(json);
            }

            @Override
            public void error(String err) {
                view.WeiXinLoginError(err);
            }
        });
    }

    public void getLoginContent(Context context, String phone, String password){
        // Phone is checked before password, and either one being empty stops the call with no
        // callback. The password then goes to getPawLoginContent exactly as given.
        if(StringUtil.isEmpty(phone)){
            return;
        }
        if(StringUtil.isEmpty(password)){
            return;
        }
        model.getPawLoginContent(context, phone, password, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.LoginSuccess(json);
            }

            @Override
            public void error(String err) {
                view.LoginError(err);
            }
        });
    }
}
