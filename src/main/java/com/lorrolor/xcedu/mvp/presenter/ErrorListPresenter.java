/*
 * Bridges the error-question screen to its model. Each request method passes the context, subject
 * and chapter to the matching model call, along with an anonymous ObjectCallBackView. That
 * callback sends the parsed bean to the view's success method or the message string to its error
 * method. initModelView must run before any request, because every request dereferences model and
 * every callback dereferences view.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ErrorListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class ErrorListPresenter implements ErrorListContract.Presenter {
    /**
     * Set only through initModelView and null until then, so a request made earlier throws
     * NullPointerException on this field.
     */
    private ErrorListContract.Model model;
    private ErrorListContract.View view;

    @Override
    public void initModelView(ErrorListContract.Model model, ErrorListContract.View view) {
        this.model  = model;
        this.view   = view;
    }

    @Override
    public void requestErrorChapterList(Context context, int subject, int chapter) {
        // Each request builds its own callback, so several requests can be in flight at once. Each
        // one reports only to its own pair of view methods, and nothing here orders them or
        // cancels one.
        model.requestErrorChapterList(context, subject, chapter, new ObjectCallBackView<ErrorChapterListResponseBean>() {
            @Override
            public void onSuccess(ErrorChapterListResponseBean bean) {
                view.GetChapterListSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetChapterListError(msg);
            }
        });
    }

    @Override
    public void requestErrorTypeList(Context context, int subject, int chapter) {
        model.requestErrorTypeList(context, subject, chapter, new ObjectCallBackView<ErrorTypeListResponseBean>() {
            @Override
            public void onSuccess(ErrorTypeListResponseBean bean) {
                view.GetTypeListSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetTypeListError(msg);
            }
        });
    }

    @Override
    public void requestErrorTagList(Context context, int subject, int chapter) {
        model.requestErrorTagList(context, subject, chapter, new ObjectCallBackView<ErrorTagListResponseBean>() {
            @Override
            public void onSuccess(ErrorTagListResponseBean bean) {
                view.GetTagListSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetTagListError(msg);
            }
        });
    }

    @Override
    public void requestClearErrorList(Context context, int subject, int chapter) {
        // Takes the same subject and chapter arguments as the list requests. The view gets the
        // CommonStatusResponseBean unchanged, so judging whether the clear took effect and
        // reloading the lists falls to the view.
        model.requestClearErrorList(context, subject, chapter, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                view.ClearHistorySuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.ClearHistoryError(msg);
            }
        });
    }
}
