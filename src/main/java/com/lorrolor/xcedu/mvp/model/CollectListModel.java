/*
 * Fetches a subject's collected items grouped three ways, by chapter, by type and by tag, and
 * clears the collected list. Every call goes through BankService.getInstance instead of
 * constructing a service. Each method passes subjectId, timeStamp and the caller's
 * ObjectCallBackView through unchanged, so the typed response beans reach the caller directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.CollectListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class CollectListModel implements CollectListContract.Model {
    @Override
    public void requestCollectChapterList(Context context, int subjectId, int timeStamp, ObjectCallBackView<CollectChapterListResponseBean> callBackView) {
        // timeStamp is an int, so it can carry at most 2147483647. A count in seconds fits, but a
        // count in milliseconds would overflow before it reaches this call.
        BankService.getInstance(context).requestCollectChapterList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestCollectTypeList(Context context, int subjectId, int timeStamp, ObjectCallBackView<CollectTypeListResponseBean> callBackView) {
        BankService.getInstance(context).requestCollectTypeList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestCollectTagList(Context context, int subjectId, int timeStamp, ObjectCallBackView<CollectTagListResponseBean> callBackView) {
        BankService.getInstance(context).requestCollectTagList(subjectId, timeStamp, callBackView);
    }

    @Override
    public void requestClearCollectList(Context context, int subjectId, int timeStamp, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // The result is a CommonStatusResponseBean rather than a list, so showing the emptied
        // state needs a separate list request.
        BankService.getInstance(context).requestClearCollectListPost(subjectId, timeStamp, callBackView);
    }


}
