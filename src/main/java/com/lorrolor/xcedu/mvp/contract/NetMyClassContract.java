/*
 * Defines the roles for requestNetMyClass, which takes only a context. Success is delivered to the
 * view as a String rather than a response bean.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface NetMyClassContract {

    public interface Model{
        void requestNetMyClass(Context context, RequestResulteView mListView);
    }

    public interface Presenter{
        void initModelView(Model model, View mListView);

        void requestNetMyClass(Context context);
    }

    public interface View{
        void MyClassSuccess(String sonjectihstoryRecordResponseBean);

        void MyClassError(String error);
    }

}
