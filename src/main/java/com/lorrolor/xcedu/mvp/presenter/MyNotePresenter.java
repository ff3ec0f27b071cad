/*
 * Drives the my-notes screen. initModelView stores the model and view, and both requests depend on
 * it having run first, or they throw NullPointerException. Each request gets its own
 * RequestResulteView, so a list reply only reaches the MyNoteList methods and a delete reply only
 * the DeleteNote methods, even if both requests are pending at once.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.MyNoteContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.ArrayList;

/**
 * 我的笔记：把模型的原始回复交给页面
 */
public class MyNotePresenter implements MyNoteContract.Presenter {
    MyNoteContract.Model model;
    MyNoteContract.View view;

    @Override
    public void initModelView(MyNoteContract.Model model, MyNoteContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestMyNoteList(Context context, String startTime, String endTime, int pageNum) {
        model.requestMyNoteList(context, startTime, endTime, pageNum, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.MyNoteListSuccess(json);
            }

            @Override
            public void error(String msg) {
                view.MyNoteListError(msg);
            }
        });
    }

    @Override
    public void deleteNote(Context context, ArrayList<Integer> noteId) {
        // The whole id list goes in one model call, so the view gets one success or error for all
        // the listed notes together.
        model.deleteNote(context, noteId, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.DeleteNoteSuccess(json);
            }

            @Override
            public void error(String msg) {
                view.DeleteNoteError(msg);
            }
        });
    }
}
