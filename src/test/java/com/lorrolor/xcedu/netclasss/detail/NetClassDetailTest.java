/*
 * Robolectric tests of the class detail screen, opened with a classid extra, against the StandIn
 * server. Before each test, sticky EventBus events are cleared and subject 2 is chosen; after each
 * test, the user is cleared. Each test treats the price text appearing as the sign that the class
 * reply has arrived, then clicks to open pop-up windows and reads their content through the
 * application's latest pop-up. The gift test fetches the page loaded in the WebView over HTTP and
 * calls the script bridge by hand.
 */
package com.lorrolor.xcedu.netclasss.detail;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.NetClassTests;
import com.lorrolor.xcedu.router.webview.JavaMethod;
import com.lorrolor.xcedu.ui.net.NetBuyActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A class detail: price, try-see catalogue, gifts, and a group class's group list. */
@RunWith(RobolectricTestRunner.class)
public class NetClassDetailTest {

    @Before
    public void subject() {
        // A sticky event kept from an earlier test would be delivered again when this test's
        // screen registers, so it is removed first.
        EventBus.getDefault().removeAllStickyEvents();
        StandIn.withSubjects().changeSubject(2, "经济法");
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static NetClassDetailActivity open(int classid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetClassDetailActivity.class);
        intent.putExtra("classid", classid);
        // The title extra is empty, so the title the first test checks can only come from the
        // class reply.
        intent.putExtra("title", "");
        return Robolectric.buildActivity(NetClassDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The pop-up's RecyclerView is measured at 480 wide and at most 800 high and then laid out
        // by hand, so that its rows exist as children for getChildCount and clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    /** The group reply follows the class reply; the screen keeps whether it came. */
    private static boolean groupsLoaded(NetClassDetailActivity activity) {
        try {
            // The screen keeps the group reply's arrival in the private isLoadSuccess flag, read
            // here by reflection; any reflective failure fails the test.
            java.lang.reflect.Field f = NetClassDetailActivity.class.getDeclaredField("isLoadSuccess");
            f.setAccessible(true);
            return f.getBoolean(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsTheClassItsTrySeeCatalogueAndGifts() throws Exception {
        NetClassDetailActivity activity = open(201);
        TextView price = activity.findViewById(R.id.net_class_detail_activity_price);
        // The price text is the signal that the class reply has been applied.
        StandIn.await(() -> "199.00".equals(price.getText().toString()));
        assertEquals("经济法精讲班", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.net_class_detail_activity_trysee_img).getVisibility());

        // the catalogue tab offers the class's video sets; picking one loads its try-see list
        click(activity.findViewById(R.id.net_class_detail_activity_list_btn_layout));
        // Clicking the catalogue tab opens a pop-up listing the class's two video sets; picking
        // the first one loads its try-see chapters into the catalogue list.
        RecyclerView sets = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.net_class_list_popwindow_recycler));
        assertEquals(2, sets.getChildCount());
        click(sets.getChildAt(0));
        RecyclerView catalogue = activity.findViewById(R.id.net_class_detail_activity_catalogue_recycler);
        StandIn.await(() -> catalogue.getAdapter().getItemCount() == 2);
        assertEquals("经济法精讲班", ((TextView) activity.findViewById(R.id.net_class_detail_activity_catalogue_text)).getText().toString());
        assertEquals("第一章 总论", ((NetClassTrySeeParentAdapter) catalogue.getAdapter()).getDatas().get(0).getChaptername());

        // the description page's gift link calls the app's script bridge, which shows the gifts
        WebView web = activity.findViewById(R.id.net_class_detail_activity_scroll_webview);
        // The shadow WebView runs no page script, so the test downloads the loaded URL with a
        // synchronous OkHttp call and looks for the gift link in the HTML.
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        // A non-greedy group captures the quoted argument of the first android.mobileclick call in
        // the page.
        Matcher link = Pattern.compile("android\\.mobileclick\\('(.*?)'\\)").matcher(page);
        assertTrue(page, link.find());
        ((JavaMethod) shadowOf(web).getJavascriptInterface(JavaMethod.NATIVE_METHOD)).mobileclick(link.group(1).replace("&quot;", "\""));
        // The bridge's work reaches the UI through the main looper, so it is drained before the
        // gift pop-up is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.net_class_gifts_popwindow_recycler);
        assertEquals(2, gifts.getAdapter().getItemCount());
    }

    @Test
    public void aGroupClassBuysTheClassChosenInItsGroups() {
        NetClassTests.login("13800001901", "nc1901");
        NetClassDetailActivity activity = open(250);
        TextView price = activity.findViewById(R.id.net_class_detail_activity_price);
        StandIn.await(() -> "269.00".equals(price.getText().toString()));
        // The group reply follows the class reply, so the buy click waits for it; an earlier click
        // would find no groups to show.
        StandIn.await(() -> groupsLoaded(activity));
        click(activity.findViewById(R.id.btn_net_infom_go_buy));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RadioGroup groups = sheet.findViewById(R.id.net_class_froup_list_popwindow_class_group);
        assertEquals("单科", ((RadioButton) groups.getChildAt(1)).getText().toString());
        // Picking the second group, whose label the line above checks, leaves a single course,
        // whose title and then buy button are used.
        click(groups.getChildAt(1));
        RadioGroup courses = sheet.findViewById(R.id.net_class_froup_list_popwindow_course_group);
        assertEquals(1, courses.getChildCount());
        assertEquals("考前冲刺", ((TextView) sheet.findViewById(R.id.net_class_froup_list_popwindow_title_text)).getText().toString());
        click(sheet.findViewById(R.id.net_class_froup_list_popwindow_buy_btn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetBuyActivity.class.getName(), next.getComponent().getClassName());
        // The buy screen receives the chosen course's product 202 and its price of 99, not class
        // 250's price of 269.
        assertEquals(202, next.getIntExtra("productid", 0));
        assertEquals(99.0, next.getDoubleExtra("price", 0), 0.001);
    }

    @Test
    public void aClassNoLongerOfferedClosesThePage() {
        // Class 999 is not on offer, so the screen shows the server's message and finishes itself.
        NetClassDetailActivity activity = open(999);
        StandIn.await(() -> "产品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }
}
