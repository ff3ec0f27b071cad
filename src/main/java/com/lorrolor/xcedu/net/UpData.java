/*
 * Uploads a new head image for the logged-in user. It reads the current user from UserCenter, puts
 * that user's id into a Gson JsonObject under staffid, and passes the image paths, the endpoint
 * URL and that object to the inherited upImgHear upload call.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.UpDataService;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.net.view.StringCallBackUpView;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.UserBean;
import com.lorrolor.xcedu.vo.UserInfomVo;

import java.util.List;

public class UpData extends UpDataService {


    private Context mContext;
    private static UpData service;

    public UpData(Context con) {
        mContext = con;
    }

    /**
     * The instance is built on the first call with that call's context; later calls return the
     * same object and ignore their argument.
     */
    public static UpData getInstance(Context con) {
        if (service == null) {
            service = new UpData(con);
        }
        return service;
    }

    /**
     * 上传修改头像
     *
     * @param imgpath
     * @param stringCallBackView
     */
    public void submitchangeheadimg(List<String> imgpath, StringCallBackUpView stringCallBackView) {
        UserInfomVo userInfo = UserCenter.instance().getUserInfo();
        // Missing user info means no one is logged in: the login screen is opened, a prompt is
        // shown, and the method returns without ever calling stringCallBackView.
        if (userInfo == null) {
            UserCenter.instance().toLogin(mContext);
            T.showToast(mContext, mContext.getResources().getString(R.string.please_login));
            return;
        }
        UserBean user = userInfo.getData().getUser();
        JsonObject param = new JsonObject();

        param.addProperty("staffid", user.getId());

        String url = mContext.getResources().getString(R.string.http_m_hear);

        upImgHear(mContext, imgpath, url, param, true, stringCallBackView);
    }

}
