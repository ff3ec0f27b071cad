/*
 * Requests the past exam paper list of one course. It builds a BankService and hands it the
 * caller's typed callback, so the parsed PaperListResponseBean reaches the caller with no adapter
 * in between.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListResponseBean;
import com.lorrolor.xcedu.mvp.contract.PaperListContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

/**
 * 历年真题列表，经 BankService 请求
 */
public class PaperListModel implements PaperListContract.Model {
    @Override
    public void getPaperList(Context context, int courseId, ObjectCallBackView<PaperListResponseBean> callBackView) {
        new BankService(context).requestPaperList(courseId, callBackView);
    }
}
