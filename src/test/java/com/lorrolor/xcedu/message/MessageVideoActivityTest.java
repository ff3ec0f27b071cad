/*
 * Opens MessageVideoActivity for a video id, as a logged-in user with VideoSupport.wifi applied,
 * and checks that a free video plays, that a paid one offers to be bought, and that an unknown id
 * closes the screen. The test object subscribes itself to EventBus only around the dialog click,
 * collecting the positions of RefreshTabBarEvent in tabs.
 */
package com.lorrolor.xcedu.message;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.netclasss.NetClassTests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageVideoActivityTest {

    /**
     * Filled only while the test is registered on EventBus.
     */
    private final List<Integer> tabs = new ArrayList<>();

    @Subscribe
    public void onTab(RefreshTabBarEvent event) {
        tabs.add(event.getPosition());
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static MessageVideoActivity open(int videoid) {
        MyAppliction app = NetClassTests.login("13800001301", "discover13");
        // VideoSupport.wifi is applied to the app before the screen is built.
        VideoSupport.wifi(app);
        Intent intent = new Intent(app, MessageVideoActivity.class).putExtra("videoid", videoid);
        return Robolectric.buildActivity(MessageVideoActivity.class, intent).setup().get();
    }

    private static String title(MessageVideoActivity a) {
        return ((TextView) a.findViewById(R.id.message_video_activity_title_text)).getText().toString();
    }

    @Test
    public void aFreeVideoPlays() {
        MessageVideoActivity a = open(3101);
        // The title is filled once the video's data arrives, so this wait marks the load.
        StandIn.await(() -> title(a).length() > 0);
        assertEquals("1.1 法律基础", title(a));
        click(a.findViewById(R.id.common_polyv_video_info_play_image));
        PolyvVideoView player = a.findViewById(R.id.common_polyv_video_video_view);
        StandIn.await(player::isPlaying);
    }

    @Test
    public void aPaidVideoOffersToBuyItInTheClassTab() {
        MessageVideoActivity a = open(3102);
        StandIn.await(() -> title(a).length() > 0);
        click(a.findViewById(R.id.common_polyv_video_info_play_image));
        // For the paid video, play opens an AlertDialog instead of starting playback.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EventBus.getDefault().register(this);
        // The test is registered only around this click, so tabs holds just the events it posts.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        EventBus.getDefault().unregister(this);
        // The dialog posts exactly one tab event, for position 1, starts HomeActivity, finishes
        // this screen and leaves the player stopped.
        assertEquals(List.of(1), tabs);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(((PolyvVideoView) a.findViewById(R.id.common_polyv_video_video_view)).isPlaying());
    }

    @Test
    public void anUnknownVideoIsReportedAndCloses() {
        MessageVideoActivity a = open(9999);
        // For the id 9999 the screen shows the video-not-found toast and then finishes.
        StandIn.await(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }
}
