/*
 * Fetches a page of the user's network-class records by passing pageNum, pageSize and the caller's
 * typed callback to a new NetWorkClassService.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.netclass.NetClassRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyNetClassRecordListContract;
import com.lorrolor.xcedu.net.NetWorkClassService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class MyNetClassRecordListModel implements MyNetClassRecordListContract.Model {
    @Override
    public void requestNetClassRecord(Context context, int pageNum, int pageSize, ObjectCallBackView<NetClassRecordListResponseBean> callBackView) {
    NetWorkClassService service=new NetWorkClassService(context);
        // No paging check is done here; zero or negative values reach the service unchanged.
        service.requestNetClassRecordList(pageNum, pageSize, callBackView);
    }
}
