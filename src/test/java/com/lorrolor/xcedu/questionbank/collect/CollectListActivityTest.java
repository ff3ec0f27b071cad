/*
 * Robolectric test of the collected-questions list, driven through GroupedListScreen's chapter,
 * group, row and clear helpers, which use the ids given to the constructor. It marks three
 * questions as collected straight in the server store, then checks the chapter groups and the rows
 * per question type and per tag. It also checks that un-collecting two questions shows up after a
 * pause and resume, and that clearing empties both the screen and the server list.
 */
package com.lorrolor.xcedu.questionbank.collect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.GroupedListScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.BankEndpoints;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CollectListActivityTest extends GroupedListScreen {

    /**
     * The ids of this screen's select text, row title, row count and delete button, which the base
     * class helpers look up.
     */
    public CollectListActivityTest() {
        super(R.id.collect_list_select_text, R.id.common_collect_notopen_item_title_text,
                R.id.common_collect_notopen_item_all_text, R.id.collect_list_del);
    }

    @Test
    public void groupsTheCollectsByChapterTypeAndTagAndClearsThem() {
        MyAppliction app = BankLogin.as("13800001601");
        Store st = StandIn.server().store;
        // The store is changed under its own monitor, the one the server's endpoint code uses.
        synchronized (st) {
            for (int qid : new int[]{2001, 2005, 3003}) BankEndpoints.setCollect(st, 1601, qid, true);
        }
        ActivityController<CollectListActivity> controller = Robolectric.buildActivity(CollectListActivity.class,
                new Intent(app, CollectListActivity.class).putExtra("courseid", 21)).setup();
        CollectListActivity activity = controller.get();
        ExpandableListView chapters = activity.findViewById(R.id.collect_list_exlistview);
        // Three chapter groups: the last one holds the questions with no chapter.
        StandIn.await(() -> chapters.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("第二章 公司法律制度", chapter(chapters, 1));
        assertEquals("未分类章节", chapter(chapters, 2));

        RecyclerView list = activity.findViewById(R.id.collect_list_recycler);
        group(activity, 1);
        // After group(activity, 1), rows count collects by question type; after group(activity,
        // 2), by tag.
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals("单选题 共：2题", row(list, 0));
        assertEquals("判断题 共：1题", row(list, 1));

        group(activity, 2);
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals("高频考点 共：2题", row(list, 0));
        assertEquals("未分类 共：1题", row(list, 1));
        // the tagged ones are no longer collected when the user comes back from answering them
        synchronized (st) {
            for (int qid : new int[]{2001, 2005}) BankEndpoints.setCollect(st, 1601, qid, false);
        }
        // Pausing and resuming the activity makes the screen request its rows again.
        controller.pause().resume();
        // Waits for the count to move off 2 before checking the new single row.
        StandIn.await(() -> list.getAdapter().getItemCount() != 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("未分类 共：1题", row(list, 0));

        // Clearing deletes every collect on the server, and the screen then shows its empty view
        // and hides the list.
        clear(activity);
        StandIn.await(() -> activity.findViewById(R.id.collect_list_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, st.userList("bankcollects", 1601).size());
    }
}
