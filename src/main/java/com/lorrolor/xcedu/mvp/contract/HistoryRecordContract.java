/*
 * Defines the roles for loading one page of history records filtered by type, product type and
 * product id, with results as a HistoryRecordListResponseBean or an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface HistoryRecordContract {
    public interface Model{
        /**
         * pageindex and pagesize select the page. The presenter's getHistoryRecordList takes the
         * same context and five ints in the same order, minus the callback.
         */
        void getHistoryRecordList(Context context, int type, int producttype,int productid,int pageindex,int pagesize, ObjectCallBackView<HistoryRecordListResponseBean> mHistoryRecordView);
    }

    public interface Presenter{
        void initModelView(Model model, View mHistoryRecordView);

        void getHistoryRecordList(Context context, int type, int producttype,int productid,int pageindex,int pagesize);
    }

    public interface View{
        void GetHistoryRecordSuccess(HistoryRecordListResponseBean sonjectihstoryRecordResponseBean);

        void GetHistoryRecordError(String error);
    }
}
