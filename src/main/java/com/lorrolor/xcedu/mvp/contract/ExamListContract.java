/*
 * Defines the roles for fetching the exam list of one product. The presenter call drops the
 * model's callback, and the view receives either the parsed ExamListResponseBean or an error
 * String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface ExamListContract {

    public interface Model{
        void getExamList(Context context, int productid, ObjectCallBackView<ExamListResponseBean> mExamListView);
    }

    public interface Presenter{
        void initModelView(Model model, View mExamListView);

        void getExamList(Context context, int productid);
    }

    public interface View{
        void GetExamListSuccess(ExamListResponseBean sonjectihstoryRecordResponseBean);

        void GetExamListError(String error);
    }

}
