/*
 * Opens PaperListActivity for a course after selecting subject 2 through BankLogin, then checks
 * that course 21 lists two papers with the expected first name and that course 22 shows the empty
 * view with the list hidden.
 */
package com.lorrolor.xcedu.questionbank.paper;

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

@RunWith(RobolectricTestRunner.class)
public class PaperListActivityTest {

    /**
     * Selects the subject before building the activity and passes the course as the courseid
     * extra; setup() runs create, start and resume.
     */
    private static PaperListActivity open(int courseId) {
        MyAppliction app = BankLogin.subject(2, "经济法");
        return Robolectric.buildActivity(PaperListActivity.class, new Intent(app, PaperListActivity.class).putExtra("courseid", courseId)).setup().get();
    }

    @Test
    public void listsTheCoursePapers() {
        PaperListActivity activity = open(21);
        RecyclerView list = activity.findViewById(R.id.paper_list_recycler);
        // The list fills after the request returns, so the test waits for two items, then measures
        // and lays the list out so getChildAt(0) has a row to read.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("2025年经济法真题", ((TextView) list.getChildAt(0).findViewById(R.id.exam_list_item_name_text)).getText().toString());
    }

    @Test
    public void aCourseWithoutThemShowsTheEmptyState() {
        PaperListActivity activity = open(22);
        // An empty reply shows the iv_net_empty view and hides the list, so both visibilities are
        // checked.
        StandIn.await(() -> activity.findViewById(R.id.iv_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.paper_list_recycler).getVisibility());
    }
}
