/*
 * Robolectric tests of the live-lesson list screen and the live detail screen, run against the
 * server that StandIn.server() exposes, whose sample store the tests also read and edit directly.
 * Each test logs a sample user in, builds an activity, and waits with StandIn.await until the
 * asynchronous replies have filled the views. It then clicks buttons and checks row texts, toasts
 * and the intents the screens start. The room and boughtThePaidLive helpers change the shared
 * sample store, so what later requests return depends on those edits. logOut runs after every
 * test, clears the user and drains the main looper.
 */
package com.lorrolor.xcedu.mylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrolor.xcedu.VideoSupport.logIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;
import com.lorrolor.xcedu.mylive.list.MyLiveListActivity;
import com.lorrolor.xcedu.netclasss.player.VideoPlayOneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen qualifier gives the list enough height to lay out all three rows, which listOf
 * needs before getChildCount reaches three.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyLiveTest {

    @After
    public void logOut() {
        // Clearing the user means each test starts logged out and must log in itself when the
        // screen needs a member.
        UserCenter.instance().setUserInfo(null);
        // lets a click's debounce end, or the next test's first click is dropped
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView listOf(Activity activity) {
        // Rows can only be read after the adapter has all three lives and the RecyclerView has
        // laid out three children; otherwise findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        RecyclerView list = activity.findViewById(R.id.my_live_list_activity_listview);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return list;
    }

    private static RecyclerView openList() {
        return listOf(Robolectric.buildActivity(MyLiveListActivity.class).setup().get());
    }

    private static String text(RecyclerView list, int row, int id) {
        TextView view = list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        // A hidden view reads as an empty string, so asserting "" on a button means the row does
        // not show that button.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static JsonObject room(int roomId) {
        // Searches the sample "lives" array by roomid and returns the element object itself, so
        // changes to it change the data the server serves; an absent id fails the test with that
        // id.
        for (JsonElement e : StandIn.server().store.sample.getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("roomid").getAsInt() == roomId) return e.getAsJsonObject();
        }
        throw new AssertionError(roomId);
    }

    /** 13800001102 bought the paid live 503: the test's own call, as the pay side never pays. */
    private static void boughtThePaidLive() {
        JsonArray members = room(503).getAsJsonArray("members");
        // Adds user 1102 to room 503's members only when missing, so a second call leaves a single
        // entry.
        if (!members.contains(new JsonPrimitive(1102))) members.add(1102);
    }

    @Test
    public void listsTheSubjectsLivesWithTheirStatus() {
        logIn("13800001102", "live1102");
        boughtThePaidLive();
        // Rows come back in the order upcoming, on air, ended, which is what the per-row checks
        // below rely on.
        RecyclerView list = openList();
        assertEquals("经济法直播精讲", text(list, 0, R.id.home_fragment_live_item_title_text));
        assertEquals("主讲老师：王老师", text(list, 0, R.id.home_fragment_live_item_teach_text));
        // upcoming, not joined, no replay
        assertEquals("", text(list, 0, R.id.home_fragment_live_item_left_btn));
        assertEquals("加入学习", text(list, 0, R.id.home_fragment_live_item_right_btn));
        // on air now, with the replay of an earlier lesson
        assertEquals("直播时间：2026-12-08 19:00", text(list, 1, R.id.home_fragment_live_item_date_text));
        assertEquals("回放", text(list, 1, R.id.home_fragment_live_item_left_btn));
        // ended, joined by this user
        assertEquals("已加入", text(list, 2, R.id.home_fragment_live_item_left_btn));
        assertEquals("回放", text(list, 2, R.id.home_fragment_live_item_right_btn));
    }

    @Test
    public void enterOnAnOnAirLiveJoinsItThenOpensItsRoom() {
        logIn("13800001101", "live1101");
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class).setup().get();
        RecyclerView list = listOf(activity);
        // subscriptionnum is stored as a string, so it is parsed to compare with the count the row
        // shows once the join has added one.
        int joinedBefore = Integer.parseInt(room(502).get("subscriptionnum").getAsString());
        // On an on-air live the user has not joined, the right button first joins; the wait below
        // holds until its label switches to the enter text.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_fragment_live_item_right_btn).performClick();
        StandIn.await(() -> "进入直播".equals(text(list, 1, R.id.home_fragment_live_item_right_btn)));
        assertEquals((joinedBefore + 1) + " 人加入", text(list, 1, R.id.home_fragment_live_item_num_text));
        assertTrue(room(502).getAsJsonArray("members").contains(new JsonPrimitive(1101)));

        // The same button, now in its joined state, starts the room activity, and the channel
        // extra carries the room's channel id.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_fragment_live_item_right_btn).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolyvLiveUtil.RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3000502", room.getStringExtra(PolyvLiveUtil.EXTRA_CHANNEL_ID));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndPullingDownLoadsAgain() {
        StandIn.withSubjects();
        MyLiveListActivity activity;
        try {
            // The server is taken down inside try so that finally restores it even when the wait
            // fails, keeping later tests unaffected.
            StandIn.server().setDown(true);
            activity = Robolectric.buildActivity(MyLiveListActivity.class).setup().get();
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
        View refresh = activity.findViewById(R.id.my_live_list_activity_refresh);
        // All three events share the same time and x, with y going 100, 300, 400; this gives a
        // 300-pixel downward drag on the refresh layout, which should start a reload.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        // listOf waits again, so the assertion only runs once the reload has filled three rows.
        RecyclerView list = listOf(activity);
        assertEquals("合同法专题直播", text(list, 1, R.id.home_fragment_live_item_title_text));
    }

    private static LiveDetailActivity openDetail(Intent intent) {
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        ListView lessons = detail.findViewById(R.id.my_live_detail_list_fragment_listview);
        // The detail screen's lessons arrive asynchronously, so callers get the activity only
        // after the lesson list has laid out at least one row.
        StandIn.await(() -> lessons.getChildCount() > 0);
        return detail;
    }

    private static Intent detailOf(int roomId) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("roomId", roomId);
    }

    private static String gotoText(Activity detail) {
        return ((TextView) detail.findViewById(R.id.live_detail_activity_goto_text)).getText().toString();
    }

    @Test
    public void aLivesDetailShowsItsLessonsAndPageAndPlaysAReplay() {
        logIn("13800001102", "live1102");
        boughtThePaidLive();
        MyLiveListActivity activity = Robolectric.buildActivity(MyLiveListActivity.class).setup().get();
        // On the ended live (row 2), the right button is the replay entry that opens the detail
        // screen.
        listOf(activity).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.home_fragment_live_item_right_btn).performClick();
        LiveDetailActivity detail = openDetail(shadowOf(activity).getNextStartedActivity());

        assertEquals("税收征管法回放", ((TextView) detail.findViewById(R.id.live_detail_activity_title)).getText().toString());
        ListView lessons = detail.findViewById(R.id.my_live_detail_list_fragment_listview);
        assertEquals(2, lessons.getCount());
        // the current lesson is the last one, whose replay is still being made
        assertEquals("回放生成中", gotoText(detail));
        // The current lesson, the second of the two, is marked by the red name colour.
        assertEquals(Color.parseColor("#FB595B"), ((TextView) lessons.getChildAt(1).findViewById(R.id.my_live_detail_list_item_name_text)).getCurrentTextColor());
        WebView page = detail.findViewById(R.id.my_live_detail_webview_fragment_webview);
        assertEquals("http://127.0.0.1:18765/page/live?roomid=503", shadowOf(page).getLastLoadedUrl());

        // Clicking an earlier lesson's row starts the one-video player with that lesson's video id
        // in the "Vid" extra.
        lessons.getChildAt(0).findViewById(R.id.my_live_detail_list_item_root).performClick();
        Intent replay = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayOneActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("a503100001", replay.getStringExtra("Vid"));
    }

    @Test
    public void theDetailJoinsAFreeLiveThenEntersItsRoomButRefusesAPaidOne() {
        logIn("13800001101", "live1101");
        // User 1101 is not in room 503's members, so the paid live refuses the join with a toast
        // and the button text stays unchanged.
        LiveDetailActivity paid = openDetail(detailOf(503));
        assertEquals("加入学习", gotoText(paid));
        paid.findViewById(R.id.live_detail_activity_start_btn).performClick();
        StandIn.await(() -> "该直播需购买后加入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入学习", gotoText(paid));

        // Logging in as another user replaces the current one; that user joins the free live 502,
        // and the second click enters its room.
        logIn("13800001102", "live1102");
        LiveDetailActivity free = openDetail(detailOf(502));
        free.findViewById(R.id.live_detail_activity_start_btn).performClick();
        StandIn.await(() -> "进入直播".equals(gotoText(free)));
        free.findViewById(R.id.live_detail_activity_start_btn).performClick();
        assertEquals("3000502", shadowOf(free).getNextStartedActivity().getStringExtra(PolyvLiveUtil.EXTRA_CHANNEL_ID));
    }

    @Test
    public void anUnknownLiveShowsTheServersMessage() {
        StandIn.withSubjects();
        // Room 599 is not in the sample, so the detail screen shows the message the server sends
        // back.
        Robolectric.buildActivity(LiveDetailActivity.class, detailOf(599)).setup();
        StandIn.await(() -> "直播不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
