/*
 * Requests the net-class record list from its model and passes the outcome to its single view.
 * initModelView must run before requestNetClassRecord, because the callback built there reads the
 * view field when the model responds.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.NetClassRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyNetClassRecordListContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class MyNetClassRecordListPresenter implements MyNetClassRecordListContract.Presenter {

    MyNetClassRecordListContract.Model model;
    MyNetClassRecordListContract.View view;

    @Override
    public void initModelView(MyNetClassRecordListContract.Model model, MyNetClassRecordListContract.View view) {
        this.model = model;
        this.view = view;
    }


    @Override
    public void requestNetClassRecord(Context context, int classFlag, int limit) {
        // classFlag and limit pass through unchanged. onSuccess delivers the parsed record-list
        // bean and onError delivers the message string.
        model.requestNetClassRecord(context, classFlag, limit, new ObjectCallBackView<NetClassRecordListResponseBean>() {
            @Override
            public void onSuccess(NetClassRecordListResponseBean bean) {
                view.GetNetClassRecordSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                view.GetNetClassRecordError(msg);
            }
        });
    }
}
