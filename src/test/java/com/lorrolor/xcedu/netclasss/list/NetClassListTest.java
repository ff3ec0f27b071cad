/*
 * Robolectric tests of the class grid and the recommend list for subject 2, which is chosen before
 * each test. The grid tests wait for the first page of 20 classes. They then scroll to the end to
 * load the second page, which holds only class 21, and check that a refresh or a tag choice
 * returns the grid to a first page. The recommend test lays out its list by hand to click a row
 * and read the started detail intent. The last test runs with the server down and restores it in
 * finally.
 */
package com.lorrolor.xcedu.netclasss.list;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The class list (by subject, paged, filtered by tag) and the recommend list. */
@RunWith(RobolectricTestRunner.class)
public class NetClassListTest {

    @Before
    public void subjectEconomicLaw() {
        StandIn.withSubjects().changeSubject(2, "经济法");
    }

    private static RecyclerView.Adapter<?> adapterOf(RecyclerView list) {
        // Returns the adapter with a wildcard type; callers cast it to the concrete adapter once
        // the awaited instanceof check has passed.
        return list.getAdapter();
    }

    @Test
    public void listsTheSubjectsClassesPageByPageAndRefreshes() {
        NetClassBaseListActivity activity = Robolectric.buildActivity(NetClassBaseListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.net_class_base_list_activity_gridview);
        // The instanceof check lets the cast below succeed; the count of 20 is one full first
        // page.
        StandIn.await(() -> grid.getAdapter() instanceof NetClassBaseListAdapter && grid.getAdapter().getItemCount() == 20);
        NetClassBaseListAdapter adapter = (NetClassBaseListAdapter) adapterOf(grid);
        assertEquals("经济法精讲班", adapter.getDatas().get(0).getProductname());

        // scrolling to the end loads the second page, the last of the 21 classes
        grid.scrollBy(0, 100_000);
        StandIn.await(() -> adapter.getItemCount() == 21);
        assertEquals(221, adapter.getDatas().get(20).getProductid());

        // a pull-down starts again from the first page
        ((com.andview.refreshview.XRefreshView) activity.findViewById(R.id.net_class_base_list_activity_refresh)).startRefresh();
        StandIn.await(() -> adapter.getItemCount() == 20);
    }

    @Test
    public void aTagShowsOnlyItsClassesFromTheFirstPage() {
        NetClassBaseListActivity activity = Robolectric.buildActivity(NetClassBaseListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.net_class_base_list_activity_gridview);
        StandIn.await(() -> grid.getAdapter() instanceof NetClassBaseListAdapter && grid.getAdapter().getItemCount() == 20);
        // The second page is loaded first, so the count of 10 below shows that the tag replaced
        // the list with its own first page instead of adding to the 21 rows already there.
        grid.scrollBy(0, 100_000);
        StandIn.await(() -> grid.getAdapter().getItemCount() == 21);
        click(activity.findViewById(R.id.net_class_base_list_activity_select_btn));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The tag buttons are looked up by view id inside the pop-up; the button with id 2 carries
        // the tag checked on the next line.
        RadioButton sprint = popup.findViewById(2);
        assertEquals("冲刺", sprint.getText().toString());
        click(sprint);
        NetClassBaseListAdapter adapter = (NetClassBaseListAdapter) adapterOf(grid);
        StandIn.await(() -> adapter.getItemCount() == 10);
        assertEquals("经济法冲刺班", adapter.getDatas().get(0).getProductname());
    }

    @Test
    public void recommendListOpensAClassDetail() {
        NetClassRecommendListActivity activity = Robolectric.buildActivity(NetClassRecommendListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.net_class_recommend_list_activity_recycler);
        StandIn.await(() -> list.getAdapter() instanceof NetClassRecommendListAdapter && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at an exact 480 by 800 so that row 0 exists as a child
        // to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("经济法全程班", ((TextView) row.findViewById(R.id.net_class_recommend_list_item_title_text)).getText().toString());
        assertEquals("88人已学习", ((TextView) row.findViewById(R.id.net_class_recommend_list_item_num_text)).getText().toString());
        click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its class id, 250, in the "classid" extra the detail screen reads.
        assertEquals(250, next.getIntExtra("classid", 0));
    }

    @Test
    public void aServerErrorIsShownAndTheListStaysEmpty() {
        StandIn.server().setDown(true);
        try {
            NetClassRecommendListActivity activity = Robolectric.buildActivity(NetClassRecommendListActivity.class).setup().get();
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView list = activity.findViewById(R.id.net_class_recommend_list_activity_recycler);
            // The check passes when the list is empty or has never received the recommend adapter,
            // which covers both ways of showing nothing.
            assertTrue(list.getAdapter().getItemCount() == 0 || !(list.getAdapter() instanceof NetClassRecommendListAdapter));
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
