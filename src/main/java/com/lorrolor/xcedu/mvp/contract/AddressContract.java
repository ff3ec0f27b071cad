/*
 * MVP contract for the address list. The Presenter gets the Model and the View through
 * initModelView and passes requests on to the Model with a RequestResulteView callback. The View
 * receives raw JSON on success or a message on error.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 收货地址列表，以及设为默认、删除地址（type 取 MeService.ADDRESS_SET_DEFAULT 或 ADDRESS_DELETE）
 */
public interface AddressContract {
    interface Model {
        void requestAllAddress(Context context, int page, RequestResulteView view);

        /**
         * A single call covers both actions; the type argument chooses between them.
         */
        void submitOrDelectDafaultAddress(Context context, int addressId, int type, RequestResulteView view);
    }

    interface View {
        void requestAllAddressSuccess(String json);

        void requestAllAddressError(String msg);

        void submitOrDelectSuccess(String json);

        void submitOrDelectError(String msg);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void requestAllAddress(Context context, int page);

        void submitOrDelectDafaultAddress(Context context, int addressId, int type);
    }
}
