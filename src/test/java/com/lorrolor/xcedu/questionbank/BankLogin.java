package com.lorrolor.xcedu.questionbank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.netclasss.NetClassTests;

/** Test helper: drags, subject 经济法, and a question bank sample user logged in through the app's password login. */
public final class BankLogin {

    private BankLogin() {
    }

    /** A finger drag on the view, down (dy > 0) or up, from its middle. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Fixed start at x 100, y 400. DOWN is at 400, both MOVEs at 400 + dy/2, and UP at 400
            // + dy. For example, dy 200 gives 400, 500, 500, 600.
            float y = 400 + (action == MotionEvent.ACTION_DOWN ? 0 : action == MotionEvent.ACTION_UP ? dy : dy / 2);
            MotionEvent event = MotionEvent.obtain(t, t, action, 100, y, 0);
            view.dispatchTouchEvent(event);
            // recycle returns the event to the pool, so it must not be used afterwards.
            event.recycle();
        }
        // Runs any work the drag posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MyAppliction subject(int id, String name) {
        MyAppliction app = StandIn.withSubjects();
        app.changeSubject(id, name);
        return app;
    }

    public static MyAppliction as(String phone) {
        // Every question bank user shares this password.
        return NetClassTests.login(phone, "bank1234");
    }
}
