/*
 * Covers the "me" tab of HomeActivity and the three lists it links to. Each test logs a sample
 * user in through VideoSupport, or clears the user. Screens are opened through open(), which keeps
 * their controllers so close() can pause, stop and destroy them and then log the user out. meTab
 * loads the subject configuration, builds HomeActivity and taps the tab. The checks cover the
 * fields the tab shows, the screen each entry starts, the login prompt for a logged-out user, the
 * toast when the server is down, changing the intended subjects, and the live, class and
 * question-bank lists.
 */
package com.lorrolor.xcedu.index.center;

import static com.lorrolor.xcedu.VideoSupport.logIn;
import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    /**
     * Controllers of every activity opened in the current test, in opening order, so close() can
     * tear each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Each screen is taken through pause, stop and destroy, so no activity from this test is
        // left running when the next one starts.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * setup() runs the activity up to resumed and visible. A null intent gives Robolectric's
     * default launch intent for the class.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private HomeActivity meTab() {
        // The subject configuration is loaded before HomeActivity is built, so the activity finds
        // it when it starts.
        StandIn.withSubjects();
        HomeActivity home = open(HomeActivity.class, null);
        // VideoSupport.click moves the clock on by just over a second before tapping, so taps made
        // one right after another are not dropped as double taps.
        click(home.findViewById(R.id.home_activity_tab_mine));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeTabShowsTheLoggedInUserAndEachEntryOpensItsScreen() {
        logIn("13800001401", "center1401");
        HomeActivity home = meTab();
        View root = home.getWindow().getDecorView();
        // The user name is filled in from a server reply, so the test waits for it before reading
        // the other fields.
        StandIn.await(() -> text(root, R.id.my_center_fragment_user_name).equals("个人中心"));
        // The phone number must appear with its middle four digits masked.
        assertEquals("138****1401", text(root, R.id.my_center_fragment_user_phone));
        assertEquals("经济法", text(root, R.id.my_center_fragment_yibao_text));
        assertEquals("经济法、税法", text(root, R.id.my_center_fragment_yixiang_text));
        assertEquals("李老师", text(root, R.id.my_center_fragment_teacher_text));
        // Each row pairs an entry's view id with the class name of the screen it must start,
        // written relative to the app package.
        Object[][] entries = {
                {R.id.my_center_fragment_edit_btn, "ui.me.PersionActivity"},
                {R.id.my_center_fragment_order_layout, "ui.me.MyOrderActivity"},
                {R.id.my_center_fragment_addvaluer_layout, "ui.me.AddVauleActivity"},
                {R.id.my_center_fragment_genuine_layout, "ui.me.GenuineActivity"},
                {R.id.my_center_fragment_feedback_layout, "ui.me.FeedBackActivity"},
                {R.id.my_center_fragment_setting_layout, "ui.me.SettingActivity"},
                {R.id.my_center_fragment_mylive_layout, "index.center.MyCenterLiveActivity"},
                {R.id.my_center_fragment_mynetclass_layout, "index.center.MyCenterNetClassListActivity"},
                {R.id.my_center_fragment_question_layout, "index.center.MyCenterQuestionListActivity"},
                {R.id.my_center_fragment_down_layout, "ui.net.NetBookDownActivity"},
                {R.id.my_center_fragment_msg_layout, "message.MessageActivity"}};
        for (Object[] entry : entries) {
            click(root.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent from the shadow's queue, so each turn of
            // the loop sees only the screen its own click started.
            Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
            assertEquals("com.lorrolor.xcedu." + entry[1], next.getComponent().getClassName());
        }
        // This entry opens a popup rather than a screen.
        click(root.findViewById(R.id.my_center_fragment_yibao_layout));
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        // Clears any user left logged in, so the tab sees nobody.
        UserCenter.instance().setUserInfo(null);
        HomeActivity home = meTab();
        click(home.findViewById(R.id.my_center_fragment_order_layout));
        String next = shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName();
        // Either login screen passes; if neither is started, the class that was started is the
        // failure message.
        assertTrue(next, next.endsWith("AuthCodeLoginActivity") || next.endsWith("AuthPageActivity"));
    }

    @Test
    public void anUnreachableServerIsShownOnTheMeTab() {
        logIn("13800001401", "center1401");
        // The server fails requests while it is down; the finally block brings it back up so later
        // tests are unaffected.
        StandIn.server().setDown(true);
        try {
            meTab();
            StandIn.await(() -> "服务器维护中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            StandIn.server().setDown(false);
        }
    }

    @Test
    public void changesTheSubjectsOfStudy() {
        logIn("13800001404", "center1404");
        HomeActivity home = meTab();
        View root = home.getWindow().getDecorView();
        // Waits for this user's name, so the tab has loaded before the subject popup is opened.
        StandIn.await(() -> text(root, R.id.my_center_fragment_user_name).equals("兑换学员"));
        click(root.findViewById(R.id.my_center_fragment_yixiang_layout));
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.my_center_yixiang_pop_list);
        // Running the main looper lets the ListView lay out its rows, without which getChildAt
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();
        View taxRow = list.getChildAt(2);
        // The tap goes to the row's root view, and the confirm button below sends the choice.
        click(taxRow.findViewById(R.id.my_center_yixiang_popup_window_item_root));
        click(popup.getContentView().findViewById(R.id.my_center_yixiang_pop_btn));
        // The tab text and the stored intended subjects must both change to the single chosen
        // subject, 3.
        StandIn.await(() -> text(root, R.id.my_center_fragment_yixiang_text).equals("税法"));
        assertEquals("[3]", StandIn.server().store.userById(1404).get("intentsubjects").toString());
    }

    @Test
    public void listsMyLivesClassesAndQuestionBanks() {
        logIn("13800000001", "pass1234");
        MyCenterLiveActivity lives = open(MyCenterLiveActivity.class, null);
        ListView liveList = lives.findViewById(R.id.my_center_live_list_activity_listview);
        StandIn.await(() -> liveList.getAdapter().getCount() == 1);
        assertEquals("经济法直播精讲", ((com.lorrolor.xcedu.data.response.live.MyLiveDetailItemBean) liveList.getAdapter().getItem(0)).getTitle());

        // A second user is logged in on subject 2, and two pay calls are made for that user. The
        // class list is then expected to hold one item and the bank list two.
        logIn("13800001401", "center1401").changeSubject(2, "经济法");
        StandIn.pay(1401, "N1401-1");
        StandIn.pay(1401, "Q1401-1");
        MyCenterNetClassListActivity classes = open(MyCenterNetClassListActivity.class, null);
        RecyclerView classList = classes.findViewById(R.id.my_center_net_class_list_activity_recycler);
        StandIn.await(() -> classList.getAdapter().getItemCount() == 1);
        MyCenterQuestionListActivity banks = open(MyCenterQuestionListActivity.class, null);
        RecyclerView bankList = banks.findViewById(R.id.my_center_question_list_activity_recycler);
        StandIn.await(() -> bankList.getAdapter().getItemCount() == 2);
        assertEquals("经济法", text(banks.getWindow().getDecorView(), R.id.my_center_question_list_activity_subject_name_text));
        // The RecyclerViews lay out their rows only when the main looper runs, so it is idled
        // before children are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("经济法冲刺班", text(classList.getChildAt(0), R.id.my_center_netclass_list_item_title_text));
        assertEquals("到期时间：2027-05-26", text(bankList.getChildAt(1), R.id.my_center_question_list_item_date_text));
    }
}
