/*
 * Fetches the answer card list by forwarding every filter argument unchanged to a new BankService.
 * The caller's ObjectCallBackView receives the parsed AnswerCardListResponseBean directly, with no
 * adaptation in this class.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardListResponseBean;
import com.lorrolor.xcedu.mvp.contract.AnswerCardContract;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class AnswerCardModel implements AnswerCardContract.Model {
    @Override
    public void getAnswerCard(Context context, int subject_id, int type, int job_class, int single_chapter_id, long mock_id, boolean isOpenActiveTime, ObjectCallBackView<AnswerCardListResponseBean> callBackView) {
        // Arguments keep the same order as this method's own signature.
        new BankService(context).requestAnswerCardList(subject_id, type, job_class, single_chapter_id, mock_id, isOpenActiveTime, callBackView);
    }
}
