/*
 * Checks the TimeTools span formatters and the two singleton timers, OrderTimeUtil and MyTimeUitl,
 * which write into a TextView. Because the timers are shared instances, each test cancels its
 * timer before it ends.
 */
package com.lorrolor.xcedu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeToolsTest {

    @Test
    public void formatsSpansAsTheScreensShowThem() {
        // 3723999 ms is 3723.999 s; the fraction is dropped, leaving 1 h 2 min 3 s, and a negative
        // span clamps to all zeros.
        assertEquals("01:02:03", TimeTools.getCountTimeByLong(3723_999L));
        assertEquals("00:00:00", TimeTools.getCountTimeByLong(-5000L));
        // 3603000 ms is 1 h 0 min 3 s, and the zero minutes are left out of the text; a zero span
        // gives an empty string.
        assertEquals("1小时3秒", TimeTools.getCountTimeStringByLong(3603_000L));
        assertEquals("", TimeTools.getCountTimeStringByLong(0L));
    }

    @Test
    public void orderTimerGoesOnFromTheTimeAlreadySpent() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        OrderTimeUtil timer = OrderTimeUtil.getInstance();
        // Starting from 65 s spent shows 00:01:05 at once; after cancel the view reads zeros, and
        // idling the main looper for two seconds confirms that no later tick writes to it.
        timer.start(view, 65);
        assertEquals("00:01:05", view.getText().toString());
        assertEquals(65, timer.getTimeNubmer());
        timer.cancel();
        assertEquals("00:00:00", view.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("00:00:00", view.getText().toString());
    }

    @Test
    public void anExamTimerStartedAfterAPausedOneCountsFromItsOwnStart() throws InterruptedException {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        MyTimeUitl timer = MyTimeUitl.getInstance();
        // a paper paused (handed in), then the next paper started and resumed; the timer reads the wall clock
        timer.start(view, 180, 0, () -> { });
        timer.pause();
        // The 1.2 s sleep falls between the pause and the second start; the count read right after
        // resume may only be 0 or 1.
        Thread.sleep(1200);
        timer.start(view, 180, 0, () -> { });
        timer.resume();
        long elapsed = timer.getNubmer();
        timer.cancel();
        assertTrue(String.valueOf(elapsed), elapsed == 0 || elapsed == 1);
    }
}
