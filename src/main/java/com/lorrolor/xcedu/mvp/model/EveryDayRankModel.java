/*
 * Reads two BankService results for a subject: the ranking, and the history at a given time index.
 * Each adapts a StringCallBackView to the RequestResulteView, so the unparsed response string or
 * error text reaches the caller.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.EveryDayRankContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class EveryDayRankModel implements EveryDayRankContract.Model {
    @Override
    public void requestRank(Context context, int subjectId, RequestResulteView resulteView) {
        // The ranking request takes only the subject id, with no page or time argument.
        BankService.getInstance(context).requestEveryRank(subjectId, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                resulteView.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                resulteView.error(resultString);
            }
        });
    }

    @Override
    public void requestHistory(Context context, int subjectId, int indexTime, RequestResulteView resulteView) {
        // indexTime is forwarded unchanged, and both success and error for this request go to the
        // one resulteView passed in.
        BankService.getInstance(context).requestEveryHistory(subjectId, indexTime, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                resulteView.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                resulteView.error(resultString);
            }
        });
    }
}
