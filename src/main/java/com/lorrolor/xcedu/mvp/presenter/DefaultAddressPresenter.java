/*
 * Fetches the default delivery address. initModelView must run first so that model and view are
 * set. The model's raw reply string then goes to addressSuccess, and an error message goes to
 * addressError; no parsing is done here.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.DefaultAddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 取默认收货地址，回复原样交给页面
 */
public class DefaultAddressPresenter implements DefaultAddressContract.Presenter {
    DefaultAddressContract.Model model;
    DefaultAddressContract.View view;

    @Override
    public void initModelView(DefaultAddressContract.Model model, DefaultAddressContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestDefaultAddress(Context context) {
        model.requestDefaultAddress(context, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.addressSuccess(result);
            }

            @Override
            public void error(String message) {
                view.addressError(message);
            }
        });
    }
}
