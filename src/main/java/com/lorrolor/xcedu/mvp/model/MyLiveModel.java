/*
 * Handles the user's live classes: a paged list, joining a class and loading a class's details.
 * Each goes through a new LiveService and the caller's typed callback.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.LiveResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.net.LiveService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class MyLiveModel implements MyLiveContract.Model {
    @Override
    public void requestMyLiveList(Context context, int filed, int pageNum, int pageSize, ObjectCallBackView<LiveResponseBean> liveresponsebean) {
    LiveService service=new LiveService(context);
        // filed, pageNum and pageSize are forwarded in that order; the list reuses
        // LiveResponseBean, the same type as the home live section.
        service.requestMyLiveList(filed, pageNum, pageSize, liveresponsebean);
    }

    @Override
    public void requestJoinLive(Context context, int classId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        LiveService service=new LiveService(context);
        // Joining reports back only a CommonStatusResponseBean, not the class details, which
        // requestLiveDetail fetches separately.
        service.requestJoinLive(classId, callBackView);
    }

    @Override
    public void requestLiveDetail(Context context, int classId, ObjectCallBackView<MyLiveDetailResponseBean> callBackView) {
        LiveService service=new LiveService(context);
        service.requestLiveDetail(classId, callBackView);
    }

}
