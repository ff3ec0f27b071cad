/*
 * Groups the Model, View and Presenter interfaces for loading an answer card list. The Model's
 * getAnswerCard delivers an AnswerCardListResponseBean through an ObjectCallBackView, and the View
 * has one success method and one error method. The Presenter declares the same request without the
 * callback, and initModelView gives it a Model and a View.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface AnswerCardContract {
    interface Model {
        void getAnswerCard(Context context, int courseId, int type, int classid, int chapterId,long cid, boolean showProgress, ObjectCallBackView<AnswerCardListResponseBean> callBack);
    }

    interface View {
        void GetAnserCardSuccess(AnswerCardListResponseBean answerCardListResponseBean);
        void GetAnserCardError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void getAnswerCard(Context context, int courseId, int type, int classid, int chapterId,long cid, boolean showProgress);

    }
}
