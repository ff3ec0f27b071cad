/*
 * Requests one day's exercise for a subject from BankService.getInstance and relays the raw string
 * result or error text to the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.EveryDayExerciseContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class EveryDayExerciseModel implements EveryDayExerciseContract.Model {
    @Override
    public void requestiDayExercise(Context context, int subjectId, int createTime, RequestResulteView view) {
        // createTime is forwarded as the service's time argument without conversion. As an int, it
        // holds at most 2147483647.
        BankService.getInstance(context).reqeustEveryDayExercis(subjectId, createTime, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                view.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                view.error(resultString);
            }
        });
    }
}
