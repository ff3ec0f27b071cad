/*
 * MVP contract for saving one address. The Presenter's submit method takes the same fields as the
 * Model's, minus the callback, and on success the View receives the raw JSON.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 新建（addressId 为 0）或修改收货地址
 */
public interface CreataOrUpAddressContract {
    interface Model {
        /**
         * Most arguments are positional Strings, so name, phone, province, city, area and details
         * must be passed in exactly this order.
         */
        void submitCreateUpAddress(Context context, int addressId, String name, String phone, String province, String city, String area, String detailsAddress, boolean isDefault, String code, RequestResulteView view);
    }

    interface View {
        void createUpAddressSuccess(String json);

        void createUpAddressError(String msg);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void submitCreateUpAddress(Context context, int addressId, String name, String phone, String province, String city, String area, String detailsAddress, boolean isDefault, String code);
    }
}
