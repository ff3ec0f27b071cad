/*
 * Requests one page of comments through the instance that CurrencyService.getInstance returns, not
 * a new service. It passes offset, type and targetId through unchanged, and the caller's typed
 * callback receives the parsed CommonCommentResponseBean directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.mvp.contract.QuestionCommentContract;
import com.lorrolor.xcedu.net.CurrencyService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 评论列表：从第 offset 条起的一页，type 是被评论的对象类型（question 题目、qc 题目的评论…），targetId 是它的 id
 */
public class QuestionCommentModel implements QuestionCommentContract.Model {
    @Override
    public void getCommentList(Context context, int offset, String type, String targetId, ObjectCallBackView<CommonCommentResponseBean> callBackView) {
        CurrencyService.getInstance(context).requestCommentList(offset, type, targetId, callBackView);
    }
}
