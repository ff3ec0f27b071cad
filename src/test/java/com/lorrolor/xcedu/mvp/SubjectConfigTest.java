/*
 * Checks that a GetSubjectListEvent posted on EventBus makes the application fetch its subject
 * configuration and leave a sticky success or failure event behind. withoutSubjects drops the
 * configuration the start loaded and every sticky event, so a wait can only be satisfied by this
 * request's result.
 */
package com.lorrolor.xcedu.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.event.GetSubjectListEvent;
import com.lorrolor.xcedu.event.GetSubjectListFailEvent;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subject configuration the application fetches when a screen asks for it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectConfigTest {

    /** The configuration the start fetched is dropped, as if it had not come. */
    private static MyAppliction withoutSubjects() {
        MyAppliction app = StandIn.withSubjects();
        app.setSubjectConfig(null);
        // Without this, a sticky success event left by the start would end the wait at once.
        EventBus.getDefault().removeAllStickyEvents();
        return app;
    }

    @Test
    public void theSubjectConfigurationIsFetchedAndKept() {
        MyAppliction app = withoutSubjects();
        EventBus.getDefault().post(new GetSubjectListEvent());
        // The sticky success event is posted once the configuration arrives, so the checks follow
        // it.
        StandIn.await(() -> EventBus.getDefault().getStickyEvent(GetSubjectListSuccessEvent.class) != null);
        assertEquals(3, app.getSubjectConfig().getData().getSubjects().size());
        // The default subject, id 2, and its name come from the fetched configuration.
        assertEquals(2, app.getSubjectDefultId());
        assertEquals("经济法", app.getSubjectDefultName());
    }

    @Test
    public void aServerThatIsDownLeavesTheFailureForTheScreens() {
        MyAppliction app = withoutSubjects();
        // The finally block brings the server back up so later tests can still reach it.
        StandIn.server().setDown(true);
        try {
            EventBus.getDefault().post(new GetSubjectListEvent());
            StandIn.await(() -> EventBus.getDefault().getStickyEvent(GetSubjectListFailEvent.class) != null);
            // After a failure, the configuration stays null.
            assertNull(app.getSubjectConfig());
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
