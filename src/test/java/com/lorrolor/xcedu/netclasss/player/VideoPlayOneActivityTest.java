/*
 * Drives VideoPlayOneActivity under Robolectric. setUp resets the video database, prepares the
 * application with subjects and Wi-Fi, and builds a plain host activity that player intents are
 * launched from; logOut clears the user and the database again, so each test starts empty. The
 * first test seeds one chapter, two downloaded videos with files on disk, a major and a subject
 * for user 1950. It then opens the player from the offline cache screen and follows it as it moves
 * on to the next video, saves progress on stop, and finishes when none are left. The second test
 * launches an unknown vid and checks the error view and its retry.
 */
package com.lorrolor.xcedu.netclasss.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.ui.net.NetBookDownActivity;
import com.lorrolor.xcedu.videodb.bean.MajorItemBean;
import com.lorrolor.xcedu.videodb.bean.PieceItemBean;
import com.lorrolor.xcedu.videodb.bean.SubjectItemBean;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.videodb.helper.MajorSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.PieceSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.SubjectSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.VideoSqliteHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayOneActivityTest {

    /**
     * Application returned by StandIn.withSubjects(); the second test reads the expected error
     * string from its resources.
     */
    private MyAppliction app;
    /** The screen the player is opened from. */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        // The database is emptied before the sample rows go in, so rows left by an earlier test
        // cannot add to the two rows the cache list is expected to show.
        VideoSupport.freshVideoDb();
        app = StandIn.withSubjects();
        VideoSupport.wifi(app);
        // setup() takes the host through create, start and resume, so shadowOf(from) records the
        // intents that newIntent starts from it.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logOut() throws Exception {
        // Clearing the user keeps one test's login out of the next; the database reset that
        // follows also drops the downloaded rows.
        UserCenter.instance().setUserInfo(null);
        VideoSupport.freshVideoDb();
    }

    /** The activity that the last newIntent call started. */
    private ActivityController<VideoPlayOneActivity> started() {
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so each
        // newIntent call can be opened this way only once.
        return Robolectric.buildActivity(VideoPlayOneActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static PolyvVideoView player(VideoPlayOneActivity a) {
        // The video view inside the player layout; its isPlaying, isLocalPlay and getDuration
        // drive the assertions.
        return a.findViewById(R.id.common_polyv_video_video_view);
    }

    /**
     * Stores a downloaded row for user 1950 under piece 311 at bit rate 2 and status 0. It also
     * creates the empty local file that PolyvVideoUtil.localFile gives for that vid at bit rate 2,
     * so the row has a file behind it.
     */
    private static void downloaded(int zid, String vid, String title, int sort) throws Exception {
        VideoItemBean video = new VideoItemBean();
        video.setpId(311);
        video.setzId(zid);
        video.setvId(vid);
        video.setvTitle(title);
        video.setBitRate(2);
        video.setStatus(0);
        video.setzSort(sort);
        video.setuId(1950);
        VideoSqliteHelp.getInstance().addItem(video);
        File file = PolyvVideoUtil.localFile(vid, 2);
        // mkdirs creates the folder first. createNewFile returns false when the file already
        // exists, and the assertion turns that into a failure, so a vid can be used only once per
        // test.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    @Test
    public void playsTheDownloadedVideosOneAfterAnother() throws Exception {
        // Logs in as user 1950, the uId that every seeded row carries.
        VideoSupport.logIn("13800001950", "video1950");
        PieceItemBean piece = new PieceItemBean();
        piece.setsId(31);
        piece.setpId(311);
        piece.setpTitle("第一章 总论");
        piece.setuId(1950);
        // The piece links subject 31 to pId 311, the piece that both downloaded videos are stored
        // under.
        PieceSqliteHelp.getInstance().addItem(piece);
        // The video added first gets zSort 2 and the second gets zSort 1. After the row at index 0
        // plays out, the header shows 1.2, as asserted below.
        downloaded(3101, "v3101", "1.1 法律基础", 2);
        downloaded(3102, "v3102", "1.2 法律关系", 1);
        MajorItemBean major = new MajorItemBean();
        major.setmId(2);
        major.setmTitle("经济法");
        major.setuId(1950);
        MajorSqliteHelp.getInstance().addItem(major);
        SubjectItemBean set = new SubjectItemBean();
        set.setmId(2);
        set.setsId(31);
        set.setsTitle("经济法精讲班");
        set.setuId(1950);
        // Major 2 and subject 31 complete the major, subject, piece and video chain of rows for
        // user 1950.
        SubjectSqliteHelp.getInstance().addItem(set);

        // the offline cache lists both; a tap plays the first from its file
        NetBookDownActivity cache = Robolectric.buildActivity(NetBookDownActivity.class).setup().get();
        LinearLayout rows = cache.findViewById(R.id.net_book_down_list_layout);
        // One row for each downloaded video.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // The cache screen starts the player itself, so the intent is taken from the cache
        // screen's shadow rather than through started().
        ActivityController<VideoPlayOneActivity> c = Robolectric.buildActivity(VideoPlayOneActivity.class, shadowOf(cache).getNextStartedActivity()).setup();
        VideoPlayOneActivity a = c.get();
        // Running the posted main-looper work lets playback begin before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(a).isPlaying() && player(a).isLocalPlay());

        // Advancing the clock by the current video's duration lets that video end, after which the
        // header carries the next title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player(a).getDuration()));
        assertEquals("1.2 法律关系", ((TextView) a.findViewById(R.id.video_play_one_avtivity_header_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(a).isPlaying());

        // leaving saves the progress of the video that plays now
        c.pause().stop();
        // Waits until some videowatch entry of user 1950 has videoid 3102; the loop returns true
        // on the first match.
        StandIn.await(() -> {
            for (JsonElement e : StandIn.server().store.userList("videowatch", 1950)) {
                if (e.getAsJsonObject().get("videoid").getAsInt() == 3102) return true;
            }
            return false;
        });
        // Back in front, the second video plays to its end; with no third video the activity shows
        // the toast and finishes.
        c.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player(a).getDuration()));
        assertEquals("没有可以播放的视频了！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aVideoThePlayerDoesNotKnowShowsWhyItCantPlay() {
        // Launches the player from the host with a vid that names no video.
        VideoPlayOneActivity.newIntent(from, PolyvVideoViewHolder.PlayMode.landScape, "no such video", false, "试看");
        VideoPlayOneActivity a = started().get();
        shadowOf(Looper.getMainLooper()).idle();
        View error = a.findViewById(R.id.common_polyv_video_play_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The message text must equal the polyv_error_vid string resource.
        assertEquals(app.getString(R.string.polyv_error_vid), ((TextView) error.findViewById(R.id.polyv_player_play_error_text)).getText().toString());

        // Retry hides the error view at once; after the looper runs, the retry fails again and the
        // view comes back.
        error.findViewById(R.id.polyv_player_play_error_retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
