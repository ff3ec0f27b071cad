/*
 * Tests what happens when a notification from the JPush service is tapped. tap() broadcasts the
 * opened-notification action with the given JSON extras to the app's own package and returns the
 * activity the receiver starts, which is HomeActivity. HomeActivity, built from that intent or
 * handed it through newIntent, starts the screen named by key: order detail, class detail or the
 * everyday exercise. An unknown key, bad JSON or missing ids lead back to home. The last test
 * checks that clearing tag and alias stops push and that setting an alias starts it again.
 */
package com.lorrolor.xcedu.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.ui.me.OrderInfomActivity;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /** The push service's broadcast of a tapped notification with these extras; returns what the receiver starts. */
    private static Intent tap(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit, so only receivers in this app get it.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling the looper lets the receiver run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aTappedPushOpensItsScreenWhetherTheAppRunsOrNot() {
        Intent start = tap("{\"key\":\"orderdetail\",\"extobj\":{\"ordernum\":\"XC2001\"}}");
        assertEquals(HomeActivity.class.getName(), start.getComponent().getClassName());
        // The first tap is handled as a fresh launch of HomeActivity with the receiver's intent.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, start).setup();
        Intent order = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OrderInfomActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("XC2001", order.getStringExtra("ordernum"));
        assertEquals("订单详情", order.getStringExtra("title"));

        // The second tap reaches the running home through onNewIntent instead of a new launch.
        controller.newIntent(tap("{\"key\":\"class\",\"extobj\":{\"classid\":7}}"));
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NetClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("classid", 0));
    }

    @Test
    public void theEverydayPushOpensTodaysExerciseOfItsSubject() {
        // Prepares the subjects before the dayexer tap, whose extras carry subject 2.
        StandIn.withSubjects();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                tap("{\"key\":\"dayexer\",\"extobj\":{\"subjectid\":2,\"couseid\":21}}")).setup().get();
        // The exercise screen is started only after setup returns, so the test waits for a queued
        // intent before taking it.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent day = shadowOf(home).getNextStartedActivity();
        assertEquals(EveryDayActivity.class.getName(), day.getComponent().getClassName());
        assertNotNull(((DayHomeBeanVo) day.getSerializableExtra("data")).getTitle());
        // couseid from the push extras arrives as the courseid extra.
        assertEquals(21, day.getIntExtra("courseid", 0));
    }

    @Test
    public void anUnknownKeyBadJsonOrMissingIdsOpenTheHome() {
        // Each case launches home from the receiver's intent and expects home to start itself
        // again.
        for (String extras : new String[]{"{\"key\":\"nothing\"}", "not json", "{\"key\":\"book\"}"}) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap(extras)).setup().get();
            assertEquals(HomeActivity.class.getName(), started(home));
        }
    }

    @Test
    public void aClearedAliasStopsPushAndTheNextLoginResumesIt() {
        Application app = RuntimeEnvironment.getApplication();
        RegisterTag tags = RegisterTag.getInstance(app);
        tags.registJG();
        // Clearing tag and alias stops push, and the check follows idling the looper.
        tags.cancleTagAndAlias();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JPushInterface.isPushStopped(app));

        // Setting alias 88 starts push again and registers that alias.
        tags.setTagAndAlias("88");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals("88", VideoSupport.pushAlias());
    }
}
