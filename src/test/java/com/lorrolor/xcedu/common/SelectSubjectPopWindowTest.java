/*
 * Checks the subject picker pop-up for a logged-in user. It opens the picker over the home tab bar
 * and reads the radio buttons it lists, then taps the third one. The tap must reach three places:
 * the event posted on the default bus, the application's default subject, and the subject stored
 * for user 1002 on the StandIn server.
 */
package com.lorrolor.xcedu.common;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.event.SelectSubjectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectSubjectPopWindowTest {

    /**
     * Filled by onSelect, but only while this test object is registered on the default bus, which
     * is just around the tap.
     */
    private final List<SelectSubjectEvent> events = new ArrayList<>();

    @Subscribe
    public void onSelect(SelectSubjectEvent event) {
        events.add(event);
    }

    @After
    public void logOut() {
        // The logged-in user is shared state, so it is cleared after each test to let the next one
        // start logged out.
        UserCenter.instance().setUserInfo(null);
    }

    @Test
    public void listsTheSubjectsAndSavesTheChoice() {
        MyAppliction app = VideoSupport.logIn("13800000002", "abc98765");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SelectSubjectPopWindow picker = new SelectSubjectPopWindow(home);
        picker.showPopUpWindow(home.findViewById(R.id.home_activity_tab_bar));
        RadioGroup group = picker.contentView.findViewById(R.id.select_subject_pop_radioGroup);
        assertEquals(3, group.getChildCount());
        assertEquals("税法", ((RadioButton) group.getChildAt(2)).getText().toString());

        // Registering only for the tap keeps the list to the one event the tap posts, so index 0
        // is that event.
        EventBus.getDefault().register(this);
        group.getChildAt(2).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(2, events.get(0).getType());
        assertEquals(3, events.get(0).getSubId());
        assertEquals(3, app.getSubjectDefultId());
        // The server gets the choice through a request that finishes later, so the test polls
        // until user 1002's record has a subjectid before reading it.
        StandIn.await(() -> StandIn.server().store.userById(1002).has("subjectid"));
        assertEquals(3, StandIn.server().store.userById(1002).get("subjectid").getAsInt());
    }
}
