/*
 * Model, View and Presenter interfaces for the collect lists, grouped by type, by chapter or by
 * tag, and for clearing the collection. Every request takes the same type and bank id pair. The
 * Model answers each request through its own ObjectCallBackView, and the View has a success and
 * error pair for each request. The Presenter repeats the four requests without callbacks, and
 * initModelView gives it a Model and a View.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface CollectListContract {
    interface Model {
        void requestCollectTypeList(Context context,int type,int bankid,ObjectCallBackView<CollectTypeListResponseBean> callBack);
        void requestCollectChapterList(Context context,int type,int bankid,ObjectCallBackView<CollectChapterListResponseBean> callBack);
        void requestCollectTagList(Context context,int type,int bankid,ObjectCallBackView<CollectTagListResponseBean> callBack);
        void requestClearCollectList(Context context,int type,int bankid,ObjectCallBackView<CommonStatusResponseBean> callBack);
    }

    /**
     * A single View handles all four requests. Clearing reports through ClearHistorySuccess and
     * ClearHistoryError with a CommonStatusResponseBean rather than list data.
     */
    interface View {
        void GetTypeListSuccess(CollectTypeListResponseBean collectTypeListResponseBean);
        void GetTypeListError(String errorMsg);
        void GetChapterListSuccess(CollectChapterListResponseBean collectChapterListResponseBean);
        void GetChapterListError(String errorMsg);
        void GetTagListSuccess(CollectTagListResponseBean collectTagListResponseBean);
        void GetTagListError(String errorMsg);
        void ClearHistorySuccess(CommonStatusResponseBean commonStatusResponseBean);
        void ClearHistoryError(String errorMsg);
    }

    /**
     * The Presenter declares its requests in a different order from the Model, but each one
     * matches its Model counterpart by name and arguments, minus the callback.
     */
    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestCollectChapterList(Context context,int type,int bankid);
        void requestCollectTypeList(Context context,int type,int bankid);
        void requestCollectTagList(Context context,int type,int bankid);
        void requestClearCollectList(Context context,int type,int bankid);

    }
}
