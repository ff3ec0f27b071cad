/*
 * Robolectric tests of the bought-class screen, opened with a setid extra, which plays videos
 * through PolyvVideoView and saves how far the user watched. Each test logs a sample user in, may
 * record a payment with StandIn.pay and Wi-Fi with VideoSupport.wifi, and drives playback by
 * clicking and running the main looper. Saved progress is checked in the server store's per-user
 * "videowatch" list. The tests cover resuming at the saved place, try-see limits for unbought
 * classes, the mobile-data consent step, and the errors for a missing extra or a down server.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.record.NetClassRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyNetClassDetailActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static ActivityController<MyNetClassDetailActivity> open(MyAppliction app, int setid) {
        Intent intent = new Intent(app, MyNetClassDetailActivity.class);
        intent.putExtra("setid", setid);
        // open returns the controller so a caller can both read the activity and destroy it; it
        // waits until the title text is filled, the sign that the set has loaded.
        ActivityController<MyNetClassDetailActivity> c = Robolectric.buildActivity(MyNetClassDetailActivity.class, intent).setup();
        StandIn.await(() -> text(c.get(), R.id.my_net_class_detail_activity_title_text).length() > 0);
        return c;
    }

    private static String text(MyNetClassDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a video of the catalogue as the user taps its row. */
    private static void pick(MyNetClassDetailActivity a, int group, int child) {
        ExpandableListView list = a.findViewById(R.id.net_class_detail_list_root_listview);
        // The catalogue is grouped, so the child is turned into a packed position and then into
        // its flat list position; performItemClick at a child position goes through the list's
        // child-click handling, as a tap on the row would.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private static JsonObject watched(int uid, int videoid) {
        // Returns the user's "videowatch" entry for the video, or null while none has been saved.
        for (JsonElement e : StandIn.server().store.userList("videowatch", uid)) {
            if (e.getAsJsonObject().get("videoid").getAsInt() == videoid) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void playsABoughtClassAndSavesWhereTheUserStopped() {
        MyAppliction app = VideoSupport.logIn("13800001950", "video1950");
        // User 1950's payment makes class 31 count as bought, and Wi-Fi lets playback start
        // without the mobile-data prompt that the third test checks.
        StandIn.pay(1950, "N1950-0");
        VideoSupport.wifi(app);
        MyNetClassDetailActivity a = open(app, 31).get();
        assertEquals("经济法精讲班", text(a, R.id.my_net_class_detail_activity_header_title));
        assertEquals("1.1 法律基础", text(a, R.id.my_net_class_detail_activity_title_text));
        ExpandableListView list = a.findViewById(R.id.net_class_detail_list_root_listview);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        a.findViewById(R.id.common_polyv_video_info_play_image).performClick();
        // The first idle runs the posted start of playback; then the main looper clock is moved on
        // 30 seconds, after which the player reports 30000 ms.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        PolyvVideoView player = a.findViewById(R.id.common_polyv_video_video_view);
        assertTrue(player.isPlaying());
        assertEquals(30000, player.getCurrentPosition());

        // another video of the list: the one left is saved, the new one plays
        pick(a, 0, 1);
        assertEquals("1.2 法律关系", text(a, R.id.my_net_class_detail_activity_title_text));
        StandIn.await(() -> watched(1950, 3101) != null);
        assertEquals(30, watched(1950, 3101).get("progress").getAsInt());
        // Draining the looper lets the newly picked video start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());

        // the study records show the class and the video
        NetClassRecordActivity records = Robolectric.buildActivity(NetClassRecordActivity.class).setup().get();
        ListView recordList = records.findViewById(R.id.netclass_record_activity_listview);
        StandIn.await(() -> recordList.getAdapter() != null && recordList.getAdapter().getCount() > 0);
        // The row is built directly from the adapter with no convertView, so it can be read
        // without laying out the list.
        View first = recordList.getAdapter().getView(0, null, recordList);
        assertEquals("经济法精讲班", ((TextView) first.findViewById(R.id.my_netclass_record_item_title_text)).getText().toString());
        assertEquals("1.1 法律基础", ((TextView) first.findViewById(R.id.my_netclass_record_item_tip_text)).getText().toString());

        // the class opens again where the user stopped
        MyNetClassDetailActivity again = open(app, 31).get();
        assertEquals("1.1 法律基础", text(again, R.id.my_net_class_detail_activity_title_text));
        again.findViewById(R.id.common_polyv_video_info_play_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, ((PolyvVideoView) again.findViewById(R.id.common_polyv_video_video_view)).getCurrentPosition());
    }

    @Test
    public void anUnboughtClassPlaysOnlyItsTrySeeVideos() {
        MyAppliction app = VideoSupport.logIn("13800001951", "video1951");
        VideoSupport.wifi(app);
        MyNetClassDetailActivity a = open(app, 31).get();
        a.findViewById(R.id.common_polyv_video_info_play_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PolyvVideoView) a.findViewById(R.id.common_polyv_video_video_view)).isPlaying());

        // The unbought user may play only the first, try-see video; picking the second opens the
        // buy prompt and leaves the current title unchanged.
        pick(a, 0, 1);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals("该是付费视频，是否立即购买？", ((TextView) buy.findViewById(android.R.id.message)).getText().toString());
        assertEquals("1.1 法律基础", text(a, R.id.my_net_class_detail_activity_title_text));

        buy.dismiss();
        // The download entry also answers an unbought class with a dialog and starts no activity,
        // hence the null next intent.
        VideoSupport.click(a.findViewById(R.id.my_net_class_detail_activity_my_down));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void onMobileDataPlayingWaitsForTheUsersConsent() {
        MyAppliction app = VideoSupport.logIn("13800001950", "video1950");
        StandIn.pay(1950, "N1950-0");
        // Without VideoSupport.wifi, the play click shows the mobile-data layout and holds
        // playback until its button is pressed.
        MyNetClassDetailActivity a = open(app, 32).get();
        a.findViewById(R.id.common_polyv_video_info_play_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PolyvVideoView player = a.findViewById(R.id.common_polyv_video_video_view);
        assertEquals(View.VISIBLE, a.findViewById(R.id.common_polyv_video_flow_play_layout).getVisibility());
        assertFalse(player.isPlaying());

        a.findViewById(R.id.common_polyv_video_flow_play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.common_polyv_video_flow_play_layout).getVisibility());
        assertTrue(player.isPlaying());
    }

    @Test
    public void withoutAClassOrAServerTheScreenSaysSo() {
        MyAppliction app = StandIn.withSubjects();
        // Only create is run; with no setid extra, the screen shows the data toast and finishes
        // during create, and the controller is then destroyed.
        ActivityController<MyNetClassDetailActivity> none = Robolectric.buildActivity(MyNetClassDetailActivity.class,
                new Intent(app, MyNetClassDetailActivity.class)).create();
        assertTrue(none.get().isFinishing());
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        none.destroy();

        // Taking the server down in try and bringing it back in finally keeps later tests from
        // seeing a down server even if the wait fails.
        StandIn.server().setDown(true);
        try {
            Intent intent = new Intent(app, MyNetClassDetailActivity.class);
            intent.putExtra("setid", 31);
            Robolectric.buildActivity(MyNetClassDetailActivity.class, intent).setup();
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
