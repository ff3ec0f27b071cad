/*
 * Fetches a page of past practice records for a subject, type and category. It hands the arguments
 * and the caller's typed callback straight to a new BankService.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.HistoryRecordContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * Function:历史练习记录
 */
public class HistoryRecordModel implements HistoryRecordContract.Model {
    @Override
    public void getHistoryRecordList(Context context, int subjectId, int type, int categoryId, int pageNum, int pageSize, ObjectCallBackView<HistoryRecordListResponseBean> callBackView) {
        BankService service = new BankService(context);
        // The callback is passed through as is, so the caller receives the service's
        // HistoryRecordListResponseBean result directly, with no wrapping here.
        service.requestHistoryRecordList(subjectId, type, categoryId, pageNum, pageSize, callBackView);
    }
}
