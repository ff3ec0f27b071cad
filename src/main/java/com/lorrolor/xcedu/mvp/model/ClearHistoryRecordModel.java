/*
 * Asks a new BankService to clear history records for a subject and type, and hands back a
 * CommonStatusResponseBean through the caller's ObjectCallBackView. Both ints are passed through
 * unchecked.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.ClearHistoryRecordContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ClearHistoryRecordModel implements ClearHistoryRecordContract.Model {
    @Override
    public void requestClearHistoryList(Context context, int subjectId, int type, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        new BankService(context).requestClearHistoryRecordPost(subjectId, type, callBackView);
    }
}
