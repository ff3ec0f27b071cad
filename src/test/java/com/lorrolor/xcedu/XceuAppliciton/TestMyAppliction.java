package com.lorrolor.xcedu.XceuAppliciton;

import com.lorrolor.xcedu.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's Application for the tests (robolectric.properties names it): after each test it waits
 * for the replies still on their way, so that they reach this test's looper and not the next one's,
 * and lets the screens it left behind go with their event bus, as a new process would.
 */
public class TestMyAppliction extends MyAppliction implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Settling comes first: replies still in flight must reach this test's looper while the
        // old bus still exists.
        StandIn.settle();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // The next EventBus.getDefault() builds a new bus, so subscribers left registered by
            // this test's screens receive no later events.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
