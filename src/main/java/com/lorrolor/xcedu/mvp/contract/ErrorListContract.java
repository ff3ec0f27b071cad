/*
 * Model, View and Presenter interfaces for the error lists, grouped by type, by chapter or by tag,
 * and for clearing them. Each request takes a type and a bank id. The Model answers through an
 * ObjectCallBackView of the matching bean, and the View has a success and error pair for each
 * request. The layout matches the collect list contract, with error beans in place of collect
 * beans.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface ErrorListContract {
    interface Model {
        void requestErrorTypeList(Context context,int type,int bankid,ObjectCallBackView<ErrorTypeListResponseBean> callBack);
        void requestErrorChapterList(Context context,int type,int bankid,ObjectCallBackView<ErrorChapterListResponseBean> callBack);
        void requestErrorTagList(Context context,int type,int bankid,ObjectCallBackView<ErrorTagListResponseBean> callBack);
        void requestClearErrorList(Context context,int type,int bankid,ObjectCallBackView<CommonStatusResponseBean> callBack);
    }

    /**
     * Clearing reports through ClearHistorySuccess and ClearHistoryError with a
     * CommonStatusResponseBean, so one View handles all four results.
     */
    interface View {
        void GetTypeListSuccess(ErrorTypeListResponseBean errorTypeListResponseBean);
        void GetTypeListError(String errorMsg);
        void GetChapterListSuccess(ErrorChapterListResponseBean errorChapterListResponseBean);
        void GetChapterListError(String errorMsg);
        void GetTagListSuccess(ErrorTagListResponseBean errorTagListResponseBean);
        void GetTagListError(String errorMsg);
        void ClearHistorySuccess(CommonStatusResponseBean commonStatusResponseBean);
        void ClearHistoryError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestErrorChapterList(Context context,int type,int bankid);
        void requestErrorTypeList(Context context,int type,int bankid);
        void requestErrorTagList(Context context,int type,int bankid);
        void requestClearErrorList(Context context,int type,int bankid);

    }
}
