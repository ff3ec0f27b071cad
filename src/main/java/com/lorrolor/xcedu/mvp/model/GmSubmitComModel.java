/*
 * Posts a comment on a target, with its text, score and type, through the CurrencyService obtained
 * from getInstance. The string outcome is relayed to a RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.CurrencyService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * Function: 在公共模块中提交评论比较常用
 */
public class GmSubmitComModel implements GmSubmitComContract.Model {
    @Override
    public void submiteCommont(Context context, String targetId, String content, String score, String type, final RequestResulteView resulteView) {
        // The service comes from the static getInstance factory rather than a constructor, unlike
        // several sibling models that build a new service each time.
        CurrencyService service = CurrencyService.getInstance(context);
        // Score and type are passed on as strings, untouched; any validation is left to the caller
        // or the service.
        service.submitConmment(targetId, content, score, type, new StringCallBackView() {
            @Override
            public void onSuccess(String response) {
                resulteView.success(response);
            }

            @Override
            public void onError(String errResponse) {
                resulteView.error(errResponse);
            }
        });

    }
}
