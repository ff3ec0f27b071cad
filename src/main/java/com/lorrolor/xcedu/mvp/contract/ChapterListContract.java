/*
 * Model, View and Presenter interfaces for loading the chapter list of one bank id. The Model
 * answers through an ObjectCallBackView of ChapterListResponseBean, and the View gets that bean or
 * an error string.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface ChapterListContract {
    interface Model {
        void getChapterListIndex(Context context,int bankid, ObjectCallBackView<ChapterListResponseBean> callBack);
    }

    interface View {
        void getChapterListSuccess(ChapterListResponseBean chapterListResponseBean);
        void getChapterListError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void getChapterListIndex(Context context,int bankid);

    }
}
