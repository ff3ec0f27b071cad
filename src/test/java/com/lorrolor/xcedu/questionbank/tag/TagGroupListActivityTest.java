/*
 * Opens TagGroupListActivity for a course after selecting subject 2 through BankLogin, then checks
 * that course 21 lists two tag groups with the expected first name and that course 22 shows the
 * empty view and hides the list.
 */
package com.lorrolor.xcedu.questionbank.tag;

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
public class TagGroupListActivityTest {

    /**
     * Selects the subject before building the activity and passes the course as the courseid
     * extra; setup() runs create, start and resume.
     */
    private static TagGroupListActivity open(int courseId) {
        MyAppliction app = BankLogin.subject(2, "经济法");
        return Robolectric.buildActivity(TagGroupListActivity.class, new Intent(app, TagGroupListActivity.class).putExtra("courseid", courseId)).setup().get();
    }

    @Test
    public void listsTheCourseTagGroups() {
        TagGroupListActivity activity = open(21);
        RecyclerView list = activity.findViewById(R.id.tag_group_list_recycler);
        // The list fills after the request returns, so the test waits for two items, then measures
        // and lays the list out so getChildAt(0) returns a row.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("高频考点", ((TextView) list.getChildAt(0).findViewById(R.id.tag_group_list_item_name_text)).getText().toString());
    }

    @Test
    public void aCourseWithoutThemShowsTheEmptyState() {
        TagGroupListActivity activity = open(22);
        // The empty reply shows tag_group_list_net_empty and hides the recycler, so the test waits
        // for one and then checks the other.
        StandIn.await(() -> activity.findViewById(R.id.tag_group_list_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tag_group_list_recycler).getVisibility());
    }
}
