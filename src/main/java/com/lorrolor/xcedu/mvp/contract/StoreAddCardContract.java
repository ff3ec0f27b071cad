/*
 * Declares the roles for adding goods to the store cart, where goods, sku and count are ints. The
 * Model reports through RequestResulteView, while the View gets String messages.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface StoreAddCardContract {

    interface Model {

        void requestAddCart(Context context, int goods, int sku, int count, RequestResulteView resulteView);

    }

    interface View {

        void addCartSuccess(String msg);

        void addCartError(String msg);

    }

    interface Presenter {


        void requestAddCart(Context context, int goods, int sku, int count);

        void initModelView(Model model, View view);
    }
}
