/*
 * Singleton around the JPush calls: init, set a user id as both alias and single tag, and delete
 * the alias and clear the tags. Every request uses the same sequence number.
 */
package com.lorrolor.xcedu.push;

import android.content.Context;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的注册、标签和别名：登录后以用户 id 为别名和标签，退出时清除
 */
public class RegisterTag {

    //设置和清除别名、标签的请求序号，结果在 PushMessageReceiver 里按序号回来
    private static final int SEQUENCE = 1;

    private static RegisterTag registerTag;
    private Context mContext;

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static synchronized RegisterTag getInstance(Context context) {
        if (registerTag == null) {
            registerTag = new RegisterTag(context);
        }
        return registerTag;
    }

    private RegisterTag(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化极光推送（退出登录时停掉的推送，在设置别名的结果里由 PushMessageReceiver 重新打开）
     */
    public void registJG() {
        JPushInterface.init(mContext);
    }

    /**
     * @param id 用户 id，同时作为别名和标签
     */
    public void setTagAndAlias(String id) {
        JPushInterface.setAlias(mContext, SEQUENCE, id);
        // The tag set holds only the id, as an immutable one-element set.
        JPushInterface.setTags(mContext, SEQUENCE, Collections.singleton(id));
    }

    public void cancleTagAndAlias() {
        JPushInterface.deleteAlias(mContext, SEQUENCE);
        JPushInterface.cleanTags(mContext, SEQUENCE);
    }
}
