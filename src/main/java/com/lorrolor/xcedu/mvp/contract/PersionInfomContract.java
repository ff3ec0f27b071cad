/*
 * Declares the roles for requesting user info with no argument beyond a Context. The View receives
 * the result or the error as a String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 描述:个人信息
 */
public interface PersionInfomContract {

    interface Model {

        void reqeustMInfo(Context context, RequestResulteView resulteView);

    }

    interface View {

        void InfomSuccess(String UserinfomVo);

        void InfomError(String errorMsg);

    }

    interface Presenter {


        void reqeustMInfo(Context context);

        /**
         * Binds the Model and View, but is named basePresenter here rather than initModelView.
         */
        void basePresenter(Model model, View view);
    }
}
