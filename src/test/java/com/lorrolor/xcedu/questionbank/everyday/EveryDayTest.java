/*
 * Follows the daily exercise from the question bank index. Tapping its menu opens
 * EveryDayActivity, whose rank and history lists are checked before and after exercise 603 is
 * answered and handed in through ExamAnswerActivity. openIndex waits for the index's menu grid,
 * tapEveryDay clicks the menu whose type is "meiriyl", and row reads one list row as text. The
 * second test takes the StandIn server down to check the error toast and that no screen is
 * started. It then opens the day screen straight from a parsed DayHomeBeanVo and pages its history
 * until the more button hides.
 */
package com.lorrolor.xcedu.questionbank.everyday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.index.QtBankIndexMenuItemBean;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;
import com.lorrolor.xcedu.utils.SharedUserNoobGuideUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EveryDayTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /** The question bank index of the default course, its menus loaded. */
    private static QuestionBankIndexActivity openIndex() {
        QuestionBankIndexActivity index = Robolectric.buildActivity(QuestionBankIndexActivity.class).setup().get();
        GridView grid = index.findViewById(R.id.question_bank_index_tag_gridview);
        // getChildAt is used on this grid later, so the wait needs child views as well as an
        // adapter.
        StandIn.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return index;
    }

    /** The index's 每日一练 menu, as a user taps it (on screen: ButterKnife re-enables clicks through the view's window). */
    private static void tapEveryDay(QuestionBankIndexActivity index) {
        GridView grid = index.findViewById(R.id.question_bank_index_tag_gridview);
        // Child i is read as adapter item i, which holds only while the grid shows every item from
        // position 0 without scrolling.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("meiriyl".equals(((QtBankIndexMenuItemBean) grid.getAdapter().getItem(i)).getType())) {
                VideoSupport.click(grid.getChildAt(i).findViewById(R.id.question_bank_index_tag_item_root));
            }
        }
    }

    private static String row(ListView list, int index) {
        // The adapter's row view must be a TextView itself; a row made of a layout would fail this
        // cast.
        return ((TextView) list.getAdapter().getView(index, null, list)).getText().toString();
    }

    @Test
    public void theDaysExerciseDoneShowsInTheRankAndTheHistory() {
        BankLogin.as("13800001082");
        // A paid order for course 21 lets the user open exercise 603 from the day screen.
        StandIn.server().store.userList("orders", 1082).add(JsonParser.parseString("{\"ordertype\":\"question\",\"courses\":[21],\"paystatus\":1}"));
        QuestionBankIndexActivity index = openIndex();
        tapEveryDay(index);
        // The day screen is started only after the menu's request returns. peekNextStartedActivity
        // waits without taking the intent, so getNextStartedActivity can still take it on the next
        // line.
        StandIn.await(() -> shadowOf(index).peekNextStartedActivity() != null);
        ActivityController<EveryDayActivity> controller = Robolectric.buildActivity(EveryDayActivity.class, shadowOf(index).getNextStartedActivity()).setup();
        EveryDayActivity day = controller.get();
        ListView rank = day.findViewById(R.id.every_day_rank_list);
        ListView history = day.findViewById(R.id.every_day_history_list);
        assertEquals("12月03日 每日一练（共3题）", ((TextView) day.findViewById(R.id.every_day_name)).getText().toString());
        // The rank needs at least two rows and the history exactly three before any row is read.
        StandIn.await(() -> rank.getAdapter().getCount() >= 2 && history.getAdapter().getCount() == 3);
        // Before today's exercise is done, the my-rank line shows a prompt instead of a place.
        assertEquals("完成今天的练习后显示排名", ((TextView) day.findViewById(R.id.every_day_my_rank)).getText().toString());
        assertEquals("1. 小明 答对2题 用时00:01:35", row(rank, 0));
        assertEquals("12月01日 每日一练 未做", row(history, 2));

        // The same three guide statuses as in SelfAssessmentTest.openExam are saved before the
        // exam screen is built.
        SharedUserNoobGuideUtil guide = SharedUserNoobGuideUtil.getInstance();
        guide.putOneViewStatus(true);
        guide.putTwoViewStatus(true);
        guide.putFourViewStatus(true);
        VideoSupport.click(day.findViewById(R.id.every_day_start));
        Intent start = shadowOf(day).getNextStartedActivity();
        // The start button opens the exam for today's exercise id, 603.
        assertEquals(603, start.getIntExtra("objectid", 0));
        ExamAnswerActivity exam = Robolectric.buildActivity(ExamAnswerActivity.class, start).setup().get();
        StandIn.await(() -> AnswerDataUtils.getCardlist() != null && exam.findViewById(R.id.common_question_option_d_layout) != null);
        // Only option D is picked on the first question; the later checks expect one right answer
        // out of three.
        VideoSupport.click(exam.findViewById(R.id.common_question_option_d_layout));
        VideoSupport.click(exam.findViewById(R.id.exam_answer_activity_menu_iv));
        VideoSupport.click(shadowOf(exam.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.answer_card_pop_finsh_btn));
        VideoSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 跳过自我评分，直接交卷
        VideoSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // the app has the server's reply once it shows the result card
        StandIn.await(() -> shadowOf(exam.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.answer_card_result_popup_score) != null);
        // Going back from the result closes the exam screen.
        VideoSupport.click(exam.findViewById(R.id.exam_answer_activity_bar_back));
        assertTrue(exam.isFinishing());

        // Pausing and resuming the day screen makes it load again, and the my-rank line changes
        // only when that reply arrives.
        controller.pause().resume();
        StandIn.await(() -> ((TextView) day.findViewById(R.id.every_day_my_rank)).getText().toString().startsWith("我的排名"));
        assertEquals("我的排名：第2名", ((TextView) day.findViewById(R.id.every_day_my_rank)).getText().toString());
        // With one right answer, this user comes second in the rank.
        assertTrue(row(rank, 1).startsWith("2. 每日学员 答对1题"));
        VideoSupport.click(day.findViewById(R.id.every_day_history_tab));
        // After the history tab is tapped, today's row moves to the top with its score, 1 of 3.
        StandIn.await(() -> row(history, 0).equals("12月03日 每日一练 答对1/3"));
        assertEquals(View.VISIBLE, history.getVisibility());
    }

    @Test
    public void aFailedRequestOpensNothingAndOlderHistoryEndsTheList() {
        BankLogin.as("13800001081");
        QuestionBankIndexActivity index = openIndex();
        // The finally block brings the server back up even if an assertion fails, so later tests
        // are not left with a down server.
        StandIn.server().setDown(true);
        try {
            tapEveryDay(index);
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
            // A failed request starts no activity.
            assertNull(shadowOf(index).getNextStartedActivity());
        } finally {
            StandIn.server().setDown(false);
        }

        // The day screen is built straight from a bean parsed from JSON, so the index's request is
        // not needed for this part.
        DayHomeBeanVo today = Utils.getGosnT("{\"id\":603,\"title\":\"12月03日 每日一练\",\"totalnum\":3}", DayHomeBeanVo.class);
        EveryDayActivity day = Robolectric.buildActivity(EveryDayActivity.class, EveryDayActivity.start_Intent(index, today, 21)).setup().get();
        ListView history = day.findViewById(R.id.every_day_history_list);
        View more = day.findViewById(R.id.every_day_more);
        VideoSupport.click(day.findViewById(R.id.every_day_history_tab));
        // The first history page holds three rows and shows the more button.
        StandIn.await(() -> history.getAdapter().getCount() == 3 && more.getVisibility() == View.VISIBLE);
        VideoSupport.click(more);
        // After more is tapped the button hides and the count stays 3, so the older page added no
        // rows.
        StandIn.await(() -> more.getVisibility() == View.GONE);
        assertEquals(3, history.getAdapter().getCount());
    }
}
