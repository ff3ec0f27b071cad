/*
 * Declares an exchange request that sends a code and delivers a typed SNCodeResponseBean through
 * an ObjectCallBackView rather than a raw string.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.SNCodeResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface ExchangeModel {
    void requestExchange(Context context, String exchcontCode, ObjectCallBackView<SNCodeResponseBean> resulteView);
}
