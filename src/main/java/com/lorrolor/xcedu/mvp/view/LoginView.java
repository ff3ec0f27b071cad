/*
 * Two success and error pairs, one for WeChat login and one for account login.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 登录页面的回调：微信登录和账号密码登录，成功时收到服务器的原始回复
 */
public interface LoginView {

    void WeiXinLoginSuccess(String content);

    void WeiXinLoginError(String error);

    void LoginSuccess(String content);

    void LoginError(String error);
}
