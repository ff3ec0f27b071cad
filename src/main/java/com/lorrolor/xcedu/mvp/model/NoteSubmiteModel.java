/*
 * Adds a note for a question within a subject through the BankService from getInstance, and passes
 * the string reply or error to RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.NoteSubmiteContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * Describe:笔记添加 modle
 */
public class NoteSubmiteModel implements NoteSubmiteContract.Model {

    @Override
    public void submiteNote(Context context, int subjectId, int questionId, String content, final RequestResulteView resulteView) {
        BankService service= BankService.getInstance(context);
        // content is sent as given; empty text is not rejected here, and the reply is not parsed
        // before it reaches the view.
        service.submitNoteContent(subjectId, questionId, content, new StringCallBackView() {
            @Override
            public void onSuccess(String response) {
                resulteView.success(response);

            }

            @Override
            public void onError(String errResponse) {
                resulteView.error(errResponse);
            }
        });

    }


}
