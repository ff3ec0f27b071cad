/*
 * Asks the model to clear the history records for one category and subject pair. It reports the
 * CommonStatusResponseBean to GetClearHistorySuccess or the message to GetClearHistoryError.
 * initModelView must supply the model and view before the request is made.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.ClearHistoryRecordContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ClearHistoryRecordPresenter implements ClearHistoryRecordContract.Presenter {
    private ClearHistoryRecordContract.Model model;
    private ClearHistoryRecordContract.View view;

    @Override
    public void initModelView(ClearHistoryRecordContract.Model model, ClearHistoryRecordContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestClearHistoryList(Context context, int categoryId, int subjectId) {
        model.requestClearHistoryList(context, categoryId, subjectId, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean commonStatusResponseBean) {
                // Success here only means a bean came back, and any status field inside it is left
                // for the view to inspect.
                view.GetClearHistorySuccess(commonStatusResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetClearHistoryError(message);
            }
        });
    }
}
