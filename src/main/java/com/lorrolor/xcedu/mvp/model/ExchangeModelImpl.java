/*
 * Implements ExchangeModel by handing the code and the caller's ObjectCallBackView to
 * MeService.requestSncode on a new service, so the SNCodeResponseBean reaches the caller
 * unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ExchangeModelImpl implements ExchangeModel {
    @Override
    public void requestExchange(Context context, String exchcontCode, ObjectCallBackView<SNCodeResponseBean> resulteView) {
        new MeService(context).requestSncode(exchcontCode, resulteView);
    }
}
