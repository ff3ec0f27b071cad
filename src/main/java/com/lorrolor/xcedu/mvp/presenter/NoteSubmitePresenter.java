/*
 * Saves one question's note through the model and hands the result to the page: the raw reply
 * string on success, the message on failure. initModelView must run first, because submiteNote
 * reads both stored references.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.NoteSubmiteContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 笔记保存：把模型的原始回复交给页面
 */
public class NoteSubmitePresenter implements NoteSubmiteContract.Presenter {
    NoteSubmiteContract.Model model;
    NoteSubmiteContract.View view;

    @Override
    public void initModelView(NoteSubmiteContract.Model model, NoteSubmiteContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submiteNote(Context context, int subjectId, int questionId, String content) {
        // Nothing is parsed here; the page gets the reply string as is.
        model.submiteNote(context, subjectId, questionId, content, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.SubmiteNoteSuccess(json);
            }

            @Override
            public void error(String msg) {
                view.SubmiteNoteError(msg);
            }
        });
    }
}
