/*
 * Declares the roles for submitting a note on a question: a Model that reports through a
 * RequestResulteView, and a View with String success and error callbacks.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface NoteSubmiteContract {

    interface Model {

        void submiteNote(Context context, int questionId, int status, String content, RequestResulteView resulteView);

    }

    interface View {

        void SubmiteNoteSuccess(String msg);

        void SubmiteNoteError(String msg);

    }

    interface Presenter {


        /**
         * Takes the same inputs as the Model method, minus the callback.
         */
        void submiteNote(Context context, int questionId, int status, String content);

        void initModelView(Model model, View view);
    }
}
