/*
 * Declares the model, presenter and view of the my-notes screen. Listing is filtered by a start
 * and end time and paged by pageNum. The presenter, after initModelView, passes each reply string
 * or error message to the matching success or error method of the view.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.ArrayList;

/**
 * 我的笔记：列表和删除
 */
public interface MyNoteContract {

    interface Model {
        void requestMyNoteList(Context context, String startTime, String endTime, int pageNum, RequestResulteView resulteView);

        /**
         * noteId is a list, so one call can delete several notes; the view gets a single success
         * or error for the whole call.
         */
        void deleteNote(Context context, ArrayList<Integer> noteId, RequestResulteView resulteView);
    }

    interface Presenter {
        void initModelView(Model model, View view);

        void requestMyNoteList(Context context, String startTime, String endTime, int pageNum);

        void deleteNote(Context context, ArrayList<Integer> noteId);
    }

    interface View {
        void MyNoteListSuccess(String json);

        void MyNoteListError(String msg);

        void DeleteNoteSuccess(String json);

        void DeleteNoteError(String msg);
    }
}
