/*
 * Serves four requests for one category and subject: the collect chapter, type and tag lists, and
 * a request to clear the collection. All four share the model and view set by initModelView, which
 * must run first. Each request maps its own response bean or error message to its own pair of view
 * callbacks, so results of different requests never arrive in the same callback.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.CollectListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class CollectListPresenter implements CollectListContract.Presenter {
    /**
     * Set only in initModelView and shared by all four requests.
     */
    private CollectListContract.Model model;
    private CollectListContract.View view;


    @Override
    public void initModelView(CollectListContract.Model model, CollectListContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestCollectChapterList(Context context, int categoryId, int subjectId) {
        model.requestCollectChapterList(context, categoryId, subjectId, new ObjectCallBackView<CollectChapterListResponseBean>() {
            @Override
            public void onSuccess(CollectChapterListResponseBean collectChapterListResponseBean) {
                view.GetChapterListSuccess(collectChapterListResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetChapterListError(message);
            }
        });
    }

    /**
     * Same shape as the chapter request, but the bean goes to GetTypeListSuccess and errors go to
     * GetTypeListError.
     */
    @Override
    public void requestCollectTypeList(Context context, int categoryId, int subjectId) {
        model.requestCollectTypeList(context, categoryId, subjectId, new ObjectCallBackView<CollectTypeListResponseBean>() {
            @Override
            public void onSuccess(CollectTypeListResponseBean collectTypeListResponseBean) {
                view.GetTypeListSuccess(collectTypeListResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetTypeListError(message);
            }
        });
    }

    /**
     * Tag variant of the same request, with results going to GetTagListSuccess or GetTagListError.
     */
    @Override
    public void requestCollectTagList(Context context, int categoryId, int subjectId) {
        model.requestCollectTagList(context, categoryId, subjectId, new ObjectCallBackView<CollectTagListResponseBean>() {
            @Override
            public void onSuccess(CollectTagListResponseBean collectTagListResponseBean) {
                view.GetTagListSuccess(collectTagListResponseBean);
            }

            @Override
            public void onError(String message) {
                view.GetTagListError(message);
            }
        });
    }

    @Override
    public void requestClearCollectList(Context context, int categoryId, int subjectId) {
        // Clearing the collection reports through ClearHistorySuccess and ClearHistoryError, so
        // the view's handling of a cleared collection belongs in those two methods.
        model.requestClearCollectList(context, categoryId, subjectId, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean commonStatusResponseBean) {

                // The status bean is forwarded unchanged, and the view decides what its status
                // means.
                view.ClearHistorySuccess(commonStatusResponseBean);
            }

            @Override
            public void onError(String message) {
                view.ClearHistoryError(message);
            }
        });
    }
}
