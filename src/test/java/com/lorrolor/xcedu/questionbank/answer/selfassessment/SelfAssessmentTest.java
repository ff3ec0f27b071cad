/*
 * Drives the exam screen through handing in a paper that holds a short-answer question, and checks
 * the self-grading screen that this opens. openExam logs a user in, adds a paid question order for
 * course 21 to the StandIn store, marks three guide screens as seen and opens exercise 603 in
 * ExamAnswerActivity; handIn then goes through the answer card menu, its finish button and two
 * dialogs. Each test builds SelfAssessmentActivity from the intent the exam started for a result,
 * and passes the result back with receiveResult, because Robolectric records started activities
 * and results but does not deliver them between activities. finished reads the user's bankrecords
 * from the store to see whether the server marked the paper done.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;
import com.lorrolor.xcedu.utils.SharedUserNoobGuideUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelfAssessmentTest {

    @After
    public void logOut() {
        // UserCenter is a shared instance, so clearing its user here stops one test's login from
        // reaching the next test.
        UserCenter.instance().setUserInfo(null);
    }

    /** The day exercise 603 (its third question a short answer) opened in the exam screen by a user who bought the course. */
    static ExamAnswerActivity openExam(String phone, int userId) {
        BankLogin.as(phone);
        // The order has to be in the store before the exam screen is built, because the screen
        // reads the user's state from the server while it loads.
        StandIn.server().store.userList("orders", userId).add(JsonParser.parseString("{\"ordertype\":\"question\",\"courses\":[21],\"paystatus\":1}"));
        // Guide statuses one, two and four are saved before the exam screen is built, and status
        // three is left as it is.
        SharedUserNoobGuideUtil guide = SharedUserNoobGuideUtil.getInstance();
        guide.putOneViewStatus(true);
        guide.putTwoViewStatus(true);
        guide.putFourViewStatus(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // newIntent only asks the caller to start the exam; the next line takes that recorded
        // intent from the caller's shadow and builds the activity from it.
        ExamAnswerActivity.newIntent(caller, 3, AnswerDataUtils.COURSE_TYPE_EVERY, 21, 603);
        ExamAnswerActivity exam = Robolectric.buildActivity(ExamAnswerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Option D's layout exists only once the first question is drawn, and the card list exists
        // only once the paper is loaded, so clicks made before both are present would find no
        // views.
        StandIn.await(() -> AnswerDataUtils.getCardlist() != null && exam.findViewById(R.id.common_question_option_d_layout) != null);
        return exam;
    }

    /** Hands the paper in from the answer card; with a short answer in it the app asks to grade it first. */
    static void handIn(ExamAnswerActivity exam, int button) {
        // The menu icon opens the answer card popup, and the popup's finish button raises the
        // first confirm dialog.
        VideoSupport.click(exam.findViewById(R.id.exam_answer_activity_menu_iv));
        VideoSupport.click(shadowOf(exam.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.answer_card_pop_finsh_btn));
        // The first dialog's positive button confirms handing in; the second dialog is the grading
        // question, and `button` picks its answer: positive opens self-grading, negative hands in
        // without it.
        VideoSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        VideoSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    private static boolean finished(int userId) {
        // A record counts only when its objectid is 603 and isfinish is true; a record that lacks
        // either field would throw here rather than be skipped.
        for (Object r : StandIn.server().store.userList("bankrecords", userId)) {
            JsonObject record = (JsonObject) r;
            if (record.get("objectid").getAsInt() == 603 && record.get("isfinish").getAsBoolean()) return true;
        }
        return false;
    }

    @Test
    public void shortAnswersAreGradedAfterHandingInAndTheGradeIsKept() {
        ExamAnswerActivity exam = openExam("13800001083", 1083);
        handIn(exam, DialogInterface.BUTTON_POSITIVE);
        // The grading screen is started for a result, so the intent is taken from the result queue
        // and not from the plain started-activity queue.
        Intent grading = shadowOf(exam).getNextStartedActivityForResult().intent;
        SelfAssessmentActivity self = Robolectric.buildActivity(SelfAssessmentActivity.class, grading).setup().get();
        // Only the third question is a short answer, so the pager has one page.
        assertEquals(1, ((ViewPager) self.findViewById(R.id.self_assessment_pager)).getAdapter().getCount());
        // The grade scale for this question ends at 1.0.
        assertEquals("1.0", ((TextView) self.findViewById(R.id.common_question_read_grade_six)).getText().toString());

        // Tapping the score text brings up the grade seekbar. The assertion below expects seekbar
        // progress 1, once added, to read as 0.5 points.
        VideoSupport.click(self.findViewById(R.id.fragment_short_question_grallery_score_text));
        ((SeekBar) self.findViewById(R.id.common_question_read_grade_seekbar)).setProgress(1);
        VideoSupport.click(self.findViewById(R.id.fragment_short_question_grallery_addEvalues));
        assertEquals("0.5分", ((TextView) self.findViewById(R.id.fragment_short_question_grallery_score_text)).getText().toString());

        // Submitting has to set RESULT_OK on the grading screen before that code is handed to the
        // exam.
        self.findViewById(R.id.self_assessment_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(self).getResultCode());
        shadowOf(exam).receiveResult(grading, Activity.RESULT_OK, null);
        // Handing the result back makes the exam send the paper. The score is checked only after
        // the store shows the record finished, because the send is asynchronous.
        StandIn.await(() -> finished(1083));
        // Answer item 2 is the third question, and it keeps the 0.5 given during grading.
        assertEquals("0.5", AnswerDataUtils.getAnswerItem(2).getSc());
    }

    @Test
    public void leavingTheGradingKeepsThePaperOpenAndAskingAgainListsEachShortAnswerOnce() {
        ExamAnswerActivity exam = openExam("13800001084", 1084);
        handIn(exam, DialogInterface.BUTTON_POSITIVE);
        Intent grading = shadowOf(exam).getNextStartedActivityForResult().intent;
        ActivityController<SelfAssessmentActivity> left = Robolectric.buildActivity(SelfAssessmentActivity.class, grading).setup();
        // Going back from grading without submitting leaves RESULT_CANCELED as the result.
        left.get().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left.get()).getResultCode());
        // The grading screen is taken through pause, stop and destroy before the exam gets the
        // result, as happens when a user returns from it.
        left.pause().stop().destroy();
        shadowOf(exam).receiveResult(grading, Activity.RESULT_CANCELED, null);
        // After a cancel no gallery position is kept, and the exam stays open so the paper can
        // still be handed in.
        assertNull(AnswerDataUtils.getGalleryPosition());
        assertFalse(exam.isFinishing());

        // A second hand-in must again list the short answer only once; a page count of 2 would
        // mean the first attempt's entry stayed in the list.
        handIn(exam, DialogInterface.BUTTON_POSITIVE);
        SelfAssessmentActivity again = Robolectric.buildActivity(SelfAssessmentActivity.class, shadowOf(exam).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.self_assessment_pager)).getAdapter().getCount());
        // Nothing was submitted, so the server still has no finished record for 603.
        assertTrue(!finished(1084));
    }
}
