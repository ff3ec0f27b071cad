package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * Function:登录接口
 */
public interface LoginModel {
    /**
     * Takes a single code and returns the raw response string to resulteView.
     */
    public void getLoginContent(Context context, String code, RequestResulteView resulteView);
    /**
     *   密码登录
     *  调用服务
     * @param phoneNum 账号
     * @param code 密码
     * @param resulteView 回调
     */
    public void getPawLoginContent(Context context, String phoneNum, String code, RequestResulteView resulteView);
}
