/*
 * Sends video comment requests through a new NetService built from the given Context on each call,
 * and connects every StringCallBackView reply to the caller's RequestResulteView through the
 * shared callBack helper. Both list methods reach the same requestEvalueList call.
 * requestVideoEvalueContent always starts at offset 0 and turns its int type into a string, so a
 * call with type 3 sends start 0 and type "3". requestVideoEvalueNew passes the caller's start and
 * type unchanged.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.NetService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class NetVideoEvalueModelImple implements NetVideoEvalueModel {

    /**
     * 评价列表的第一页，type 为评价对象类型的编号
     */
    @Override
    public void requestVideoEvalueContent(Context context, String videoId, int type, RequestResulteView resulteView) {
        new NetService(context).requestEvalueList(0, String.valueOf(type), videoId, callBack(resulteView));
    }

    /**
     * 评价列表：从第 start 条起的一页
     *
     * @param start    已有的条数
     * @param type     评价对象类型，视频为 video
     * @param targetId 视频 id
     */
    @Override
    public void requestVideoEvalueNew(Context context, int start, String type, String targetId, RequestResulteView resulteView) {
        new NetService(context).requestEvalueList(start, type, targetId, callBack(resulteView));
    }

    /**
     * 发表评价
     *
     * @param targetId 视频 id
     */
    @Override
    public void submitEvalueVideo(Context context, String targetId, String title, String content, RequestResulteView resulteView) {
        // The title and content keep the order in which this method receives them; callers that
        // hold them in another order must swap them before calling.
        new NetService(context).submitEvalue(targetId, title, content, callBack(resulteView));
    }

    /**
     * This is the only adapter in the class: the success string and the error message go unchanged
     * to resulteView, which is final so the anonymous callback can still reach it when the reply
     * arrives.
     */
    private static StringCallBackView callBack(final RequestResulteView resulteView) {
        return new StringCallBackView() {
            @Override
            public void onSuccess(String content) {
                resulteView.success(content);
            }

            @Override
            public void onError(String message) {
                resulteView.error(message);
            }
        };
    }
}
