/*
 * Submits a comment or rating. The fields are private and are set only by initModelView, which
 * must run before submiteCommont or the null model throws. targetId, content, score and type go
 * through unchanged, and the raw reply goes to SubmitSuccess or the message to SubmiteError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * 发表评论：服务器的原始回复交给页面自己解析
 */
public class GmSubmitComPresenter implements GmSubmitComContract.Presenter {
    private GmSubmitComContract.Model model;
    private GmSubmitComContract.View view;

    @Override
    public void initModelView(GmSubmitComContract.Model model, GmSubmitComContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submiteCommont(Context context, String targetId, String content, String score, String type) {
        model.submiteCommont(context, targetId, content, score, type, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.SubmitSuccess(result);
            }

            @Override
            public void error(String message) {
                view.SubmiteError(message);
            }
        });
    }
}
