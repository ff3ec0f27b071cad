/*
 * Sends login and account requests: logging in by token, code or password, requesting a
 * verification code, resetting or setting a password, binding a phone number, and fetching the
 * user's course history. Each method builds a JSON body or a parameter list, resolves the endpoint
 * with the inherited getUrl, and hands both, with the callback, to the inherited GET or POST
 * helper. Methods that need a user call isLogin first and stop when it returns null. The login and
 * binding calls also send Utils.getIMEI for the device.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.GetParamVo;
import com.lorrolor.xcedu.vo.UserBean;
import com.lorrolor.xcedu.vo.UserInfomVo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginService extends BaseHttpServcie {

    private Context mContext;
    private static UserLoginService service;
    private ArrayList<GetParamVo> vos;

    /**
     * The instance is created on the first call with that call's context, stored as-is; later
     * calls reuse it and ignore their argument.
     */
    public static UserLoginService getInstance(Context context) {
        if (service == null) {
            service = new UserLoginService(context);
        }
        return service;
    }

    public UserLoginService(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 获取我的课程列表
     *
     * @param typeid
     * @param stringCallBackView
     */
    public void requestCourseList(int typeid, final ObjectCallBackView<CourseListResponseBean> stringCallBackView) {
        // When isLogin yields null, this method returns at once and never calls
        // stringCallBackView, so the caller gets no response.
        UserInfomVo userInfo = isLogin(mContext);
        if (userInfo == null) {
            return;
        }
        UserBean user = userInfo.getData().getUser();
        // Starts from the inherited base parameter list and appends staffid and subjectid as
        // strings; for example, user id 12 and typeid 3 add staffid=12 and subjectid=3 to the GET
        // parameters.
        ArrayList<GetParamVo> vos = getListParamVo();

        GetParamVo vo3 = getParamVo();
        vo3.setParam("staffid");
        vo3.setValue(String.valueOf(user.getId()));
        vos.add(vo3);

        GetParamVo vo2 = getParamVo();
        vo2.setParam("subjectid");
        vo2.setValue(String.valueOf(typeid));
        vos.add(vo2);

        String url = getUrl(mContext, R.string.http_app_get_home_course_history);
        requestHttpServiceGet(mContext, url, vos, true, stringCallBackView);

    }

    /**
     * 通过token登录
     *
     * @param token
     * @param stringCallBackView
     */
    public void tokenLogin(String token, final ObjectCallBackView<UserInfomVo> stringCallBackView) {
        // org.json's put throws JSONException only for a null key or a non-finite number, so with
        // these string values the catch only logs, and the request is still sent with whatever was
        // put.
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("token", token);

            jsonObj.put("imei", Utils.getIMEI(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_user_sy_token_login);
        // The flag is false here and in the other calls made before login, and true in setPass and
        // requestCourseList, which require a logged-in user.
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }

    /**
     * 发送验证码
     *
     * @param phone              手机号
     * @param type               验证码用途
     * @param stringCallBackView
     */
    public void sendAuthCode(String phone, String type, final ObjectCallBackView<CommonStatusResponseBean> stringCallBackView) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The server field names are telphone and usetype; type is passed through unchecked.
            jsonObj.put("telphone", phone);
            jsonObj.put("usetype", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_send_auth_code);
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }

    /**
     * 用验证码登录
     *
     * @param phone              手机号
     * @param code               验证码
     * @param stringCallBackView
     */
    public void authCodeLogin(String phone, String code, final ObjectCallBackView<UserInfomVo> stringCallBackView) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("telphone", phone);
            jsonObj.put("code", code);
            jsonObj.put("imei", Utils.getIMEI(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_auth_code_login);
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }

    /**
     * 密码登录
     *
     * @param phone              手机号
     * @param pass               密码
     * @param stringCallBackView
     */
    public void passWordLogin(String phone, String pass, final ObjectCallBackView<UserInfomVo> stringCallBackView) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The phone number is sent under username, unlike the telphone key that the code-based
            // calls use.
            jsonObj.put("username", phone);
            jsonObj.put("password", pass);

            jsonObj.put("imei", Utils.getIMEI(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_pass_word_login);
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }

    /**
     * 忘记密码
     *
     * @param phone              手机号
     * @param code               验证码
     * @param pass               新密码
     * @param stringCallBackView
     */
    public void resetPassWord(String phone, String code, String pass, final ObjectCallBackView<CommonStatusResponseBean> stringCallBackView) {
        JSONObject jsonObj = new JSONObject();
        try {
            // Same telphone and code keys as authCodeLogin, plus the new password.
            jsonObj.put("telphone", phone);
            jsonObj.put("code", code);
            jsonObj.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_reset_pass_word);
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }

    /**
     * 绑定手机号
     *
     * @param telphone
     * @param code
     * @param openid
     * @param unionid
     * @param stringCallBackView
     */
    public void bindPhone(String telphone, String code, String openid, String unionid, final ObjectCallBackView<UserInfomVo> stringCallBackView) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("telphone", telphone);
            jsonObj.put("code", code);

            // openid and unionid are copied unchanged; a null value makes org.json drop the key
            // rather than throw.
            jsonObj.put("openid", openid);
            jsonObj.put("unionid", unionid);
            jsonObj.put("imei", Utils.getIMEI(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = getUrl(mContext, R.string.http_url_bind_phone_weixin);
        requestHttpServciePost(mContext, url, jsonObj, false, stringCallBackView);
    }


    /**
     * 设置登录密码
     *
     * @param pass
     * @param stringCallBackView
     */
    public void setPass(String pass, final ObjectCallBackView<CommonStatusResponseBean> stringCallBackView) {
        UserInfomVo userInfo = isLogin(mContext);
        if (userInfo == null) {
            return;
        }
        UserBean user = userInfo.getData().getUser();
        // Starts from the inherited getJsonObj() instead of an empty object, so whatever it holds
        // is sent along with staffid and password.
        JSONObject jsonObj = getJsonObj();
        try {
            // staffid comes from the stored user rather than from a parameter, so only the
            // logged-in account's password is set.
            jsonObj.put("staffid", user.getId());
            jsonObj.put("password", pass);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(mContext, R.string.http_url_set_login_password);
        requestHttpServciePost(mContext, url, jsonObj, true, stringCallBackView);
    }


}
