/*
 * Connects the video comment screen to its model. The model and view come in through the
 * constructor instead of an initModelView call, so the presenter is usable as soon as it is built.
 * Both list methods call the same model method, requestVideoEvalueNew, but report to different
 * view callbacks. This lets the view tell a fresh first page from an appended page. Posting a
 * comment uses a third pair of view callbacks.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.base.BasePresenter;
import com.lorrolor.xcedu.mvp.model.NetVideoEvalueModel;
import com.lorrolor.xcedu.mvp.view.NetVideoEvalueView;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 视频评价：列表第一页、更多和发表评价
 */
public class NetVideoEvaluePresenter extends BasePresenter {

    private NetVideoEvalueModel model;
    private NetVideoEvalueView view;

    public NetVideoEvaluePresenter(NetVideoEvalueModel model, NetVideoEvalueView view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 评价列表第一页
     */
    public void requestVideoEvalueNew(Context context, int start, String type, String targetId) {
        // start is passed through as given; the method does not force it to zero, so the caller
        // passes 0 for a real first page.
        model.requestVideoEvalueNew(context, start, type, targetId, new RequestResulteView() {
            @Override
            public void success(String msg) {
                view.RequestEvalueNewSuccess(msg);
            }

            @Override
            public void error(String msg) {
                view.RequestEvalueNewError(msg);
            }
        });
    }

    /**
     * 评价列表的下一页，start 为已有的条数
     */
    public void requestVideoEvalueNewMore(Context context, int start, String type, String targetId) {
        // Same model request as the first-page method; only the view callbacks differ, so a page
        // loaded here reaches RequestEvalueMoreNewSuccess or RequestEvalueMoreNewError.
        model.requestVideoEvalueNew(context, start, type, targetId, new RequestResulteView() {
            @Override
            public void success(String msg) {
                view.RequestEvalueMoreNewSuccess(msg);
            }

            @Override
            public void error(String msg) {
                view.RequestEvalueMoreNewError(msg);
            }
        });
    }

    /**
     * 发表评价
     */
    public void submitEvalue(Context context, String targetId, String content, String title) {
        // This method takes content before title but passes them to the model as title then
        // content, which is the order submitEvalueVideo expects.
        model.submitEvalueVideo(context, targetId, title, content, new RequestResulteView() {
            @Override
            public void success(String msg) {
                view.SubmitEvalueSuccess(msg);
            }

            @Override
            public void error(String msg) {
                view.SubmitEvalueError(msg);
            }
        });
    }
}
