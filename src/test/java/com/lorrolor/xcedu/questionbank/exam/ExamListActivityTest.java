/*
 * Opens ExamListActivity for a course id under a subject picked with BankLogin.subject, and checks
 * its list, its empty state, and recovery after a server error. Course 21 has two exams in the
 * StandIn data and course 22 has none. open builds the activity with the course id in the
 * "courseid" extra, and the one-argument form picks subject 2 first.
 */
package com.lorrolor.xcedu.questionbank.exam;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.questionbank.BankLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamListActivityTest {

    private static ExamListActivity open(int courseId) {
        MyAppliction app = BankLogin.subject(2, "经济法");
        return open(app, courseId);
    }

    private static ExamListActivity open(MyAppliction app, int courseId) {
        return Robolectric.buildActivity(ExamListActivity.class, new Intent(app, ExamListActivity.class).putExtra("courseid", courseId)).setup().get();
    }

    @Test
    public void listsTheCourseExams() {
        ExamListActivity activity = open(21);
        RecyclerView list = activity.findViewById(R.id.exam_list_recycler);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView makes its row views only when it is measured and laid out; 480 by 800 is
        // enough for both rows, so getChildAt(1) is the second exam.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("经济法模拟考试（二）", ((TextView) list.getChildAt(1).findViewById(R.id.exam_list_item_name_text)).getText().toString());
        // With exams listed, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_net_empty).getVisibility());
    }

    @Test
    public void aCourseWithoutExamsShowsTheEmptyState() {
        ExamListActivity activity = open(22);
        // Without exams, the empty view shows and the list is hidden.
        StandIn.await(() -> activity.findViewById(R.id.iv_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.exam_list_recycler).getVisibility());
    }

    @Test
    public void aServerErrorIsShownAndPullingDownLoadsAgain() {
        MyAppliction app = BankLogin.subject(2, "经济法");
        StandIn.server().setDown(true);
        ExamListActivity activity;
        // The activity is opened while the server is down, and the finally block brings the server
        // back whatever happens.
        try {
            activity = open(app, 21);
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
        RecyclerView list = activity.findViewById(R.id.exam_list_recycler);
        // The failed load leaves the adapter with no items.
        assertEquals(0, list.getAdapter().getItemCount());
        // Dragging the refresh view down 300 pixels starts a new load, which now succeeds and
        // fills both rows.
        BankLogin.drag(activity.findViewById(R.id.exam_list_refresh), 300);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
