/*
 * Defines the roles for loading one page of NetWork class records, given as pageIndex and
 * pageSize. The result is delivered as a NetClassRecordListResponseBean or an error String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.NetClassRecordListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface MyNetClassRecordListContract {
    public interface Model {
        /**
         * The presenter's version takes the same context, pageIndex and pageSize, minus the
         * callback.
         */
        void requestNetClassRecord(Context context, int pageIndex, int pageSize, ObjectCallBackView<NetClassRecordListResponseBean> callBackView);
    }

    public interface Presenter {
        void initModelView(Model model, View mListView);

        void requestNetClassRecord(Context context, int pageIndex, int pageSize);
    }

    public interface View {
        void GetNetClassRecordSuccess(NetClassRecordListResponseBean sonjectihstoryRecordResponseBean);

        void GetNetClassRecordError(String error);
    }
}
