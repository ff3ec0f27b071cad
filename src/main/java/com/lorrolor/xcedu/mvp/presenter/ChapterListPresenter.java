/*
 * Loads the chapter list index for one course. After initModelView stores the model and view,
 * getChapterListIndex forwards the Context and courseId to the model. It then passes the
 * ChapterListResponseBean to getChapterListSuccess or the message to getChapterListError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ChapterListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ChapterListPresenter implements ChapterListContract.Presenter {
    private ChapterListContract.Model model;
    private ChapterListContract.View view;

    @Override
    public void initModelView(ChapterListContract.Model model, ChapterListContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void getChapterListIndex(Context context, int courseId) {
        model.getChapterListIndex(context, courseId, new ObjectCallBackView<ChapterListResponseBean>() {
            @Override
            public void onSuccess(ChapterListResponseBean chapterListResponseBean) {
                // The bean is passed on as received, and the presenter neither checks it for null
                // nor keeps it.
                view.getChapterListSuccess(chapterListResponseBean);
                
            }

            @Override
            public void onError(String message) {
                view.getChapterListError(message);
            }
        });
    }
}
