/*
 * Requests one page of history records for a subject and chapter, with which and year passed
 * along, and relays the parsed HistoryRecordListResponseBean or error message to the view.
 * initModelView must have set both fields first.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.HistoryRecordContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class HistoryRecordListPresenter implements HistoryRecordContract.Presenter {
    HistoryRecordContract.Model model;
    HistoryRecordContract.View view;

    @Override
    public void initModelView(HistoryRecordContract.Model model, HistoryRecordContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getHistoryRecordList(Context context, int subject, int chapter, int page, int which, int year) {
        // All six arguments reach the model in the order received, with no validation. A view that
        // asks for several pages gets one GetHistoryRecordSuccess per response, in whatever order
        // the model completes them.
        model.getHistoryRecordList(context, subject, chapter, page, which, year, new ObjectCallBackView<HistoryRecordListResponseBean>() {
            @Override
            public void onSuccess(HistoryRecordListResponseBean bean) {
                view.GetHistoryRecordSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetHistoryRecordError(msg);
            }
        });
    }
}
