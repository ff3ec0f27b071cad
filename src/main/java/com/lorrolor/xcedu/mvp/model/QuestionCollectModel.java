/*
 * Collects or uncollects one question through a single BankService call; isCollect chooses which
 * of the two is done. The parsed CommonStatusResponseBean goes straight to the caller's callback.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionCollectContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 收藏或取消收藏一道题
 */
public class QuestionCollectModel implements QuestionCollectContract.Model {
    @Override
    public void submitCollect(Context context, String questionId, boolean isCollect, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        new BankService(context).submitQuestionCollectPost(questionId, isCollect, callBackView);
    }
}
