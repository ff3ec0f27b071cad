/*
 * Model, View and Presenter interfaces for clearing history records chosen by a type and a bank
 * id. The result is a CommonStatusResponseBean rather than list data and goes to the View's
 * success method; otherwise an error string goes to its error method.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface ClearHistoryRecordContract {
    interface Model {
        void requestClearHistoryList(Context context, int type, int bankid, ObjectCallBackView<CommonStatusResponseBean> callBack);
    }

    interface View {
        void GetClearHistorySuccess(CommonStatusResponseBean commonStatusResponseBean);
        void GetClearHistoryError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestClearHistoryList(Context context, int type, int bankid);

    }
}
