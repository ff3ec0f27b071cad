/*
 * Groups the login and account calls: token login, sending an auth code, auth-code login, password
 * login, password reset, phone binding and setting a password. Each call builds a fresh
 * UserLoginService from the Context and hands its arguments and the caller's ObjectCallBackView
 * straight to it. The calls that log in or bind a phone report a UserInfomVo. The code-sending,
 * reset and set-password calls report a CommonStatusResponseBean. No state is kept between calls.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.net.UserLoginService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.UserInfomVo;

public class UserLoginModel implements UserLoginContract.Model {
    @Override
    public void tokenLogin(Context context, String token, ObjectCallBackView<UserInfomVo> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.tokenLogin(token, view);
    }

    @Override
    public void sendAuthCode(Context context, String phone, String type, ObjectCallBackView<CommonStatusResponseBean> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.sendAuthCode(phone, type, view);
    }

    /**
     * The contract method is named AuthCodeLogin but forwards to the service's authCodeLogin,
     * passing autoCode as the code argument.
     */
    @Override
    public void AuthCodeLogin(Context context, String phone, String autoCode, ObjectCallBackView<UserInfomVo> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.authCodeLogin(phone, autoCode, view);
    }

    @Override
    public void passWordLogin(Context context, String phone, String password, ObjectCallBackView<UserInfomVo> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.passWordLogin(phone, password, view);
    }

    @Override
    public void resetPassWord(Context context, String phone, String password, String code, ObjectCallBackView<CommonStatusResponseBean> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.resetPassWord(phone, password, code, view);
    }

    @Override
    public void bindPhone(Context context, String openId, String phone, String password, String smscode, ObjectCallBackView<UserInfomVo> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.bindPhone(openId, phone, password, smscode, view);

    }

    /**
     * Forwards to the service method setPass, which takes only the password and, unlike
     * resetPassWord, no phone or code.
     */
    @Override
    public void setPassWord(Context context, String password, ObjectCallBackView<CommonStatusResponseBean> view) {
        UserLoginService userLoginService = new UserLoginService(context);
        userLoginService.setPass(password, view);
    }
}
