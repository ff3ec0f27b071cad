/*
 * Model, View and Presenter interfaces for submitting an old and a new password. Here the Model
 * reports through a RequestResulteView, and the View receives a string in both outcomes.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface ChangPawContract {
    interface Model {
        void submitChangerPaw(Context context, String oldpws,String newpws, RequestResulteView view);
    }

    interface View {
        void submitSuccess(String errorMsg);
        void submitError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void submitChangerPaw(Context context,String oldpws,String newpws);

    }
}
