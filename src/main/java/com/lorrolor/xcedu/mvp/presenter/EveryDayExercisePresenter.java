/*
 * Forwards a daily-exercise request to the contract model and relays the outcome to the view as
 * raw text: the JSON string on success through DaySuccess, and the message on failure through
 * DayError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.EveryDayExerciseContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class EveryDayExercisePresenter implements EveryDayExerciseContract.Presenter {
    EveryDayExerciseContract.Model model;
    EveryDayExerciseContract.View view;
    @Override
    public void initModelView(EveryDayExerciseContract.Model model, EveryDayExerciseContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestiDayExercise(Context context, int code, int subject) {
        // initModelView must have run first. code and subject pass through unchanged, and no
        // parsing happens here, so the view must read the JSON itself.
        model.requestiDayExercise(context, code, subject, new RequestResulteView() {
            @Override
            public void success(String json) {
                view.DaySuccess(json);
            }

            @Override
            public void error(String msg) {
                view.DayError(msg);
            }
        });
    }
}
