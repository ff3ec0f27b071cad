/*
 * Declares the roles for the store home screen, which makes two separate requests: home data by
 * xlevel1 and storeBannerpos, and item data by catId. One View carries a success and an error
 * method for each request, so both results reach the same implementation.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface StoreHomeContract {

    interface Model {

        void requestStoreHomeData(Context context, String xlevel1, int storeBannerpos,RequestResulteView resulteView);

        void requestStoreItemData(Context context, int catId,RequestResulteView resulteView);

    }

    interface View {

        void requestStoreHomeSuccess(String msg);

        void requestStoreHomeError(String msg);

        void requestStoreItemSuccess(String msg);

        void requestStoreItemError(String msg);

    }

    interface Presenter {


        void requestStoreHomeData(Context context,String xlevel1, int storeBannerpos);

        void requestStoreItemData(Context context, int catId);

        void initModelView(Model model, View view);
    }
}
