/*
 * Stores the signed-in user id and a generated device id in one private SharedPreferences file
 * behind a process-wide instance. initSharedPreference must run before getInstance, which returns
 * null until then.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 保存登录用户的 id（播放器观看者 id、崩溃上报用），以及本机第一次运行时生成的设备标识
 */
public class SaveUUidUtil {

    private static final String SHARE_NAME = "save_uuid_sp";
    //登录用户 id
    private static final String KEY_USER_UUID = "key_user_uuid";
    //设备标识
    private static final String KEY_DEVICE_UUID = "key_device_uuid";

    private static SaveUUidUtil s_SaveUUidUtil;

    private final SharedPreferences msp;

    public static synchronized void initSharedPreference(Context context) {
        if (s_SaveUUidUtil == null) {
            // Holding the application context keeps the instance from pinning an Activity.
            s_SaveUUidUtil = new SaveUUidUtil(context.getApplicationContext());
        }
    }

    public static synchronized SaveUUidUtil getInstance() {
        return s_SaveUUidUtil;
    }

    public SaveUUidUtil(Context context) {
        msp = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户 id，未登录时为 ""
     */
    public synchronized void putUUID(String userId) {
        // commit writes synchronously, so a read right after this sees the new value.
        msp.edit().putString(KEY_USER_UUID, userId == null ? "" : userId).commit();
    }

    public synchronized String getUserId() {
        return msp.getString(KEY_USER_UUID, "");
    }

    /**
     * 清除登录用户 id；设备标识保留
     */
    public synchronized void delectUUid() {
        msp.edit().remove(KEY_USER_UUID).commit();
    }

    /**
     * 设备标识：第一次调用时生成随机 UUID 并保存，之后一直返回同一个
     */
    public synchronized String getDeviceUUID() {
        String uuid = msp.getString(KEY_DEVICE_UUID, "");
        if (StringUtil.isEmpty(uuid)) {
            // A random UUID with its dashes removed gives 32 hex characters; delectUUid leaves it
            // in place, so later calls return the same value.
            uuid = UUID.randomUUID().toString().replace("-", "");
            msp.edit().putString(KEY_DEVICE_UUID, uuid).commit();
        }
        return uuid;
    }
}
