/*
 * Robolectric tests of the app's home screen: the agreement dialog on first start, the agreement
 * link, and the tab bar. Each test starts the test server through StandIn.server() before building
 * HomeActivity. start() also checks that the manifest's launcher is HomeActivity. The tab test
 * includes a RefreshTabBarEvent posted while the home screen is paused, which must open the class
 * list only after it resumes.
 */
package com.lorrolor.xcedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.netclasss.list.NetClassBaseListActivity;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app shell: the start, the agreement dialog and the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Resolves the launcher intent first, so the tests fail if the manifest's launcher is not
     * HomeActivity. Then it runs that activity up to visible with setup().
     */
    private HomeActivity start() {
        StandIn.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name);
        return Robolectric.buildActivity(HomeActivity.class, main).setup().get();
    }

    @Test
    public void theFirstStartAsksForTheAgreementAndTheNextDoesNot() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping confirm with the box unticked must leave the dialog open.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue("not agreed without the tick", dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.chb_view)).setChecked(true);
        ((Button) dialog.findViewById(R.id.btn_sure)).performClick();
        assertFalse(dialog.isShowing());
        // After agreeing, the agreement count saved in the settings must be 1.
        assertEquals(1, SaveAppSettingUtil.getInstance().getMyAgreementNum());

        // A second start after agreeing must show no new dialog, so the latest dialog is still the
        // one from the first start.
        start();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        HomeActivity home = start();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_tip_click_agreement);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Index 1 picks the second clickable span in the agreement text. The test expects it to
        // start AgreementActivity with a URL ending in fuwuxieyi.html.
        links[1].onClick(text);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.agreement_activity_webview);
        // The page must load exactly the url extra it was started with.
        assertEquals(opened.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("fuwuxieyi.html"));
    }

    @Test
    public void tabsSwitchByTapAndTheClassTabOpensTheClassList() {
        StandIn.server();
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RadioGroup bar = home.findViewById(R.id.home_activity_tab_bar);
        assertEquals(R.id.home_activity_tab_home, bar.getCheckedRadioButtonId());

        home.findViewById(R.id.home_activity_tab_discover).performClick();
        // Idling the main looper lets the fragment change from the tab click finish before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // one page per tab: only the discover page is visible, the home page is hidden under it
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            // The page's tag is the failure message; only the fragment tagged home_tab_2 may be
            // visible.
            assertEquals(page.getTag(), "home_tab_2".equals(page.getTag()), page.isVisible());
        }

        // The class tab does not switch pages. It starts NetClassBaseListActivity and leaves the
        // discover tab checked and shown.
        home.findViewById(R.id.home_activity_tab_class).performClick();
        assertEquals(NetClassBaseListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.home_activity_tab_discover, bar.getCheckedRadioButtonId());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_tab_2").isVisible());

        // a screen above the home asks for the class tab: the list opens once the home is shown again
        controller.pause();
        // While the activity is paused, the event must start nothing. The list opens on resume
        // exactly once, which the final null check confirms.
        EventBus.getDefault().post(new RefreshTabBarEvent(1));
        assertNull(shadowOf(home).getNextStartedActivity());
        controller.resume();
        assertEquals(NetClassBaseListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
