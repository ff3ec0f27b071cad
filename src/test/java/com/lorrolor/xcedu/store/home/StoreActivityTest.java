/*
 * Drives the store home screen: each test builds StoreActivity, uses StandIn.await to wait for the
 * subject pages and their lists to fill from the server, and then reads rows, tabs and the SKU
 * popup by view id. The page helper finds a subject's StoreFragment by its subjectid argument, so
 * tests address pages by subject and not by pager position. The @After hook clears the user on
 * UserCenter.instance(), which outlives each test, so a login from one test cannot carry into the
 * next.
 */
package com.lorrolor.xcedu.store.home;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * Checks every fragment the activity's manager holds against its string argument subjectid.
     * When no fragment matches, it throws an AssertionError naming the subject, so a missing page
     * fails with a readable message instead of a null.
     */
    private static StoreFragment page(StoreActivity a, String subjectid) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (subjectid.equals(f.getArguments().getString("subjectid"))) return (StoreFragment) f;
        }
        throw new AssertionError("no page for subject " + subjectid);
    }

    @Test
    public void showsTheGoodsOfEachSubjectUnderItsTab() {
        // the store opens before the subjects have arrived; their tabs come with them
        StandIn.withSubjects().setSubjectConfig(null);
        // Clearing the sticky events on the default EventBus keeps anything posted by an earlier
        // test from reaching the new activity while it starts.
        EventBus.getDefault().removeAllStickyEvents();
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The subjects are supplied only after setup. The await then needs both three fragment
        // pages and three rows in subject 1's list.
        StandIn.withSubjects();
        StandIn.await(() -> a.getSupportFragmentManager().getFragments().size() == 3
                && page(a, "1").recycler.getAdapter().getItemCount() == 3);
        StoreFragment first = page(a, "1");
        // Row 2 may not be laid out yet, so the list is scrolled to it and the test waits for its
        // view holder before reading the title, label and price.
        first.recycler.scrollToPosition(2);
        StandIn.await(() -> first.recycler.findViewHolderForAdapterPosition(2) != null);
        View row = first.recycler.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("会计基础思维导图", ((TextView) row.findViewById(R.id.store_home_item_title_text)).getText().toString());
        assertEquals("预售", ((TextView) row.findViewById(R.id.store_home_item_product_describe)).getText().toString());
        assertEquals("￥19.90", ((TextView) row.findViewById(R.id.store_home_item_price_text)).getText().toString());

        // the third subject has no goods: its page shows the empty view
        StandIn.await(() -> page(a, "3").netEmpty.getVisibility() == View.VISIBLE);

        // Tabs are found by their visible text. The match is the text view inside the tab, so its
        // parent is the view that gets clicked. Choosing the 经济法 tab moves the pager to index 1,
        // and that page then loads one row.
        ArrayList<View> tabs = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(tabs, "经济法", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        assertEquals(1, a.viewpager.getCurrentItem());
        StandIn.await(() -> page(a, "2").recycler.getAdapter().getItemCount() == 1);
    }

    @Test
    public void buyingGoodsWithoutSpecsAfterChoosingASpecOfOthersCarriesNoSpec() {
        VideoSupport.logIn("13800001203", "shop1203");
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The wait also requires the holder at position 1, because the second goods' add button is
        // clicked later without another wait.
        StandIn.await(() -> a.getSupportFragmentManager().getFragments().size() == 3
                && page(a, "1").recycler.getAdapter().getItemCount() == 3 && page(a, "1").recycler.findViewHolderForAdapterPosition(1) != null);
        RecyclerView list = page(a, "1").recycler;
        // 801: both spec groups chosen in the popup, then closed
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.store_home_item_add_btn));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup's content view is kept and used again for goods 802. The later wait on its
        // title depends on the same popup view being refilled.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView specs = popup.findViewById(R.id.store_sku_pop_listview);
        ((ViewGroup) specs.getAdapter().getView(0, null, specs).findViewById(R.id.store_sku_item_groupradio)).getChildAt(0).performClick();
        ((ViewGroup) specs.getAdapter().getView(1, null, specs).findViewById(R.id.store_sku_item_groupradio)).getChildAt(1).performClick();
        // Choosing child 0 of group 0 and child 1 of group 1 completes the spec, and the popup
        // price follows the choice to ￥88.50.
        assertEquals("￥88.50", ((TextView) popup.findViewById(R.id.store_sku_pop_price_text)).getText().toString());
        click(popup.findViewById(R.id.store_sku_pop_close_btn));
        // 802 has no specs: bought now, it carries none
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.store_home_item_add_btn));
        // The wait on this title confirms that the popup now shows goods 802 before its buy button
        // is pressed.
        TextView title = popup.findViewById(R.id.store_sku_pop_title_text);
        StandIn.await(() -> "会计基础习题册".equals(title.getText().toString()));
        click(popup.findViewById(R.id.store_sku_pop_buy_btn));
        Intent buy = shadowOf(a).getNextStartedActivity();
        // skuid 0 and a null skuinfo show that the spec chosen for 801 did not carry over into the
        // purchase of 802.
        assertEquals(0, buy.getIntExtra("skuid", -1));
        assertNull(buy.getStringExtra("skuinfo"));
    }

    @Test
    public void aServerErrorShowsItsMessageAndTheEmptyView() {
        StandIn.withSubjects();
        // With subjects present but the server set down, each page's request fails. The finally
        // block brings the server back up even when an assertion fails, so later tests still reach
        // it.
        StandIn.server().setDown(true);
        try {
            StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
            StandIn.await(() -> a.getSupportFragmentManager().getFragments().size() == 3
                    && page(a, "1").netEmpty.getVisibility() == View.VISIBLE);
            // The toast carries the server's error message, and page 1 falls back to its empty
            // view.
            assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
