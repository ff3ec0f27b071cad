/*
 * Defines the model, presenter and view roles for loading a page of the daily exercise. The
 * presenter's request has no callback parameter, so initModelView must supply a model and a view
 * first.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 每日一练
 */
public interface EveryDayExerciseContract{

    public interface Model{
        void requestiDayExercise(Context context,int pageIndex,int pageSize,RequestResulteView mDayExerciseView);
    }

    public interface Presenter{
        void initModelView(Model model,View mExamListView);

        void requestiDayExercise(Context context,int pageIndex,int pageSize);
    }

    public interface View{
        void DaySuccess(String sonjectihstoryRecordResponseBean);

        void DayError(String error);
    }
}
