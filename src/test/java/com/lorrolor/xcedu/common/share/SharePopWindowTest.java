/*
 * Shares a question from the answer page. It logs in through BankLogin and marks all four
 * first-use guide steps as seen. It then starts OneAnswerActivity with the intent its newIntent
 * builds and waits for the question data. It taps share, then the share window's first target. The
 * chooser intent that results must wrap a send intent with the expected title and a stream that
 * points at a non-empty file.
 */
package com.lorrolor.xcedu.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.OneAnswerActivity;
import com.lorrolor.xcedu.utils.SharedUserNoobGuideUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharePopWindowTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    @Test
    public void aQuestionIsSharedAsAPictureThroughTheShareWindow() {
        BankLogin.as("13800001083");
        SharedUserNoobGuideUtil guide = SharedUserNoobGuideUtil.getInstance(); // the first-use guide seen before
        guide.putOneViewStatus(true);
        guide.putTwoViewStatus(true);
        guide.putThreeViewStatus(true);
        guide.putFourViewStatus(true);
        // A plain activity serves only as the caller: newIntent starts OneAnswerActivity from it,
        // and the intent it started is taken back with getNextStartedActivity to build the real
        // page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OneAnswerActivity.newIntent(caller, 2001);
        OneAnswerActivity page = Robolectric.buildActivity(OneAnswerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The page loads its question from the server, so the test waits until the answer data
        // holds subject info at index 0 before it taps share.
        StandIn.await(() -> AnswerDataUtils.getSubjectInfo(0) != null);

        VideoSupport.click(page.findViewById(R.id.one_answer_activity_share_text));
        // The share window is taken from the application shadow as the most recently shown popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        VideoSupport.click(window.getContentView().findViewById(R.id.share_popwindow_weixin_share));
        // Picking a target must close the window before the chooser is started.
        assertFalse(window.isShowing());

        // The chooser is started from the page, so it is read from the page's shadow rather than
        // the application's.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT, and the title and stream
        // are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("示例课堂", send.getStringExtra(Intent.EXTRA_TITLE));
        // File.length() is 0 for a file that does not exist, so this checks that the picture was
        // written as well as named.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
