/*
 * Connects the address list screen to its model. initModelView stores the model and view in
 * package-private fields, and it must run before any request; otherwise model is still null and
 * the call throws NullPointerException. Each request passes its own RequestResulteView, which
 * sends the raw reply string to the matching view success method or the message to the matching
 * error method.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.AddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 收货地址列表、设为默认和删除，回复原样交给页面
 */
public class AddressPresenter implements AddressContract.Presenter {
    AddressContract.Model model;
    AddressContract.View view;

    @Override
    public void initModelView(AddressContract.Model model, AddressContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestAllAddress(Context context, int page) {
        model.requestAllAddress(context, page, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.requestAllAddressSuccess(result);
            }

            @Override
            public void error(String message) {
                view.requestAllAddressError(message);
            }
        });
    }

    @Override
    public void submitOrDelectDafaultAddress(Context context, int addressId, int type) {
        // type goes to the model unchanged; this presenter does not read it, and both outcomes
        // reach the same submitOrDelect view methods.
        model.submitOrDelectDafaultAddress(context, addressId, type, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.submitOrDelectSuccess(result);
            }

            @Override
            public void error(String message) {
                view.submitOrDelectError(message);
            }
        });
    }
}
