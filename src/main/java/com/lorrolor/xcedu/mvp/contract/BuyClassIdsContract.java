/*
 * Model, View and Presenter interfaces for fetching bought class ids. The Model takes only a
 * Context and returns a BuyClassIdsResponseBean through a callback, and the View receives either
 * that bean or an error message.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.BuyClassIdsResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface BuyClassIdsContract {
    interface Model {
        void requestBuyClassIds(Context context, ObjectCallBackView<BuyClassIdsResponseBean> callBack);
    }

    interface View {
        void BuyClassIdsSuccess(BuyClassIdsResponseBean buyClassIdsResponseBean);
        void BuyClassIdsFail(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestBuyClassIds(Context context);

    }
}
