/*
 * Lists the user's notes within a time range and deletes notes by id, both through the BankService
 * from getInstance. Each call adapts the string callback to RequestResulteView, passing replies
 * and errors through unparsed.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.MyNoteContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import java.util.ArrayList;

public class MyNoteModel implements MyNoteContract.Model {
    @Override
    public void requestMyNoteList(Context context, String startTime, String endTime, int pageNum, final RequestResulteView resulteView) {
        BankService service= BankService.getInstance(context);
        // startTime and endTime are forwarded as strings with no format or order check, so the
        // caller must supply what the service expects.
        service.requestMyNoteLists( startTime, endTime, pageNum, new StringCallBackView() {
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

    /**
     * @param context
     * @param noteId
     * @param resulteView 删除某些笔记
     */
    @Override
    public void deleteNote(Context context, ArrayList<Integer> noteId, final RequestResulteView resulteView) {
        BankService service=BankService.getInstance(context);
        // All ids in the list are sent in one request, and the single reply covers the whole
        // batch.
        service.submitDeleteNote(noteId, new StringCallBackView() {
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
