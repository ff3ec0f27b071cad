/*
 * Defines the roles for submitting a comment and evaluation on a course video for a teacher, with
 * every field passed as a String. initModelView supplies the model and view before submiteCommont
 * is called.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface GmSubmitComContract {

    public interface Model{
        void submiteCommont(Context context,String content,String evaluate,String courseVideoId,String techerId,RequestResulteView submiteView);
    }

    public interface Presenter{
        void initModelView(Model model, View mExamListView);

        void submiteCommont(Context context,String content,String evaluate,String courseVideoId,String techerId);
    }

    public interface View{
        void SubmitSuccess(String sonjectihstoryRecordResponseBean);

        void SubmiteError(String error);
    }

}
