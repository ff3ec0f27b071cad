package com.lorrolor.xcedu.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final int MAX_ALIAS_RETRIES = 3;
    private static int aliasRetryCount = 0;
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.d("PushMessageReceiver", "别名-errorCode:" + jPushMessage.getErrorCode() + " info:" + jPushMessage.toString());
        if (jPushMessage.getErrorCode() == 0) {
            aliasRetryCount = 0;
        }
        // A successful result with a null alias means the alias was cleared, so push is turned off
        // as well.
        if (jPushMessage.getErrorCode() == 0 && jPushMessage.getAlias() == null) {//关闭推送
            //如果没有停止推送则停止推送
            if (!JPushInterface.isPushStopped(context)) {
                JPushInterface.stopPush(context);
            }
        } else if (jPushMessage.getAlias() != null) {
            //开启推送
            if (jPushMessage.getErrorCode() == 6012) {
                //如果已停止
                JPushInterface.resumePush(context);//开启推送
            }

            //重试
            switch (jPushMessage.getErrorCode()) {
                // Only these codes are retried; every other error is logged and dropped. The retry
                // uses sequence 1 and reports back to this same callback; a code that keeps
                // coming back is retried at most MAX_ALIAS_RETRIES times.
                case 6002:
                case 6022:
                case 6011:
                case 6012:
                    if (aliasRetryCount < MAX_ALIAS_RETRIES) {
                        aliasRetryCount++;
                        JPushInterface.setAlias(context, 1, jPushMessage.getAlias());
                    } else {
                        aliasRetryCount = 0;
                    }
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.d("PushMessageReceiver", "Tag-errorCode:" + jPushMessage.getErrorCode() + " info:" + jPushMessage.toString());
    }

}
