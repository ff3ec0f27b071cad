/*
 * Defines the roles for fetching the last answer record for a type, product type, product, label
 * and the isDxt flag. The result is delivered as a LastAnswerRecordResponseBean or an error
 * String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface LastAnswerRecordContract {
    public interface Model{
        /**
         * The presenter's getLastAnswerRecord takes these six values in the same order, without
         * the callback.
         */
        void getLastAnswerRecord(Context context,int type,int producttype, int productid, int labelid, boolean isDxt, ObjectCallBackView<LastAnswerRecordResponseBean> callBackView);
    }

    public interface Presenter{
        void initModelView(Model model, View mAnswerRecodview);

        void getLastAnswerRecord(Context context, int type,int producttype, int productid, int labelid, boolean isDxt);
    }

    public interface View{
        void GetLastAnswerRecordSuccess(LastAnswerRecordResponseBean sonjectihstoryRecordResponseBean);

        void GetLastAnswerRecordError(String error);
    }
}
