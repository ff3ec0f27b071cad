/*
 * Saves a delivery address. After initModelView, all ten fields go to the model in the same order,
 * including the address id, the isDefault flag and the code. The raw reply string is passed to
 * createUpAddressSuccess, or the message to createUpAddressError. Calling before initModelView
 * throws NullPointerException on the null model.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.CreataOrUpAddressContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 保存（新建或修改）收货地址，回复原样交给页面
 */
public class CreataOrUpAddressPresenter implements CreataOrUpAddressContract.Presenter {
    CreataOrUpAddressContract.Model model;
    CreataOrUpAddressContract.View view;

    @Override
    public void initModelView(CreataOrUpAddressContract.Model model, CreataOrUpAddressContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitCreateUpAddress(Context context, int addressId, String name, String phone, String province, String city, String area, String detailsAddress, boolean isDefault, String code) {
        // The argument order must match the model's signature exactly, because several
        // neighbouring parameters are plain strings that the compiler cannot tell apart.
        model.submitCreateUpAddress(context, addressId, name, phone, province, city, area, detailsAddress, isDefault, code, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.createUpAddressSuccess(result);
            }

            @Override
            public void error(String message) {
                view.createUpAddressError(message);
            }
        });
    }
}
