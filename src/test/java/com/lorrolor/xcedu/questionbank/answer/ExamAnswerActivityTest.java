/*
 * Robolectric tests of ExamAnswerActivity built on CommonAnswerActivityTest's helpers. The timed
 * test first marks the course bought by adding a paid order to the server store. It then opens a
 * chapter practice so the app fetches that status, and runs an exam and a past paper through open,
 * pick and handIn, checking the records the server keeps. It then changes a question's stored
 * answer and intercepts the submit endpoint to see what the app sends. The paging test repeats the
 * held-page-two case for the exam screen.
 */
package com.lorrolor.xcedu.questionbank.answer;

import static com.lorrolor.xcedu.VideoSupport.click;
import static com.lorrolor.xcedu.VideoSupport.logIn;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.chapterIntent;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.field;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.jumpPastALoadingPage;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.passGuide;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.withPageTwoHeldForPageThree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExamAnswerActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    @Test
    public void anExamIsTimedHandedInAndScored() throws Exception {
        logIn("13800000073", "answer73");
        // the course is bought: a paid question bank order of the user holds it
        JsonObject order = new JsonObject();
        // The order has type "question", pay status 1 and holds course 21, and it is added to user
        // 1073's orders list.
        order.addProperty("ordertype", "question");
        order.addProperty("paystatus", 1);
        JsonArray courses = new JsonArray();
        courses.add(21);
        order.add("courses", courses);
        StandIn.server().store.userList("orders", 1073).add(order);
        // the app learns it from the server when a practice of the course opens
        Activity chapter = Robolectric.buildActivity(CommonAnswerActivity.class, chapterIntent(21, 201)).setup().get();
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);
        passGuide(chapter);
        // The buy status is read from SaveAppSettingUtil, so the practice is finished only after
        // the app has stored it.
        StandIn.await(() -> SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && AnswerDataUtils.getCardlist() != null);
        chapter.finish();

        // Three questions, type 2, exam 301 of course 21.
        ExamAnswerActivity activity = open(3, 2, 301);
        TextView time = activity.findViewById(R.id.exam_answer_activity_time_text);
        // the timer counts down the exam's three minutes
        StandIn.await(() -> time.getText().toString().startsWith("00:0") && !"00:00:00".equals(time.getText().toString()));

        // single choice right (A), multiple choice right (A and B), true-or-false right
        pick(activity, 0, R.id.common_question_option_a_layout);
        // Unlike practice mode, answering in the exam keeps the analysis hidden.
        assertEquals(View.GONE, activity.readerViewPager.findViewById(R.id.common_question_analysis_root).getVisibility());
        // The multiple-choice question needs two taps, A and then B.
        pick(activity, 1, R.id.common_question_option_a_layout);
        pick(activity, 1, R.id.common_question_option_b_layout);
        pick(activity, 2, R.id.common_question_option_a_layout);
        assertEquals(-1, AnswerDataUtils.getStartPosition());

        // Handing in switches the screen to analysis mode and leaves a finished record with all
        // three answers right.
        JsonObject record = handIn(activity, 301);
        View result = (View) field(field(activity, "resultCardPopWindow"), "contentView");
        assertEquals("4.0", ((TextView) result.findViewById(R.id.answer_card_result_popup_score)).getText().toString());
        assertTrue(record.get("isfinish").getAsBoolean());
        assertEquals(3, record.get("rightnum").getAsInt());

        // a past paper: 4001 right (A); in the material question 4002 the parts 4003 (A) and 4004 (B) right
        ExamAnswerActivity paper = open(2, 3, 401);
        pick(paper, 0, R.id.common_question_option_a_layout);
        // Page 1 is the material question. Tapping its answer view brings up readerTwoViewPager,
        // which holds its parts.
        pick(paper, 1, R.id.read_question_content_answer);
        pick(paper.readerTwoViewPager, 0, R.id.common_question_option_a_layout);
        pick(paper.readerTwoViewPager, 1, R.id.common_question_option_b_layout);
        // Right answers: 4001, and parts 4003 and 4004, giving three.
        assertEquals(3, handIn(paper, 401).get("rightnum").getAsInt());

        // the exam again, its true-or-false question's right answer kept in upper case: answered right, the app hands it in as right
        JsonObject question = null;
        // Finds question 3003 in the sample data; the last match wins.
        for (JsonElement e : StandIn.server().store.sample.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("qid").getAsInt() == 3003) question = e.getAsJsonObject();
        }
        question.addProperty("ca", "Y");
        StandInServer.Endpoint submit = StandIn.server().endpoint("/api/answer/submitrecord");
        List<String> handedIn = new ArrayList<>();
        // Wraps the original submit endpoint to record each hand-in's "records" parameter, then
        // lets it answer as before.
        StandIn.server().on("/api/answer/submitrecord", req -> {
            handedIn.add(req.get("records"));
            return submit.handle(req);
        });
        try {
            ExamAnswerActivity again = open(3, 2, 301);
            pick(again, 0, R.id.common_question_option_a_layout);
            pick(again, 1, R.id.common_question_option_a_layout);
            pick(again, 1, R.id.common_question_option_b_layout);
            pick(again, 2, R.id.common_question_option_a_layout);
            handIn(again, 301);
            // Question 3003's entry carries "y" in lower case followed by 1, even though the
            // stored answer is now "Y". On failure, the message lists every hand-in.
            assertTrue(handedIn.toString(), handedIn.get(0).contains("3003[-]y[-]1[-]"));
        } finally {
            // Restores the lower-case answer and the original endpoint, even if the checks fail.
            question.addProperty("ca", "y");
            StandIn.server().on("/api/answer/submitrecord", submit);
        }
    }

    /** The exam screen as the exam and paper lists open it, its questions and answer card loaded. */
    private static ExamAnswerActivity open(int allnum, int type, int objectid) throws Exception {
        // newIntent starts the screen from this caller; the captured intent is then used to build
        // the real activity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExamAnswerActivity.newIntent(caller, allnum, type, 21, objectid);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ExamAnswerActivity activity = Robolectric.buildActivity(ExamAnswerActivity.class, intent).setup().get();
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);
        passGuide(activity);
        StandIn.await(() -> AnswerDataUtils.getCardlist() != null);
        return activity;
    }

    @Test
    public void aPageAskedForWhileAnotherLoadsIsKeptUnderItsOwnNumber() throws Throwable {
        logIn("13800001606", "bank1234");
        withPageTwoHeldForPageThree(3001, () -> {
            // 48 = the exam's 3 questions plus the 45 copies.
            ExamAnswerActivity activity = open(48, 2, 301);
            jumpPastALoadingPage(activity, activity.readerViewPager, R.id.exam_answer_activity_menu_iv);
            // With 3 questions ahead of the copies, item 45 holds copy 42 (9142) and item 25 holds
            // copy 22 (9122).
            assertEquals(9100 + 45 - 3, AnswerDataUtils.getSubjectInfo(45).getQid());
            assertEquals(9100 + 25 - 3, AnswerDataUtils.getSubjectInfo(25).getQid());
        });
    }

    /** Hands the paper in from the answer card; returns the record the server keeps of it. */
    private static JsonObject handIn(ExamAnswerActivity activity, int objectid) throws Exception {
        // The menu button opens the answer card, and its finish button hands the paper in.
        click(activity.findViewById(R.id.exam_answer_activity_menu_iv));
        View card = (View) field(field(activity, "answerCardPopWindow"), "contentView");
        click(card.findViewById(R.id.answer_card_pop_finsh_btn));
        StandIn.await(() -> AnswerDataUtils.isIsAnalysis());
        // Records are read for user 1073 only, the user the timed test logs in; the last record
        // with the given objectid is returned, or null.
        JsonObject record = null;
        for (JsonElement e : StandIn.server().store.userList("bankrecords", 1073)) {
            if (e.getAsJsonObject().get("objectid").getAsInt() == objectid) record = e.getAsJsonObject();
        }
        return record;
    }

    private static void pick(ExamAnswerActivity activity, int page, int optionId) {
        pick(activity.readerViewPager, page, optionId);
    }

    /** Taps an option of the question on a page of the pager. */
    private static void pick(ViewPager pager, int page, int optionId) {
        // Idling after the page change lets the pager build that page's fragment.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The option is looked up in the page's own fragment view, because neighbouring pages hold
        // views with the same ids.
        View current = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
        click(current.findViewById(optionId));
    }
}
