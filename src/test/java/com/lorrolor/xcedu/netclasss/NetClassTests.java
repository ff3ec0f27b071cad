package com.lorrolor.xcedu.netclasss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Test helpers: a sample user's login (subject 经济法), and a user's tap. */
public final class NetClassTests {

    private NetClassTests() {
    }

    /**
     * A tap some time after the last one: ButterKnife's guard against double taps is open again
     * (it reopens on the main looper, which a test may have left), and the looper runs after it.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MyAppliction login(String phone, String password) {
        StandIn.withSubjects().changeSubject(2, "经济法");
        return VideoSupport.logIn(phone, password);
    }
}
