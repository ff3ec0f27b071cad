/*
 * Robolectric tests of the CommonAnswerActivity practice screen, plus static helpers that
 * ExamAnswerActivityTest reuses. chapterIntent captures the intent the chapter list would start,
 * field reads private fields by reflection, and passGuide taps away the first-use guide.
 * withPageTwoHeldForPageThree reorders the server's replies for the question pages, and
 * jumpPastALoadingPage jumps through the answer card while a page is loading. Loaded questions and
 * answers live statically in AnswerDataUtils, which the tests poll with StandIn.await. Results are
 * checked by reading the user's lists in the server store after the screen finishes.
 */
package com.lorrolor.xcedu.questionbank.answer;

import static com.lorrolor.xcedu.VideoSupport.click;
import static com.lorrolor.xcedu.VideoSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.ui.NoobGuideViewHolder;
import com.google.gson.JsonPrimitive;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommonAnswerActivityTest {

    /** The intent the chapter list builds for a chapter's section. */
    static Intent chapterIntent(int courseId, int chapterId) {
        // A throwaway Activity serves as the caller. newIntent starts the screen from it, and
        // getNextStartedActivity returns that intent without running it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonAnswerActivity.newIntent(caller, "第一节 法律关系", 4, 1, courseId, chapterId);
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the named
     * field must be declared on the concrete class; otherwise NoSuchFieldException is thrown.
     */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Taps through the first-use guide that covers an answer screen until it is gone. */
    static void passGuide(Object activity) throws Exception {
        NoobGuideViewHolder guide = (NoobGuideViewHolder) field(activity, "noobGuideViewHolder");
        // Tries at most ten taps and returns as soon as the popup is null or hidden. If the guide
        // is still showing after ten taps, the method returns without failing.
        for (int i = 0; i < 10; i++) {
            // Idling the main looper lets the guide show, or move to its next step, before its
            // popup is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (guide.getPopWin() == null || !guide.getPopWin().isShowing()) return;
            guide.getPopWin().getContentView().performClick();
        }
    }

    /**
     * Runs the body with 45 copies of a question added to its set, so that the set has three pages,
     * and with the server holding the reply for page 2 until page 3 is asked for, then sending it
     * first; the copies and the server's own endpoint are back afterwards.
     */
    static void withPageTwoHeldForPageThree(int qid, ThrowingRunnable body) throws Throwable {
        StandInServer server = StandIn.server();
        StandInServer.Endpoint questions = server.endpoint("/api/answer/questions");
        // The sample array is changed in place, so the copies added below are served by the
        // original questions endpoint.
        com.google.gson.JsonArray all = server.store.sample.getAsJsonArray("questions");
        JsonObject model = null;
        // If more than one entry matches, the last one wins. If qid is absent, model stays null
        // and deepCopy throws a NullPointerException.
        for (com.google.gson.JsonElement e : all) {
            if (e.getAsJsonObject().get("qid").getAsInt() == qid) model = e.getAsJsonObject();
        }
        // The 45 copies get qids 9100 to 9144 and follow the set's own questions. For chapter 201
        // that gives 4 + 45 = 49 questions; with 20 per page, page 1 holds items 0–19, page 2
        // holds 20–39 and page 3 holds 40–48.
        for (int i = 0; i < 45; i++) {
            JsonObject copy = model.deepCopy();
            copy.addProperty("qid", 9100 + i);
            all.add(copy);
        }
        // A one-element array, because a lambda can only capture effectively final locals but
        // still needs to set the flag.
        boolean[] pageThreeAsked = {false};
        // wait and notifyAll on server.store are legal only if the server calls this handler while
        // holding the store's monitor, since the handler takes no lock itself.
        server.on("/api/answer/questions", req -> {
            try {
                // A page-3 request sets the flag and wakes a waiting page-2 request. It then waits
                // up to 300 ms, releasing the monitor, so page 2's reply goes out first.
                if (req.getInt("page", 1) == 3) {
                    pageThreeAsked[0] = true;
                    server.store.notifyAll();
                    server.store.wait(300);
                }
                // A page-2 request waits in 100 ms steps, up to 15 times (1.5 s), for page 3 to be
                // asked. If page 3 never comes, it replies anyway.
                for (int i = 0; req.getInt("page", 1) == 2 && !pageThreeAsked[0] && i < 15; i++) server.store.wait(100);
            } catch (InterruptedException e) {
                // Wrapped because the handler lambda cannot throw the checked
                // InterruptedException.
                throw new IllegalStateException(e);
            }
            // The original endpoint builds the reply, so only its timing changes.
            return questions.handle(req);
        });
        try {
            body.run();
        } finally {
            // Walks backwards so that removing an entry does not shift the indexes still to be
            // visited. Every qid from 9100 up is removed.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("qid").getAsInt() >= 9100) all.remove(i);
            }
            // Puts the original endpoint back, even when the body fails.
            server.on("/api/answer/questions", questions);
        }
    }

    /**
     * Moves to the last question of page 1, which asks for page 2, and while that loads taps item 45
     * of the answer card, laid out tall enough to hold every item; waits for the jump.
     */
    static void jumpPastALoadingPage(Activity activity, ViewPager pager, int cardButton) throws Exception {
        // Item 19 is the last of page 1; showing it makes the screen ask for page 2, which the
        // server holds back.
        pager.setCurrentItem(19);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(cardButton));
        RecyclerView card = (RecyclerView) field(field(activity, "answerCardPopWindow"), "recycler");
        // An exact 8000 px height lays out all 49 items. Without it,
        // findViewHolderForAdapterPosition(45) would return null for an item that is not laid out.
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 480, 8000);
        click(card.findViewHolderForAdapterPosition(45).itemView.findViewById(R.id.answer_card_recycler_item_layout));
        // Item 45 lies on page 3, so the wait ends only once that page is stored and the pager
        // shows it.
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(45) != null && pager.getCurrentItem() == 45);
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    @Test
    public void practisesAChapterAndTheServerKeepsTheRecord() throws Exception {
        MyAppliction app = logIn("13800000071", "answer71");
        // Chapter 201 of course 21; its title is shown in the bar.
        ActivityController<CommonAnswerActivity> controller = Robolectric.buildActivity(CommonAnswerActivity.class, chapterIntent(21, 201)).setup();
        CommonAnswerActivity activity = controller.get();
        assertEquals("第一节 法律关系", activity.activityTitleText.getText().toString());
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);
        passGuide(activity);
        // The first question's option views exist only once its page fragment is built, so the
        // wait covers both the card list and that view.
        StandIn.await(() -> AnswerDataUtils.getCardlist() != null && activity.findViewById(R.id.common_question_option_d_layout) != null);

        click(activity.findViewById(R.id.common_question_option_d_layout));
        // In practice mode, answering shows the analysis and the video at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_question_analysis_root).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_polyv_video_root).getVisibility());
        assertEquals(1, AnswerDataUtils.getAnswerItem(0).getS());

        click(activity.findViewById(R.id.common_answer_activity_menu_iv));
        // The card's RecyclerView is a private field of the popup window object, which is itself a
        // private field of the activity.
        RecyclerView card = (RecyclerView) field(field(activity, "answerCardPopWindow"), "recycler");
        card.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 480, 800);
        // Tapping item 1 in the card moves the pager to question 1, a short-answer question.
        click(card.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_card_recycler_item_layout));
        assertEquals(1, activity.readerViewPager.getCurrentItem());
        ((EditText) activity.findViewById(R.id.common_question_short_answer_input_content)).setText("主体、客体和内容");
        click(activity.findViewById(R.id.common_question_short_answer_look_jiexi));
        // Typing an answer and tapping the analysis button records the item, and its getS value is
        // checked against -1.
        assertEquals(-1, AnswerDataUtils.getAnswerItem(1).getS());

        // Leaving through the back button hands the practice in. Its record is read from the
        // server's bankrecords list for objectid 201; the last match is kept, and a missing record
        // fails with a NullPointerException.
        click(activity.findViewById(R.id.common_answer_activity_bar_back));
        StandIn.await(activity::isFinishing);
        StandInServer server = StandIn.server();
        JsonObject record = null;
        for (com.google.gson.JsonElement e : server.store.userList("bankrecords", 1071)) {
            if (e.getAsJsonObject().get("objectid").getAsInt() == 201) record = e.getAsJsonObject();
        }
        assertEquals(1, record.get("rightnum").getAsInt());
        assertEquals(-1, record.getAsJsonObject("answers").getAsJsonObject("2004").get("status").getAsInt());
        // The record passes if it is marked finished or counts all 4 questions of the chapter.
        assertTrue(record.get("isfinish").getAsBoolean() || record.get("totalnum").getAsInt() == 4);
    }

    @Test
    public void aWrongAnswerLandsInTheErrorListAndLockedQuestionsAskToBuy() throws Exception {
        logIn("13800000072", "answer72");
        CommonAnswerActivity activity = Robolectric.buildActivity(CommonAnswerActivity.class, chapterIntent(21, 201)).setup().get();
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);
        passGuide(activity);
        StandIn.await(() -> AnswerDataUtils.getCardlist() != null && activity.findViewById(R.id.common_question_option_a_layout) != null);
        click(activity.findViewById(R.id.common_question_option_a_layout));
        assertEquals(2, AnswerDataUtils.getAnswerItem(0).getS());

        // the third question is past the free ones and the course is not bought
        activity.readerViewPager.setCurrentItem(2);
        // Idling lets the pager build the fragment for page 2 before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View locked = null;
        // getTouchables covers every page the pager has built, so option A may appear more than
        // once; the loop keeps the last one it finds.
        for (View v : activity.findViewById(R.id.common_answer_activity_reader_viewPager).getTouchables()) {
            if (v.getId() == R.id.common_question_option_a_layout) locked = v;
        }
        click(locked);
        // Tapping a locked question shows a dialog instead of recording an answer, so item 2 is
        // still 0.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, AnswerDataUtils.getAnswerItem(2).getS());

        click(activity.findViewById(R.id.common_answer_activity_bar_back));
        StandIn.await(activity::isFinishing);
        // The wrong answer to question 2001 is on the server's error list for this user once the
        // screen finishes.
        assertTrue(StandIn.server().store.userList("bankerrors", 1072).contains(new JsonPrimitive(2001)));
    }

    @Test
    public void aPageAskedForWhileAnotherLoadsIsKeptUnderItsOwnNumber() throws Throwable {
        logIn("13800001605", "bank1234");
        withPageTwoHeldForPageThree(2001, () -> {
            CommonAnswerActivity activity = Robolectric.buildActivity(CommonAnswerActivity.class, chapterIntent(21, 201)).setup().get();
            StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);
            passGuide(activity);
            // 49 = the chapter's 4 questions plus the 45 copies.
            StandIn.await(() -> AnswerDataUtils.getCardlist() != null && AnswerDataUtils.getCardlist().size() == 49);
            jumpPastALoadingPage(activity, activity.readerViewPager, R.id.common_answer_activity_menu_iv);
            // Item 45 holds copy 41 (9141) and item 25 holds copy 21 (9121). This shows that page
            // 3's reply, though it arrived first, was stored at 40–48, and page 2's was stored at
            // 20–39.
            assertEquals(9100 + 45 - 4, AnswerDataUtils.getSubjectInfo(45).getQid());
            assertEquals(9100 + 25 - 4, AnswerDataUtils.getSubjectInfo(25).getQid());
        });
    }

    @Test
    public void aServerOutOfServiceIsShown() {
        logIn("13800000071", "answer71");
        // The finally block turns the outage off again so later tests reach a working server.
        StandIn.server().setDown(true);
        try {
            Robolectric.buildActivity(CommonAnswerActivity.class, chapterIntent(21, 201)).setup();
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
