/*
 * Declares the view, presenter and model roles for paying a video order. The presenter gets its
 * model and view through initModelView and takes the order details in sumbitPayFrom. The Model
 * method takes the same fields plus a RequestResulteView for the outcome, and the View is told the
 * result through paySuccess or payError.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.List;

public interface VideoOrderContract {

    interface View{
        /**
         * 支付成功
         *
         * @param jsonString 返回内容
         */
        void paySuccess(String jsonString);

        /**
         * 支付失败
         *
         * @param string 错误信息
         */
        void payError(String string);
    }
    interface Presenter{
        /**
         * Takes the name, the id list, oprea, pay and addressID exactly as the Model method does,
         * minus the result callback.
         */
        void sumbitPayFrom(Context context, String name, List<Integer> ids, String oprea, String pay, int addressID);

        void initModelView(Model model, View view);
    }
    interface Model{
        void sumbitPayFrom(Context context, String name, List<Integer> list, String oprea, String pay, int addressID, RequestResulteView resulteView);
    }
}
