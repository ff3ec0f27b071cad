/*
 * Opens ChapterListActivity for the course id passed as "courseid" and checks the chapter tree it
 * builds from the StandIn server's data. The first test seeds one practice record with two answers
 * for user 1601. It then checks each chapter's question total, each section's done/total progress
 * and which group starts expanded. The second test uses a subject whose course 22 has no chapters
 * and waits for the empty view.
 */
package com.lorrolor.xcedu.questionbank.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.BankEndpoints;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static ChapterListActivity open(MyAppliction app, int courseId) {
        return Robolectric.buildActivity(ChapterListActivity.class, new Intent(app, ChapterListActivity.class).putExtra("courseid", courseId)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void countsTheQuestionsDoneAndOpensTheLastChapterPractised() {
        MyAppliction app = BankLogin.as("13800001601");
        Store st = StandIn.server().store;
        // Seeding inside a lock on the store, and only when lastRecord finds nothing, means a run
        // that finds the record already there adds no second one that would change the counts
        // below.
        synchronized (st) {
            if (BankEndpoints.lastRecord(st, 1601, 21, 1, 201) == null) {
                // The record covers section 201 of course 21 with 4 questions, and it gets two
                // answers, so the section reads "2/4".
                JsonObject record = BankEndpoints.newRecord(st, 1601, 2, 21, 1, 201, "第一节 法律关系", 4);
                BankEndpoints.answer(st, 1601, record, 2001, "D", 1);
                BankEndpoints.answer(st, 1601, record, 2002, "A", 3);
            }
        }
        ChapterListActivity activity = open(app, 21);
        ExpandableListView list = activity.findViewById(R.id.chapter_list_activity_listview);
        // The tree loads asynchronously, so the test waits until both chapter groups are in the
        // adapter before reading them.
        StandIn.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A group's text shows its chapter's total question count: 4 in the first chapter and 3 in
        // the second.
        assertEquals("共4题", text(adapter.getGroupView(0, false, null, list), R.id.chapter_list_tree_parent_item_progress_text));
        assertEquals("共3题", text(adapter.getGroupView(1, false, null, list), R.id.chapter_list_tree_parent_item_progress_text));
        assertEquals(2, adapter.getChildrenCount(1));
        View section = adapter.getChildView(0, 0, true, null, list);
        assertEquals("第一节 法律关系", text(section, R.id.chapter_list_tree_child_item_name_text));
        // Two answers out of the section's 4 questions give "2/4"; the second chapter's first
        // section has no answers and reads "0/2".
        assertEquals("2/4", text(section, R.id.chapter_list_tree_child_item_progress_text));
        assertEquals("0/2", text(adapter.getChildView(1, 0, false, null, list), R.id.chapter_list_tree_child_item_progress_text));
        // The chapter holding the last section practised, group 0, is expanded when the screen
        // opens, and the other group is left collapsed.
        assertTrue(list.isGroupExpanded(0));
        assertTrue(!list.isGroupExpanded(1));
    }

    @Test
    public void aCourseWithoutChaptersShowsTheEmptyState() {
        MyAppliction app = BankLogin.subject(2, "经济法");
        ChapterListActivity activity = open(app, 22);
        View layout = activity.findViewById(R.id.chapter_list_activity_rl_layout);
        // The list layout is hidden once the empty chapter list arrives, and only then is the
        // empty image checked.
        StandIn.await(() -> layout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_net_empty_content).getVisibility());
    }
}
