/*
 * Sends a support submission of OS version, contact and message through a CurrencyService built
 * from the given Context. The string outcome goes back to the caller's RequestResulteView, with
 * onSuccess mapped to success and onError mapped to error.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.SupportContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.CurrencyService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class SupportModel implements SupportContract.Model {
    @Override
    public void submitSupport(final Context context, String osVersion, String contact, String message, final RequestResulteView view) {
        // A new service is built on every call, so nothing is kept between submissions.
        CurrencyService currencyService = new CurrencyService(context);
        currencyService.subimtSpport(osVersion, contact, message, new StringCallBackView() {
            @Override
            public void onSuccess(String result) {
                view.success(result);
            }

            @Override
            public void onError(String message) {
                view.error(message);
            }
        });
    }
}
