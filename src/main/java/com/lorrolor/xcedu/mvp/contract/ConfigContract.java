/*
 * Model, View and Presenter interfaces for requesting configuration. The Model reports through a
 * RequestResulteView, and the View's success method receives the result as a plain string.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface ConfigContract {
    interface Model {
        void requestConfig(Context context, RequestResulteView view);
    }

    interface View {
        void ConfigSuccess(String listResponseBean);
        void ConfigError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestConfig(Context context);

    }
}
