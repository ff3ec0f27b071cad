/*
 * Loads a home-screen detail record by id and the comment list attached to a target, using a new
 * HomeService each time. Both calls adapt the service's string callback to RequestResulteView,
 * passing the raw response or error text through unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.InfomDetailContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.HomeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * Describe: 首页：资讯详情   直播、网络课程 详情共用的，不同的就是type 和id
 */
public class InfomDetailModel implements InfomDetailContract.Model {
    @Override
    public void requestGetDetail(Context context, String id, final RequestResulteView resulteView) {
        // A fresh HomeService is constructed here rather than obtained through getInstance as in
        // HomeAllModel.
        HomeService service =new HomeService(context);
        service.requestGetDetail(id, new StringCallBackView() {
            @Override
            public void onSuccess(String response) {
                resulteView.success(response);

            }

            @Override
            public void onError(String errResponse) {
                resulteView.error(errResponse);
            }
        });

    }
    /**
     * 获取所有评论列表
     *
     * @param type      类型
     * @param targetId  评论目标 id
     * @param createId  创建者 id
     * @param resulteView 回调
     */
    @Override
    public void requestEvalueDetail(Context context, int type, String targetId, String createId, final RequestResulteView resulteView) {
        HomeService commonService = new HomeService(context);
        // type, targetId and createId are passed in that order; the string reply reaches the view
        // unparsed, and errors go to error rather than success.
        commonService.requestCommentCommentData(type, targetId, createId, new StringCallBackView() {
            @Override
            public void onSuccess(String response) {

                resulteView.success(response);
            }

            @Override
            public void onError(String errResponse) {
                resulteView.error(errResponse);
            }
        });

    }
}
