/*
 * Declares two requests keyed by an order id, getBuyInfom and reqeustErrOrCoNumber, each reporting
 * its raw string result through a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface CaseModel {
    void getBuyInfom(Context context, String orderId, RequestResulteView requestResulteView);

    void reqeustErrOrCoNumber(Context context, String orderId, RequestResulteView resulteView);
}
