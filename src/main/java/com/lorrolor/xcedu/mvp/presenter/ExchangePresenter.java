/*
 * Redeems a code through ExchangeModel and passes the returned SNCodeResponseBean or error message
 * to the view. The model and view are fixed at construction rather than set through an init
 * method.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.mvp.model.ExchangeModel;
import com.lorrolor.xcedu.mvp.view.ExchangeView;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.utils.StringUtil;

public class ExchangePresenter {
    private ExchangeModel model;
    private ExchangeView view;
    public ExchangePresenter(ExchangeModel model, ExchangeView view) {
        this.model = model;
        this.view = view;
    }

    public void requestExchangeWithCode(Context context, String code){
        // A code that StringUtil.isEmpty judges empty ends the call silently: neither the model
        // nor any view method runs, so this path gives the view no error to show.
        if(StringUtil.isEmpty(code)){
            return;
        }
        model.requestExchange(context, code, new ObjectCallBackView<SNCodeResponseBean>() {
            @Override
            public void onSuccess(SNCodeResponseBean model) {
                view.ExchangeSuccess(model);
            }

            @Override
            public void onError(String msg) {
                view.ExchangeError(msg);
            }
        });
    }
}
