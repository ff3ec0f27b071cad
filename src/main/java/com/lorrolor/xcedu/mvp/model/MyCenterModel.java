/*
 * Serves the personal centre: the user profile, changing the selected subjects, and paged lists of
 * bought network courses, lives, questions and feedback. Each method constructs a new
 * MyCenterService from the context and forwards its arguments with the caller's typed callback. No
 * state is shared between calls, so they may be made in any order.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.center.FeedBackDetailResponseBean;
import com.lorrolor.xcedu.data.response.center.MyLiveInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoResponseBean;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.net.MyCenterService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

/**
 * Every method here depends only on its arguments and a freshly built service.
 */
public class MyCenterModel implements MyCenterContract.Model {
    //请求用户信息
    @Override
    public void requestUserInfo(Context context, ObjectCallBackView<UserInfoResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        service.requestUserInfo(callBackView);
    }
    //个人中心-切换科目
    @Override
    public void sendChangeSubjectInfo(Context context, ArrayList<Integer> list, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        // The subject id list is passed through unchanged; an empty list or one with duplicates
        // reaches the service as it is.
        service.sendChangeSubjectInfo(list, callBackView);
    }
    //获取购买的网课列表
    @Override
    public void getMyNetClassList(Context context, int pageNum, int pageSize, ObjectCallBackView<MyNetClassInfoResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        service.getMyNetClassList(pageNum,pageSize,callBackView);
    }
    @Override
    public void getMyLiveList(Context context, int pageNum, int pageSize, ObjectCallBackView<MyLiveInfoResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        // Live list paging takes both pageNum and pageSize, like the network-course list above.
        service.getMyLiveList(pageNum,pageSize,callBackView);
    }
    @Override
    public void getMyQuestionList(Context context, int pageNum, ObjectCallBackView<MyQuestionInfoResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        // The question and feedback lists take only pageNum, so their page size is set by the
        // service, not by the caller.
        service.getMyQuestionList(pageNum,callBackView);
    }
    @Override
    public void getFeedBackDetail(Context context, int pageNum, ObjectCallBackView<FeedBackDetailResponseBean> callBackView) {
        MyCenterService service = new MyCenterService(context);
        service.getFeedBackDetail(pageNum,callBackView);
    }




}
