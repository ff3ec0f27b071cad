/*
 * Holds one process-wide store for a UserInfomVo, which must be created with initSharedPreference
 * before getInstance returns anything but null. putUserInfom serializes the object to a string
 * under KEY_NAME in the "data" preferences file and caches it in memory. getUserInfom serves the
 * cache or rebuilds it from that string on demand, and delectUserInfom blanks both. All instance
 * methods synchronize on the instance, so the cache and the stored string change together.
 */
package com.lorrolor.xcedu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorrolor.xcedu.vo.UserInfomVo;

import java.io.IOException;

public class SaveNewUserInfomUtil {

    /**
     * sharePreference 文件名的Key
     */
    public static final String KEY_NAME = "share_user_infom";
    private final SharedPreferences msp; //私有属性
    private static SaveNewUserInfomUtil sharedUserUtils;
    private UserInfomVo s_User = null;

    @SuppressLint("WrongConstant")
    public SaveNewUserInfomUtil(Context mContext) {
        msp = mContext.getSharedPreferences("data", Context.MODE_APPEND);
    }


    public synchronized static void initSharedPreference(Context mContext) {
        if (sharedUserUtils == null) {
            sharedUserUtils = new SaveNewUserInfomUtil(mContext);
        }
    }


    public synchronized static SaveNewUserInfomUtil getInstance() {
        return sharedUserUtils;
    }


    /**
     * 保存用户信息
     *
     * @param ud
     */
    public synchronized void putUserInfom(UserInfomVo ud) {
        SharedPreferences.Editor edit = msp.edit();
        String udJson = "";
        try {
            // If serialization throws, an empty string is stored while the in-memory cache still
            // holds ud.
            udJson = SerializableUtil.obj2Str(ud);
        } catch (IOException e) {
            e.printStackTrace();
        }
        edit.putString(KEY_NAME, udJson);
        edit.commit();
        this.s_User = ud;
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public synchronized UserInfomVo getUserInfom() {
        // A null result or any exception while reading leaves the cache null, so this call returns
        // null and the next call reads the stored string again.
        if (s_User == null) {
            s_User = new UserInfomVo();
            String udJson = msp.getString(KEY_NAME, "");
            Object object;
            try {
                object = SerializableUtil.str2Obj(udJson);
                if (object != null) {
                    s_User = (UserInfomVo) object;
                } else {
                    s_User = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                s_User = null;
            }
        }
        return s_User;
    }

    /**
     * 清空用户信息
     */
    public synchronized void delectUserInfom() {
        SharedPreferences.Editor edit = msp.edit();
        edit.putString(KEY_NAME, "");
        edit.commit();
        s_User = null;
    }

}
