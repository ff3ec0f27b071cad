/*
 * Reports download progress for a video by id through a new NetService, relaying the string reply
 * or error to the caller's RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.NetService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

public class NetDownIngModelImpl implements NetDownIngModel {
    /**
     * 提交下载进度
     *
     * @param context
     * @param mDownLoadVideoId
     * @param Progress
     * @param resulteView
     */
    @Override
    public void submitBookDownProgress(Context context, String mDownLoadVideoId, String Progress, final RequestResulteView resulteView) {
        NetService service = new NetService(context);
        // Progress is a string, passed on without parsing or range checking, so the caller decides
        // its format; the reply is not parsed either.
        service.submitDownLoadVideo(mDownLoadVideoId, Progress, new StringCallBackView() {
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
