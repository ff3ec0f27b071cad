/*
 * Tests the home tab of HomeActivity against the StandIn server. It checks the sections shown for
 * a subject and after a switch made through the picker's event, and the screen each menu entry,
 * "more" link, banner ad and class card starts. It also checks the service button's dial intent,
 * the placeholders shown when requests fail, and a banner reply without data. loginWithPractice
 * logs the home user in on subject 2 and adds one answered practice record if the user has none.
 * home loads the subjects, builds HomeActivity and records its controller in the caller's list.
 * close() brings the server back up, destroys those screens and logs out.
 */
package com.lorrolor.xcedu.index.home;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.mylive.list.MyLiveListActivity;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.netclasss.list.NetClassBaseListActivity;
import com.lorrolor.xcedu.netclasss.my.MyNetClassActivity;
import com.lorrolor.xcedu.netclasss.record.NetClassRecordActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;
import com.lorrolor.xcedu.store.home.StoreActivity;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.server.BankEndpoints;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        // The server comes back up first, since aFailedRequestShowsThePlaceholders sets it down
        // and leaves restoring it to close().
        StandIn.server().setDown(false);
        for (ActivityController<HomeActivity> c : opened) c.pause().stop().destroy();
        UserCenter.instance().setUserInfo(null);
    }

    /** The home user, logged in, who practised one question of a chapter of 经济法 (subject 2). */
    static void loginWithPractice() {
        VideoSupport.logIn("13800001501", "home1501").changeSubject(2, "经济法");
        // The check and the insert run together while holding the store's monitor.
        synchronized (StandIn.server().store) {
            // The record is added only while user 1501 has none, so repeated calls across tests
            // keep exactly one, and the done count below stays 1.
            if (StandIn.server().store.userList("bankrecords", 1501).size() == 0) {
                // A single record on subject 2 is created under the section title checked below
                // and answered once with "A". The expected count is 1 and the rate 100%.
                BankEndpoints.answer(StandIn.server().store, 1501, BankEndpoints.newRecord(StandIn.server().store, 1501, 2, 21, 1, 201, "第一节 法律关系", 2), 2001, "A", 1);
            }
        }
    }

    static HomeActivity home(List<ActivityController<HomeActivity>> opened) {
        StandIn.withSubjects();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    private static boolean shown(HomeActivity home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The started screen's class, after the click. */
    private static Intent opens(HomeActivity home, View view) {
        click(view);
        // Some screens start only after a reply, so the test polls with peek, which leaves the
        // queue as it is, then takes the intent with get, which removes it so the next call sees
        // only its own.
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(HomeActivity home, int id, Class<?> screen) {
        assertEquals(screen.getName(), opens(home, home.findViewById(id)).getComponent().getClassName());
    }

    @Test
    public void showsEverySectionOfTheSubjectAndFollowsThePicker() {
        loginWithPractice();
        HomeActivity home = home(opened);
        // All six sections fill from separate replies, so the test waits until every one of them
        // shows.
        StandIn.await(() -> shown(home, R.id.home_fragment_menu_content_layout) && shown(home, R.id.home_fragment_banner)
                && shown(home, R.id.home_fragment_live_content_layout) && shown(home, R.id.home_fragment_network_content_layout)
                && shown(home, R.id.home_fragment_question_content_layout) && shown(home, R.id.home_fragment_class_content_layout));
        assertEquals("经济法", text(home, R.id.home_fragment_bar_select_subject_name_text));
        assertEquals("题库每日一练我的网课商城", text(home, R.id.home_fragment_menu_one_title) + text(home, R.id.home_fragment_menu_two_title)
                + text(home, R.id.home_fragment_menu_three_title) + text(home, R.id.home_fragment_menu_four_title));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.home_fragment_live_listview)).getAdapter().getItemCount());
        ViewPager cards = home.findViewById(R.id.home_fragment_network_viewpager);
        // The card pager's adapter must report 2 * 1000 for the sample.
        assertEquals(2 * 1000, cards.getAdapter().getCount());
        assertEquals("第一节 法律关系", text(home, R.id.home_fragment_question_coursename_text));
        // One answered question of the seeded record: a done count of 1 and a rate of 100%.
        assertEquals("1", text(home, R.id.home_fragment_question_finsh_text));
        assertEquals("100%", text(home, R.id.home_fragment_question_rate_text));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.home_fragment_class_recycler)).getAdapter().getItemCount());

        // the picker's 会计基础: two menu entries, one live, no recommended class, no practice there
        MyAppliction.getInstance().changeSubject(1, "会计基础");
        EventBus.getDefault().post(new SelectSubjectEvent(2, 1, "会计基础"));
        // The switch reloads asynchronously, so the test waits for the hidden sections and for the
        // live list to hold one item.
        StandIn.await(() -> !shown(home, R.id.home_fragment_menu_three_layout) && !shown(home, R.id.home_fragment_network_content_layout)
                && !shown(home, R.id.home_fragment_question_content_layout)
                && ((RecyclerView) home.findViewById(R.id.home_fragment_live_listview)).getAdapter().getItemCount() == 1);
        assertEquals("会计基础", text(home, R.id.home_fragment_bar_select_subject_name_text));
        // With two entries, only the first two menu titles are concatenated and checked.
        assertEquals("题库商城", text(home, R.id.home_fragment_menu_one_title) + text(home, R.id.home_fragment_menu_two_title));
        // The sections left without content are hidden along with their placeholders, not replaced
        // by them.
        assertTrue(!shown(home, R.id.home_fragment_question_normal_img) && !shown(home, R.id.home_fragment_network_normal_layout));
    }

    @Test
    public void eachEntryMoreBannerAndCardOpensItsScreen() {
        loginWithPractice();
        HomeActivity home = home(opened);
        StandIn.await(() -> shown(home, R.id.home_fragment_menu_content_layout) && shown(home, R.id.home_fragment_network_content_layout)
                && shown(home, R.id.home_fragment_banner));
        // Each assertOpens clicks and takes the next started intent, so these must run in order
        // after the sections have loaded.
        assertOpens(home, R.id.home_fragment_menu_one_layout, QuestionBankIndexActivity.class);
        assertOpens(home, R.id.home_fragment_menu_two_layout, EveryDayActivity.class);
        assertOpens(home, R.id.home_fragment_menu_three_layout, MyNetClassActivity.class);
        assertOpens(home, R.id.home_fragment_menu_four_layout, StoreActivity.class);
        assertOpens(home, R.id.home_fragment_live_more, MyLiveListActivity.class);
        assertOpens(home, R.id.home_fragment_question_more, QuestionBankIndexActivity.class);
        assertOpens(home, R.id.home_fragment_class_more, NetClassRecordActivity.class);
        assertOpens(home, R.id.home_fragment_class_btn, MyNetClassActivity.class);

        // the banner's first ad routes to its class, the second is a web page
        ViewGroup pages = (ViewGroup) ((Banner) home.findViewById(R.id.home_fragment_banner)).getChildAt(0);
        // The first ad's intent carries the class id as an int extra, and 0 is the default if it
        // is missing.
        assertEquals(201, opens(home, pages.getChildAt(0)).getIntExtra("classid", 0));
        ((ViewPager) pages).setCurrentItem(1, false);
        // The second page's view may not exist until the pager moves to it, so the test waits for
        // a second child.
        StandIn.await(() -> pages.getChildCount() > 1);
        Intent web = opens(home, pages.getChildAt(1));
        assertEquals(AgreementActivity.class.getName(), web.getComponent().getClassName());

        // a recommended class's card opens that class
        ViewGroup cards = home.findViewById(R.id.home_fragment_network_viewpager);
        View card = cards.getChildAt(0);
        // The card's title is read before the click, and the detail screen must receive the same
        // text as its "title" extra.
        String name = ((TextView) card.findViewById(R.id.home_fragment_network_card_title)).getText().toString();
        Intent detail = opens(home, card);
        assertEquals(NetClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(name, detail.getStringExtra("title"));

        // "more" of the classes is the net-class tab: the class list
        assertOpens(home, R.id.home_fragment_network_more, NetClassBaseListActivity.class);
    }

    @Test
    public void theServiceButtonDialsTheNumberOfTheSettings() {
        // No user logs in here, so the dial button works without a login.
        HomeActivity home = home(opened);
        Intent dial = opens(home, home.findViewById(R.id.home_fragment_bar_service_btn));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI.
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());
    }

    @Test
    public void aFailedRequestShowsThePlaceholders() {
        StandIn.withSubjects();
        // With the server down, every home request fails; close() brings it back up.
        StandIn.server().setDown(true);
        HomeActivity home = home(opened);
        StandIn.await(() -> shown(home, R.id.home_fragment_banner_normal_img) && shown(home, R.id.home_fragment_menu_normal_img)
                && shown(home, R.id.home_fragment_live_normal_layout) && shown(home, R.id.home_fragment_network_normal_layout)
                && shown(home, R.id.home_fragment_question_normal_img));
        // The real banner and menu stay hidden while their placeholders show.
        assertTrue(!shown(home, R.id.home_fragment_banner) && !shown(home, R.id.home_fragment_menu_content_layout));
    }

    @Test
    public void aBannerReplyWithoutDataHidesTheBanner() {
        // Logs nobody in and sets subject 2, so the banner loads from the sample.
        StandIn.withSubjects().changeSubject(2, "经济法");
        HomeActivity home = home(opened);
        StandIn.await(() -> shown(home, R.id.home_fragment_banner));
        // The home fragment is found by its tag, so the banner callback can be called on it
        // directly.
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home_tab_0");
        // A reply with status code 200 but no data is fed to the banner callback. Both the banner
        // and its placeholder must then be hidden.
        page.GetBannerSuccess(new Gson().fromJson("{\"status\":{\"code\":200,\"message\":\"成功\"}}", BannerResponseBean.class));
        assertTrue(!shown(home, R.id.home_fragment_banner) && !shown(home, R.id.home_fragment_banner_normal_img));
    }
}
