/*
 * Robolectric tests of MyNetClassActivity run against the StandIn server: each test logs in or
 * prepares subjects, builds the activity, then polls its views with StandIn.await because the
 * screen loads its data asynchronously. Two pieces of state are shared across tests in the same
 * JVM. Sticky events on the default EventBus are cleared before each test, and the UserCenter user
 * is cleared after each one. The buy-button test registers this object on the bus only around one
 * click, so onTab records just the tab event that click posts.
 */
package com.lorrolor.xcedu.netclasss.my;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.netclasss.NetClassTests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "My classes": the bought classes' video sets by year and tag. */
@RunWith(RobolectricTestRunner.class)
public class MyNetClassTest {

    /**
     * Null until onTab runs; it keeps only the last RefreshTabBarEvent delivered while this object
     * was registered.
     */
    private RefreshTabBarEvent tabEvent;

    /**
     * EventBus finds this method through the annotation once register(this) is called, and
     * delivers each matching post to it.
     */
    @Subscribe
    public void onTab(RefreshTabBarEvent event) {
        tabEvent = event;
    }

    @Before
    public void noStickyEvents() {
        // a subject chosen elsewhere in this JVM would reach the screen as a sticky event
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Runs after every test, so the next test starts logged out;
     * withoutALoginTheNetworkErrorPageShows depends on this.
     */
    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * Measures at exactly 480 px wide and at most 800 px tall, then lays out at the measured
     * height. Until a RecyclerView is laid out it has no child views, so getChildCount and
     * getChildAt would find nothing.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** Opens the year list (newest first) and picks the row. */
    private static void pickYear(MyNetClassActivity activity, int row) {
        // Tapping the year layout opens a popup window; its content view holds the year list.
        click(activity.findViewById(R.id.my_net_class_activity_select_year_layout));
        RecyclerView years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.my_net_class_year_list_recycler);
        layOut(years);
        // The user's classes span two years, so the list has two rows: row 0 is 2026 and row 1 is
        // 2025, as the later assertions check.
        assertEquals(2, years.getChildCount());
        click(years.getChildAt(row));
    }

    @Test
    public void listsTheBoughtClassesOfTheChosenYear() {
        NetClassTests.login("13800001902", "nc1902");
        StandIn.pay(1902, "N1902-0");
        // setup() takes the activity through create, start and resume, which starts the class and
        // year requests.
        MyNetClassActivity activity = Robolectric.buildActivity(MyNetClassActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_net_class_activity_recycler);
        // the year shown first is the one last chosen in this subject, else the newest
        StandIn.await(() -> list.getAdapter() instanceof NetClassListAdapter && list.getAdapter().getItemCount() > 0);
        // Before a tag is chosen, the course-name header shows the label for all classes.
        assertEquals("全部课程", ((TextView) activity.findViewById(R.id.my_net_class_activity_course_name_text)).getText().toString());
        // This adapter is kept and polled after each year change, so the waits below assume the
        // screen refills this same adapter rather than installing a new one.
        NetClassListAdapter adapter = (NetClassListAdapter) list.getAdapter();

        pickYear(activity, 0);
        // Picking row 0 (2026) reloads the list with two classes; the wait also checks the first
        // name, because a count of 2 alone could still come from the earlier list.
        StandIn.await(() -> adapter.getItemCount() == 2 && "经济法精讲班".equals(adapter.getDatas().get(0).getName()));
        assertEquals("2026", ((TextView) activity.findViewById(R.id.my_net_class_activity_select_year_text)).getText().toString());
        assertEquals("1.2 法律关系", adapter.getDatas().get(0).getLastview().getVideoname());

        pickYear(activity, 1);
        StandIn.await(() -> adapter.getItemCount() == 1 && "经济法冲刺串讲".equals(adapter.getDatas().get(0).getName()));
        assertEquals("2025", ((TextView) activity.findViewById(R.id.my_net_class_activity_select_year_text)).getText().toString());
    }

    @Test
    public void withoutClassesInTheSubjectItOffersToBuyOne() {
        // the user's classes are all of subject 2; a push opens the screen on subject 1
        NetClassTests.login("13800001902", "nc1902");
        // The order paid here holds classes of subject 2 only, so the list for subject 1 comes
        // back empty.
        StandIn.pay(1902, "N1902-0");
        // The extra "mSubjectId" set to 1 opens the screen on subject 1, the way a push does.
        MyNetClassActivity activity = Robolectric.buildActivity(MyNetClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNetClassActivity.class).putExtra("mSubjectId", 1)).setup().get();
        TextView status = activity.findViewById(R.id.my_net_class_activity_status_text);
        StandIn.await(() -> "暂无网课".equals(status.getText().toString()));
        // the header names the subject whose classes are listed
        assertEquals("会计基础", ((TextView) activity.findViewById(R.id.my_net_class_activity_select_subject_name_text)).getText().toString());
        View buy = activity.findViewById(R.id.my_net_class_activity_buy_btn);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // Registering only around the click means tabEvent can only come from the buy button.
        // Unregistering afterwards keeps this object off the default bus for later tests.
        EventBus.getDefault().register(this);
        click(buy);
        EventBus.getDefault().unregister(this);
        // The buy button posts a tab change to position 1 and finishes the screen.
        assertEquals(1, tabEvent.getPosition());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALoginTheNetworkErrorPageShows() {
        // Only the subject data is prepared and nobody is logged in, so the class request fails
        // and the screen falls back to its error text and empty layout.
        StandIn.withSubjects();
        MyNetClassActivity activity = Robolectric.buildActivity(MyNetClassActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.my_net_class_activity_status_text);
        StandIn.await(() -> "网络异常，请刷新重试！".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_net_class_activity_empty_layout).getVisibility());
    }
}
