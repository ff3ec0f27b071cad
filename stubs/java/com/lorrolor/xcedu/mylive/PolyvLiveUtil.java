/*
 * Stand-in for entering a live room through Polyv's live SDK (a host program that can't be had):
 * gotoLive opens a plain room screen for the channel it is handed, which shows that channel.
 */
package com.lorrolor.xcedu.mylive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PolyvLiveUtil {

    public static final String EXTRA_CHANNEL_ID = "channelId";

    public static void gotoLive(Context context, String channelId) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The room screen: names the channel it was opened for. */
    public static class RoomActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setText("直播间 " + getIntent().getStringExtra(EXTRA_CHANNEL_ID));
            setContentView(text);
        }
    }
}
