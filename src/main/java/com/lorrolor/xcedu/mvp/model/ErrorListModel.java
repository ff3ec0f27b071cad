/*
 * Fetches a subject's error lists grouped by chapter, type and tag, and clears the error list.
 * Each call goes through BankService.getInstance with subjectId, timeStamp and the caller's
 * ObjectCallBackView passed through unchanged. CollectListModel follows the same four-method
 * pattern against BankService's collect requests.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ErrorListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ErrorListModel implements ErrorListContract.Model {
    @Override
    public void requestErrorChapterList(Context context, int subjectId, int timeStamp, ObjectCallBackView<ErrorChapterListResponseBean> callBackView) {
        // timeStamp is an int, so it can carry at most 2147483647. A count in seconds fits, but a
        // count in milliseconds would overflow before this call.
        BankService.getInstance(context).requestErrorChapterList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestErrorTypeList(Context context, int subjectId, int timeStamp, ObjectCallBackView<ErrorTypeListResponseBean> callBackView) {
        BankService.getInstance(context).requestErrorTypeList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestErrorTagList(Context context, int subjectId, int timeStamp, ObjectCallBackView<ErrorTagListResponseBean> callBackView) {
        BankService.getInstance(context).requestErrorTagList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestClearErrorList(Context context, int subjectId, int timeStamp, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // Only a CommonStatusResponseBean comes back, so the lists have to be requested again to
        // show the cleared state.
        BankService.getInstance(context).requestClearErrorListPost(subjectId, timeStamp, callBackView);
    }
}
