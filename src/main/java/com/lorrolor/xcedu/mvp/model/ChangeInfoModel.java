/*
 * Looks up an exchange code by passing it and the caller's ObjectCallBackView to a new MeService,
 * so the ExChangeCodeResponseBean result arrives at the caller with no conversion in between.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.qrcode.ExChangeCodeResponseBean;
import com.lorrolor.xcedu.mvp.contract.ChangeInfoContract;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ChangeInfoModel implements ChangeInfoContract.Model {
    @Override
    public void requestChangeCode(Context context, String code, ObjectCallBackView<ExChangeCodeResponseBean> view) {
        new MeService(context).requestChangerInfon(code, view);
    }
}
