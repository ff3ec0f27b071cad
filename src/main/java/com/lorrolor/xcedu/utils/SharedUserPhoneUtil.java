/*
 * Keeps the user's phone number and one authorization flag in its own SharedPreferences file,
 * through a singleton that initSharedPreference must create before getInstance is used.
 * getUserPhone builds a display value: the stored phone, else the logged-in user's phone from
 * UserCenter, else a fixed placeholder text. getPhone returns only the stored value. Delete clears
 * both keys.
 */
package com.lorrolor.xcedu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.vo.UserInfomVo;

import java.io.Serializable;

public class SharedUserPhoneUtil implements Serializable {

    private static SharedUserPhoneUtil s_SharedTextListUtil;
    private static final String SHARE_NAME = "key_user_info_phone";
    private static final String KEY_USER_INFO_PHONE = "key_user_info_phone_value";
    private static final String KEY_YOUZAN_INFO = "key_you_zan_info_status";

    private SharedPreferences msp;

    public static synchronized void initSharedPreference(Context context){
        if(s_SharedTextListUtil==null){
            s_SharedTextListUtil = new SharedUserPhoneUtil(context);
        }
    }

    public static synchronized SharedUserPhoneUtil getInstance(){
        return s_SharedTextListUtil;
    }

    @SuppressLint("WrongConstant")
    public SharedUserPhoneUtil(Context context) {
        msp = context.getSharedPreferences(SHARE_NAME, Context.MODE_APPEND);
    }

    public synchronized void putUserPhone(String value) {
        // Whatever StringUtil.isEmpty treats as empty is stored as the empty string, so getPhone
        // returns "" for it.
        if(StringUtil.isEmpty(value)){
            value = "";
        }

        SharedPreferences.Editor editor = msp.edit();
        editor.putString(KEY_USER_INFO_PHONE, value);
        editor.commit();
    }

    public synchronized String getUserPhone() {
        String userPhoneString = "";
        userPhoneString = msp
                .getString(KEY_USER_INFO_PHONE, "");
        if(StringUtil.isEmpty(userPhoneString)){
            // The placeholder is set first and replaced below only when UserCenter holds user data
            // with a non-empty phone. This fallback is never written back to preferences.
            userPhoneString = "示例平台";

            UserInfomVo userInfomVo = UserCenter.instance()
                    .getUserInfo();
            if (userInfomVo != null && userInfomVo.getData() != null && !StringUtil.isEmpty(userInfomVo.getData().getUser().getPhone()) ) {
                userPhoneString = userInfomVo.getData().getUser().getPhone();
            }
        }
        return userPhoneString;
    }

    /**
     * Has no fallback, unlike getUserPhone, and returns "" when nothing or an empty value was
     * stored.
     */
    public synchronized String getPhone() {
        String phone = "";
        phone = msp
                .getString(KEY_USER_INFO_PHONE, "");
        return phone;
    }

    /**
     *有赞用户信息授权
     * @param value
     */
    public synchronized void putYouZanStatus(boolean value) {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_YOUZAN_INFO, value);
        editor.commit();
    }

    /**有赞用户信息是否授权
     *
     */
    public synchronized boolean getYouZanStatus() {
        boolean youzanStatus = false;
        // Reads false until putYouZanStatus(true) has been committed.
        youzanStatus = msp
                .getBoolean(KEY_YOUZAN_INFO, false);

        return youzanStatus;
    }

    /**
     * 删除 存储对象
     */
    public synchronized void Delete() {
        SharedPreferences.Editor editor = msp.edit();
        editor.clear();
        editor.commit();
    }
}
