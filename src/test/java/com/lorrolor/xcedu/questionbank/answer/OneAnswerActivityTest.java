/*
 * Tests OneAnswerActivity, which shows one question with its analysis and comments. open()
 * launches it through newIntent from a plain activity, waits until question 0 is in
 * AnswerDataUtils or a toast appears, and then passes the guide. The tests toggle the collect box
 * and check the server's bankcollects list, post a comment and like one, and switch to the night
 * style and the largest font. They also check the toasts for a missing question, an empty comment
 * and a server that is down.
 */
package com.lorrolor.xcedu.questionbank.answer;

import static com.lorrolor.xcedu.VideoSupport.click;
import static com.lorrolor.xcedu.VideoSupport.logIn;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.field;
import static com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivityTest.passGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OneAnswerActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /** One question with its analysis and comments, as a message about a comment opens it. */
    private static OneAnswerActivity open(int questionId) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OneAnswerActivity.newIntent(caller, questionId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        OneAnswerActivity activity = Robolectric.buildActivity(OneAnswerActivity.class, intent).setup().get();
        // A missing question brings a toast instead of data, so either condition ends the wait;
        // without the toast branch the wait for open(999999) could never be met.
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null || ShadowToast.getTextOfLatestToast() != null);
        // The guide is passed before the activity is returned, so every test starts on the
        // question itself.
        passGuide(activity);
        return activity;
    }

    /**
     * Counts the entries in the server sample's comments array whose targetid is this question and
     * whose type is question; the screen's count is compared with this number.
     */
    private static int commentCount(StandInServer server, int questionId) {
        int n = 0;
        for (JsonElement e : server.store.sample.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("targetid").getAsInt() == questionId && "question".equals(e.getAsJsonObject().get("type").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void oneQuestionIsCollectedCommentedAndLiked() throws Exception {
        logIn("13800000071", "answer71");
        StandInServer server = StandIn.server();
        OneAnswerActivity activity = open(2005);
        TextView number = activity.findViewById(R.id.common_comment_number);
        // Waits until the count text is filled, then expects the server's count in brackets, for
        // example (3).
        StandIn.await(() -> number.getText().length() > 0);
        int before = commentCount(server, 2005);
        assertEquals("(" + before + ")", number.getText().toString());

        click(activity.findViewById(R.id.one_answer_activity_collect_chk));
        // isF on question 0 follows the collected state, and user 1071's bankcollects list is
        // checked after each toggle.
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0).isF());
        assertTrue(server.store.userList("bankcollects", 1071).toString().contains("2005"));
        click(activity.findViewById(R.id.one_answer_activity_collect_chk));
        StandIn.await(() -> !AnswerDataUtils.getSubjectInfo(0).isF());
        assertFalse(server.store.userList("bankcollects", 1071).toString().contains("2005"));

        click(activity.findViewById(R.id.common_comment_evaluate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.one_answer_activity_comment_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.one_answer_activity_submit_edittext)).setText("五十人以下，记住了");
        click(activity.findViewById(R.id.one_answer_activity_send_iv));
        // After sending, the count text rises by one, matching one new comment on the server.
        StandIn.await(() -> number.getText().toString().equals("(" + (before + 1) + ")"));
        assertEquals(before + 1, commentCount(server, 2005));

        RecyclerView list = activity.findViewById(R.id.common_comment_listview);
        // Exact 480x800 specs make the recycler lay out its rows, so position 0 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.question_comment_list_item_issupper);
        like.setPressed(true);
        click(like);
        // The like shows up as an entry in user 1071's commentlikes list.
        StandIn.await(() -> server.store.userList("commentlikes", 1071).size() > 0);
    }

    @Test
    public void theAnswerStyleAndTextSizeChange() throws Exception {
        logIn("13800000071", "answer71");
        OneAnswerActivity activity = open(2001);
        click(activity.findViewById(R.id.one_answer_activity_bar_more));
        // The settings popup is reached through the private styleGroup view of
        // settingAnswerStyleUtil, read with the field helper; its root view holds the style and
        // font buttons.
        View popup = (View) field(field(activity, "settingAnswerStyleUtil"), "styleGroup");
        View settings = popup.getRootView();
        click(settings.findViewById(R.id.answer_setting_style_night));
        // The night style is saved as 3, and both the content layout and the root take the
        // answer_night_bg color.
        assertEquals(3, SaveAppSettingUtil.getInstance().getAnswerStyle());
        int night = activity.getResources().getColor(R.color.answer_night_bg);
        assertEquals(night, ((ColorDrawable) activity.findViewById(R.id.one_answer_activity_content_layout).getBackground()).getColor());
        assertEquals(night, ((ColorDrawable) activity.findViewById(R.id.one_answer_activity_root).getBackground()).getColor());

        click(settings.findViewById(R.id.answer_setting_font_huge));
        TextView option = activity.findViewById(R.id.common_question_option_a_content);
        // The huge font makes option A 20sp, so its pixel size is 20 times scaledDensity; with
        // scaledDensity 1.5 that is 30px.
        assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, option.getTextSize(), 0.01f);
        // Switches back to the day style after the checks.
        click(settings.findViewById(R.id.answer_setting_style_day));
    }

    @Test
    public void wrongInputAndAMissingQuestionAreShown() throws Exception {
        logIn("13800000071", "answer71");
        // An unknown question id opens with the 题目不存在 toast instead of a question.
        open(999999);
        assertEquals("题目不存在", ShadowToast.getTextOfLatestToast());

        OneAnswerActivity activity = open(2001);
        click(activity.findViewById(R.id.common_comment_evaluate));
        // Sending with an empty box only toasts the input_content string.
        click(activity.findViewById(R.id.one_answer_activity_send_iv));
        assertEquals(activity.getString(R.string.input_content), ShadowToast.getTextOfLatestToast());

        // While the server is down, the collect click must end in the maintenance toast; finally
        // turns the server back on even if the wait fails.
        StandIn.server().setDown(true);
        try {
            click(activity.findViewById(R.id.one_answer_activity_collect_chk));
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
    }
}
