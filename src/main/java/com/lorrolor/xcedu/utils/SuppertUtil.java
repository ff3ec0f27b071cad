/*
 * Sends like or unlike requests through one SupportPresenter owned by a process-wide instance; a
 * success only logs the reply and a failure passes its message on.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.SupportContract;
import com.lorrolor.xcedu.mvp.model.SupportModel;
import com.lorrolor.xcedu.mvp.presenter.SupportPresenter;

/**
 * 点赞工具：列表里点了赞就发给服务器，失败时提示
 */
public class SuppertUtil implements SupportContract.View {

    private static SuppertUtil instance;
    private final Context mContext;
    private final SupportPresenter presenter;

    private SuppertUtil(Context context) {
        // Only the application context is kept, since the singleton outlives whichever page first
        // asks for it.
        mContext = context.getApplicationContext();
        presenter = new SupportPresenter();
        presenter.initModelView(new SupportModel(), this);
    }

    public static synchronized SuppertUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SuppertUtil(context);
        }
        return instance;
    }

    /**
     * @param targetId  评论 id
     * @param isSupport "true" 点赞，"false" 取消
     * @param type      评论类型
     */
    public void submitSupport(String targetId, String isSupport, String type) {
        // The outcome arrives in SupportSuc or SupportErr, not back to the caller.
        presenter.submitSupport(mContext, targetId, isSupport, type);
    }

    @Override
    public void SupportSuc(String msg) {
        LogUtil.d("submitSupport", msg);
    }

    @Override
    public void SupportErr(String msg) {
        T.showToast(mContext, msg);
    }
}
