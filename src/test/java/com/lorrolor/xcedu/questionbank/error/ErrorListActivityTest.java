/*
 * Robolectric test of the wrong-answers list, following the same GroupedListScreen pattern as the
 * collect list. Two wrong answers are recorded straight in the server store under its monitor. The
 * test then checks the chapter groups, the rows by question type and by tag, the reload after a
 * pause and resume, and that clearing empties the server's error list.
 */
package com.lorrolor.xcedu.questionbank.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
public class ErrorListActivityTest extends GroupedListScreen {

    public ErrorListActivityTest() {
        super(R.id.error_list_select_text, R.id.common_error_notopen_item_title_text,
                R.id.common_error_notopen_item_all_text, R.id.error_list_del);
    }

    @Test
    public void groupsTheWrongAnswersByChapterTypeAndTagAndClearsThem() {
        MyAppliction app = BankLogin.as("13800001601");
        Store st = StandIn.server().store;
        synchronized (st) {
            // Records wrong answers to questions 2002 and 4003 for user 1601.
            BankEndpoints.answer(st, 1601, null, 2002, "A", 3);
            BankEndpoints.answer(st, 1601, null, 4003, "B", 2);
        }
        ActivityController<ErrorListActivity> controller = Robolectric.buildActivity(ErrorListActivity.class,
                new Intent(app, ErrorListActivity.class).putExtra("courseid", 21)).setup();
        ErrorListActivity activity = controller.get();
        ExpandableListView chapters = activity.findViewById(R.id.error_list_exlistview);
        // Two groups: the first chapter and the group for questions with no chapter.
        StandIn.await(() -> chapters.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("第一章 总论", chapter(chapters, 0));
        assertEquals("未分类章节", chapter(chapters, 1));

        RecyclerView list = activity.findViewById(R.id.collect_list_recycler);
        // After group(activity, 1), rows are split by question type; after group(activity, 2), by
        // tag.
        group(activity, 1);
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals("多选题 共：1题", row(list, 0));
        assertEquals("材料题 共：1题", row(list, 1));

        group(activity, 2);
        StandIn.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals("未分类 共：2题", row(list, 0));
        // back from answering them, the groups load again
        controller.pause().resume();
        // Lets the server's pending work finish, then runs the main-thread tasks it posted; the
        // count is then checked directly, with no wait.
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // Clearing empties the user's error list on the server and switches the screen to its
        // empty view.
        clear(activity);
        StandIn.await(() -> activity.findViewById(R.id.error_list_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, st.userList("bankerrors", 1601).size());
    }
}
