/*
 * Submits a video's download progress through the model and reports the result to the view. Unlike
 * the other presenters, this one receives its model and view through the constructor. Its callback
 * is a RequestResulteView, which carries a plain string for both success and error.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.easefun.polyvsdk.danmaku.StringUtils;
import com.lorrolor.xcedu.base.BasePresenter;
import com.lorrolor.xcedu.mvp.model.NetDownIngModel;
import com.lorrolor.xcedu.mvp.view.NetDownIngView;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class NetDownIngPresenter extends BasePresenter {

    private NetDownIngModel model;
    private NetDownIngView view;

    public NetDownIngPresenter(NetDownIngModel model, NetDownIngView view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 提交保利威下载进度
     *
     * @param context
     * @param vid
     * @param videoName
     */
    public void submitVideo(Context context, String vid, String videoName) {
        // The submission is skipped only when both values test empty. Because the checks are
        // joined with &&, a call with an empty vid but a non-empty videoName is still sent.
        if (StringUtils.isEmpty(vid) && StringUtils.isEmpty(videoName)) {
            return;
        }
        // Nothing is returned to the caller. The outcome reaches the view later through
        // submitSuccess or submitError.
        model.submitBookDownProgress(context, vid, videoName, new RequestResulteView() {
            @Override
            public void success(String msg) {
                view.submitSuccess(msg);
            }

            @Override
            public void error(String msg) {
                view.submitError(msg);
            }
        });
    }

}
