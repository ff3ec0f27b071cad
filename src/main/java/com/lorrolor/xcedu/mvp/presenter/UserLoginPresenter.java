/*
 * Drives seven account flows: token login, sending an SMS code, code login, password login,
 * password reset, phone binding and setting a password. Each forwards its request to one shared
 * model and sends the reply to that flow's own view. Every flow has an init method that stores the
 * model plus its view, and each init overwrites the model field, so the last model passed serves
 * all flows. A request method touches only its own view, so it must follow its matching init, or
 * else its callback dereferences a null view. One presenter can back several screens if each
 * registers through its own init.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.mvp.contract.UserLoginContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.UserInfomVo;

/**
 * 描述：用户登录相关接口的逻辑层实现
 */
public class UserLoginPresenter implements UserLoginContract.Presenter {

    /**
     * Shared by all seven flows; every init method overwrites it, so all requests go through
     * whichever model was passed last.
     */
    UserLoginContract.Model model;
    /**
     * Each view field here is set only by its own init method and read only by the matching
     * request's callback; any view never registered stays null.
     */
    UserLoginContract.TokenLoginView tokenLoginView;
    UserLoginContract.SendAuthCodeView sendAuthCodeView;
    UserLoginContract.AuthCodeLoginView authCodeLoginView;
    UserLoginContract.PassWordLoginView passWordLoginView;
    UserLoginContract.ResetPassWordView resetPassWordView;
    UserLoginContract.BindPhoneView bindPhoneView;
    UserLoginContract.SetPassView setPassView;

    /**
     * 初始化 TokenLoginView
     *
     * @param model
     * @param view
     */
    @Override
    public void initTokenLoginView(UserLoginContract.Model model, UserLoginContract.TokenLoginView view) {
        // Replaces the model used by every flow, not just by token login.
        this.model = model;
        this.tokenLoginView = view;
    }

    /**
     * 通过userToken登录
     *
     * @param appContext
     * @param userToken  用户Token
     */
    @Override
    public void tokenLogin(Context appContext, String userToken) {
        // The view is looked up when the reply arrives, so calling initTokenLoginView again while
        // a login is pending sends the result to the newer view.
        model.tokenLogin(appContext, userToken, new ObjectCallBackView<UserInfomVo>() {
            @Override
            public void onSuccess(UserInfomVo userInfomVo) {
                // The UserInfomVo is handed over as received; the presenter stores nothing from
                // it.
                tokenLoginView.TokenLoginSuccess(userInfomVo);
            }

            @Override
            public void onError(String massage) {
                tokenLoginView.TokenLoginError(massage);
            }
        });
    }

    /**
     * 初始化 SendAuthCodeView
     *
     * @param model
     * @param view
     */
    @Override
    public void initSendAuthCodeView(UserLoginContract.Model model, UserLoginContract.SendAuthCodeView view) {
        this.model = model;
        this.sendAuthCodeView = view;
    }

    /**
     * 发送手机验证码/短信验证码
     *
     * @param appContext
     * @param phone      电话号码
     * @param scene      发送场景
     */
    @Override
    public void sendAuthCode(Context appContext, String phone, String scene) {
        // Phone and scene pass through unchanged; the presenter checks neither.
        model.sendAuthCode(appContext, phone, scene, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean commonStatusResponseBean) {
                sendAuthCodeView.SendAuthCodeSuccess(commonStatusResponseBean);
            }

            @Override
            public void onError(String massage) {
                // Errors arrive as a plain message string and are passed on unchanged.
                sendAuthCodeView.SendAuthCodeError(massage);
            }
        });
    }

    /**
     * 初始化 AuthCodeLoginView
     *
     * @param model
     * @param view
     */
    @Override
    public void initAuthCodeLoginView(UserLoginContract.Model model, UserLoginContract.AuthCodeLoginView view) {
        this.model = model;
        this.authCodeLoginView = view;
    }

    /**
     * 手机验证码登录
     *
     * @param appContext
     * @param phone      电话号码
     * @param authCode   验证码
     */
    @Override
    public void AuthCodeLogin(Context appContext, String phone, String authCode) {
        // Shares the UserInfomVo success type with token and password login, but reports only to
        // authCodeLoginView.
        model.AuthCodeLogin(appContext, phone, authCode, new ObjectCallBackView<UserInfomVo>() {
            @Override
            public void onSuccess(UserInfomVo userInfomVo) {
                authCodeLoginView.AuthCodeLoginSuccess(userInfomVo);
            }

            @Override
            public void onError(String massage) {
                authCodeLoginView.AuthCodeLoginError(massage);
            }
        });
    }

    /**
     * 初始化 PassWordLoginView
     *
     * @param model
     * @param view
     */
    @Override
    public void initPassWordLoginView(UserLoginContract.Model model, UserLoginContract.PassWordLoginView view) {
        this.model = model;
        this.passWordLoginView = view;
    }

    /**
     * 手机号密码登录
     *
     * @param appContext
     * @param phone      电话号码
     * @param password   密码
     */
    @Override
    public void passWordLogin(Context appContext, String phone, String password) {
        // The password goes to the model as given; nothing here hashes, trims or checks it.
        model.passWordLogin(appContext, phone, password, new ObjectCallBackView<UserInfomVo>() {
            @Override
            public void onSuccess(UserInfomVo userInfomVo) {
                passWordLoginView.PassWordLoginSuccess(userInfomVo);
            }

            @Override
            public void onError(String massage) {
                passWordLoginView.PassWordLoginError(massage);
            }
        });
    }

    /**
     * 初始化 ResetPassWordView
     *
     * @param model
     * @param view
     */
    @Override
    public void initResetPassWordView(UserLoginContract.Model model, UserLoginContract.ResetPassWordView view) {
        // Like the other init methods, this reassigns the shared model as well as storing the
        // reset view.
        this.model = model;
        this.resetPassWordView = view;
    }

    /**
     * 重置密码
     *
     * @param appContext
     * @param phone      电话号码
     * @param authCode   短信验证码
     * @param password   新密码
     */
    @Override
    public void resetPassWord(Context appContext, String phone, String authCode, String password) {
        // On success a status bean comes back, not user info, unlike the login flows.
        model.resetPassWord(appContext, phone, authCode, password, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean commonStatusResponseBean) {
                resetPassWordView.ResetPassWordSuccess(commonStatusResponseBean);
            }

            @Override
            public void onError(String massage) {
                resetPassWordView.ResetPassWordError(massage);
            }
        });
    }

    /**
     * 初始化 BindPhoneView
     *
     * @param model
     * @param view
     */
    @Override
    public void initBindPhoneView(UserLoginContract.Model model, UserLoginContract.BindPhoneView view) {
        this.model = model;
        this.bindPhoneView = view;
    }

    /**
     * 绑定手机
     *
     * @param appContext
     * @param phone      电话号码
     * @param authCode   短信验证码
     * @param password   用户密码
     * @param openid
     */
    @Override
    public void bindPhone(Context appContext, String phone, String authCode, String password, String openid) {
        // openid is passed straight through alongside the phone credentials, and success yields a
        // UserInfomVo, as in the login flows.
        model.bindPhone(appContext, phone, authCode, password, openid, new ObjectCallBackView<UserInfomVo>() {
            @Override
            public void onSuccess(UserInfomVo userInfomVo) {
                bindPhoneView.BindPhoneSuccess(userInfomVo);
            }

            @Override
            public void onError(String massage) {
                bindPhoneView.BindPhoneError(massage);
            }
        });
    }

    /**
     * 初始化 SetPassView
     *
     * @param model
     * @param view
     */
    @Override
    public void initSetPassView(UserLoginContract.Model model, UserLoginContract.SetPassView view) {
        this.model = model;
        this.setPassView = view;
    }

    /**
     * 设置新密码
     *
     * @param appContext
     * @param password   新密码
     */
    @Override
    public void setPassWord(Context appContext, String password) {
        // Takes no phone or code, only the new password, and reports a status bean to setPassView.
        model.setPassWord(appContext, password, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean commonStatusResponseBean) {
                setPassView.SetPassSuccess(commonStatusResponseBean);
            }

            @Override
            public void onError(String massage) {
                setPassView.SetPassError(massage);
            }
        });
    }

}
