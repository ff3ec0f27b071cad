/*
 * Checks the question bank index: the default course's name and two menu grids, the course picker
 * popup (groups on the left, courses on the right), and that a picked course is saved on the user
 * and shown again next time. open waits until either a course name or the empty view appears,
 * since every load ends in one of the two. menus counts a grid's items only while the grid is
 * visible, so a hidden grid counts as 0.
 */
package com.lorrolor.xcedu.questionbank.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankIndexActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static QuestionBankIndexActivity open() {
        QuestionBankIndexActivity activity = Robolectric.buildActivity(QuestionBankIndexActivity.class).setup().get();
        TextView course = activity.findViewById(R.id.question_bank_index_course_name_text);
        StandIn.await(() -> course.length() > 0 || activity.findViewById(R.id.iv_net_empty_content).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static int menus(QuestionBankIndexActivity activity, int grid) {
        GridView view = activity.findViewById(grid);
        return view.getVisibility() == View.VISIBLE ? view.getAdapter().getCount() : 0;
    }

    @Test
    public void showsTheMenusOfTheDefaultCourseAndSavesAPickedCourse() {
        BankLogin.as("13800001603");
        QuestionBankIndexActivity activity = open();
        // The default course for this user has 5 menus in the tag grid and 4 in the my grid.
        assertEquals("经济法基础", ((TextView) activity.findViewById(R.id.question_bank_index_course_name_text)).getText().toString());
        StandIn.await(() -> menus(activity, R.id.question_bank_index_tag_gridview) == 5);
        assertEquals(4, menus(activity, R.id.question_bank_index_my_gridview));

        VideoSupport.click(activity.findViewById(R.id.question_bank_index_course_select_text));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView groups = popup.getContentView().findViewById(R.id.select_courses_pop_leftList);
        ListView courses = popup.getContentView().findViewById(R.id.select_courses_pop_rightlist);
        // The picker shows 2 groups, and 2 courses in the selected group; tapping the second
        // course switches the index to it.
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals(2, courses.getAdapter().getCount());
        VideoSupport.click(courses.getChildAt(1).findViewById(R.id.select_courses_item_root));

        assertEquals("经济法冲刺", ((TextView) activity.findViewById(R.id.question_bank_index_course_name_text)).getText().toString());
        // The switched course has 2 tag menus, loaded asynchronously.
        StandIn.await(() -> menus(activity, R.id.question_bank_index_tag_gridview) == 2);
        // The pick is sent to the server, so the test waits until the user's store entry has
        // bankcourse2, then checks it holds course 22.
        StandIn.await(() -> StandIn.server().store.userById(1603).has("bankcourse2"));
        assertEquals(22, StandIn.server().store.userById(1603).get("bankcourse2").getAsInt());
        activity.finish();

        // A new index opened after finishing the old one reads the saved pick and shows the same
        // course.
        QuestionBankIndexActivity again = open();
        assertEquals("经济法冲刺", ((TextView) again.findViewById(R.id.question_bank_index_course_name_text)).getText().toString());
    }

    @Test
    public void aCourseWithoutMenusAndASubjectWithoutCoursesShowTheEmptyState() {
        // Subject 3 has no courses, so the index shows the empty view and a blank course name.
        BankLogin.subject(3, "税法");
        QuestionBankIndexActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_net_empty_content).getVisibility());
        assertEquals("", ((TextView) activity.findViewById(R.id.question_bank_index_course_name_text)).getText().toString());

        BankLogin.subject(2, "经济法");
        QuestionBankIndexActivity other = open();
        VideoSupport.click(other.findViewById(R.id.question_bank_index_course_select_text));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Here the left group is tapped first, so the right list changes to that group's courses
        // before its first course is picked.
        ListView groups = popup.getContentView().findViewById(R.id.select_courses_pop_leftList);
        VideoSupport.click(groups.getChildAt(1).findViewById(R.id.select_courses_item_root));
        ListView courses = popup.getContentView().findViewById(R.id.select_courses_pop_rightlist);
        VideoSupport.click(courses.getChildAt(0).findViewById(R.id.select_courses_item_root));
        StandIn.await(() -> other.findViewById(R.id.iv_net_empty_content).getVisibility() == View.VISIBLE);
        // A course without menus hides both grids, so each counts as 0.
        assertTrue(menus(other, R.id.question_bank_index_tag_gridview) == 0 && menus(other, R.id.question_bank_index_my_gridview) == 0);
    }
}
