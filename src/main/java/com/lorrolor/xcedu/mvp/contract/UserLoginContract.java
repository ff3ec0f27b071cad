/*
 * Declares the roles for account flows: sending an auth code, logging in by auth code, password or
 * token, setting and resetting a password, and binding a phone. One Model holds all seven
 * requests, and each reports through an ObjectCallBackView typed either to UserInfomVo or to
 * CommonStatusResponseBean. Rather than one View, every flow has its own small view interface with
 * a success and an error method. The Presenter binds each view through a separate init method, so
 * a screen implements only the views it needs.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.vo.UserInfomVo;

public interface UserLoginContract {

    interface Model {

        /**
         * Answers with a status bean rather than a user; authType is a String whose values the
         * type does not constrain.
         */
        void sendAuthCode(Context context, String phone, String authType, ObjectCallBackView<CommonStatusResponseBean> callBackView);

        void AuthCodeLogin(Context context, String phone, String authCode, ObjectCallBackView<UserInfomVo> callBackView);

        void passWordLogin(Context context, String phone, String passWord, ObjectCallBackView<UserInfomVo> callBackView);

        void tokenLogin(Context context, String token, ObjectCallBackView<UserInfomVo> callBackView);

        /**
         * setPassWord takes no phone or code, unlike resetPassWord, which needs mobile, code and
         * newPassWord.
         */
        void setPassWord(Context context, String passWord, ObjectCallBackView<CommonStatusResponseBean> callBackView);

        void resetPassWord(Context context, String mobile, String code, String newPassWord, ObjectCallBackView<CommonStatusResponseBean> callBackView);

        /**
         * bindPhone takes mobile and code together with token and platformId, and answers with a
         * UserInfomVo like the login methods.
         */
        void bindPhone(Context context, String mobile, String code, String token, String platformId, ObjectCallBackView<UserInfomVo> callBackView);

    }


    interface SendAuthCodeView {
        void SendAuthCodeSuccess(CommonStatusResponseBean msg);

        void SendAuthCodeError(String msg);

    }

    interface AuthCodeLoginView {

        void AuthCodeLoginSuccess(UserInfomVo userInfomVo);

        void AuthCodeLoginError(String msg);

    }

    interface PassWordLoginView {

        void PassWordLoginSuccess(UserInfomVo userInfomVo);

        void PassWordLoginError(String msg);

    }

    interface TokenLoginView {

        void TokenLoginSuccess(UserInfomVo userInfomVo);

        void TokenLoginError(String msg);

    }

    /**
     * SetPassView and ResetPassWordView receive a CommonStatusResponseBean, even though their
     * parameter is named userInfomVo.
     */
    interface SetPassView {

        void SetPassSuccess(CommonStatusResponseBean userInfomVo);

        void SetPassError(String msg);

    }

    interface ResetPassWordView {

        void ResetPassWordSuccess(CommonStatusResponseBean userInfomVo);

        void ResetPassWordError(String msg);

    }

    interface BindPhoneView {

        void BindPhoneSuccess(UserInfomVo userInfomVo);

        void BindPhoneError(String msg);

    }

    interface Presenter {

        void sendAuthCode(Context context, String phone, String authType);

        void AuthCodeLogin(Context context, String phone, String authCode);

        void passWordLogin(Context context, String phone, String passWord);

        void tokenLogin(Context context, String token);

        void setPassWord(Context context, String passWord);

        void resetPassWord(Context context, String mobile, String code, String newPassWord);

        void bindPhone(Context context, String mobile, String code, String token, String platformId);

        void initSendAuthCodeView(Model model, SendAuthCodeView view);

        void initAuthCodeLoginView(Model model, AuthCodeLoginView view);

        void initPassWordLoginView(Model model, PassWordLoginView view);

        void initTokenLoginView(Model model, TokenLoginView view);

        void initSetPassView(Model model, SetPassView view);

        void initResetPassWordView(Model model, ResetPassWordView view);

        void initBindPhoneView(Model model, BindPhoneView view);
    }
}
