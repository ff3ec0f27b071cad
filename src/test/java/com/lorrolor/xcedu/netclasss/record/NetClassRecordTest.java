/*
 * Checks NetClassRecordActivity's list of watch records. A logged-in sample user gets two records
 * in the list view, newest first, and with no login the server's refusal shows as a toast; logOut
 * clears the user after each test.
 */
package com.lorrolor.xcedu.netclasss.record;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.home.CourseListItemBean;
import com.lorrolor.xcedu.netclasss.NetClassTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's watch records, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NetClassRecordTest {

    @After
    public void logOut() {
        // Without this, the first test's login would carry into the second, which needs no user.
        UserCenter.instance().setUserInfo(null);
    }

    @Test
    public void listsTheUsersRecordsNewestFirst() {
        NetClassTests.login("13800000001", "pass1234");
        NetClassRecordActivity activity = Robolectric.buildActivity(NetClassRecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.netclass_record_activity_listview);
        // Waits until the adapter holds this user's two records.
        StandIn.await(() -> list.getAdapter().getCount() == 2);
        CourseListItemBean first = (CourseListItemBean) list.getAdapter().getItem(0);
        assertEquals("经济法精讲班", first.getVideosetname());
        // The first item's class name and the second item's date together check the order.
        assertEquals("2026-11-28", ((CourseListItemBean) list.getAdapter().getItem(1)).getDate());
    }

    @Test
    public void withoutALoginTheServersRefusalIsShown() {
        StandIn.withSubjects();
        Robolectric.buildActivity(NetClassRecordActivity.class).setup();
        StandIn.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
