/*
 * Declares the roles for loading a filtered, paged subject info list. The Model returns a
 * SubjectListResponseBean through ObjectCallBackView, and the View takes that bean or an error
 * String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface SubjectInfoContract {

    interface Model {

        /**
         * All six query arguments are plain ints, so passing them in the wrong order still
         * compiles. Keep the order difficulty, subjectId, chapter, type, sort, page, here and in
         * the Presenter.
         */
        void getSubjectInfoList(Context context,
                                int difficulty,
                                int subjectId,
                                int chapter,
                                int type,
                                int sort,
                                int page,
                                ObjectCallBackView<SubjectListResponseBean> callBackView);

    }

    interface View {

        void GetSubjectInfoListSuccess(SubjectListResponseBean msg);

        void GetSubjectInfoListError(String msg);

    }

    interface Presenter {


        void getSubjectInfoList(Context context,
                                int difficulty,
                                int subjectId,
                                int chapter,
                                int type,
                                int sort,
                                int page);

        void initModelView(Model model, View view);
    }
}
