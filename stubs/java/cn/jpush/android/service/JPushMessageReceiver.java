/*
 * Stand-in for JPush's JPushMessageReceiver (the push SDK is not served): the broadcast receiver,
 * registered in the manifest, to which JPushInterface sends the result of each alias and tag
 * operation; it turns the broadcast into a JPushMessage and calls the matching entry point.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only operation results are handled; JPush's receiver also passes messages and
        // notifications on.
        if (!JPushInterface.ACTION_OPERATOR_RESULT.equals(intent.getAction())) {
            return;
        }
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        JPushMessage message = new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                tags == null ? null : new LinkedHashSet<>(tags));
        if (JPushInterface.OPERATOR_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATOR))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
