/*
 * Exercises the JavaScript bridge that AgreementActivity registers on its WebView: the test takes
 * the JavaMethod object from the shadow WebView and calls mobileclick with a JSON string, as the
 * page's script would. The type field picks the screen: 100 and 101 open NetClassDetailActivity
 * with trial viewing on or off, and 102 with producttype 11 opens the recommend list. Unknown
 * types, producttype 12 and text that is not JSON start nothing.
 */
package com.lorrolor.xcedu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.netclasss.list.NetClassRecommendListActivity;
import com.lorrolor.xcedu.router.webview.JavaMethod;
import com.lorrolor.xcedu.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewRouterTest {

    /**
     * Built on the first click and reused, so each test creates one page and reads its started
     * intents in order.
     */
    private AgreementActivity page;

    /** The page's script calls android.mobileclick(json); returns the screen that opens, or null. */
    private Intent click(String json) {
        if (page == null) {
            page = Robolectric.buildActivity(AgreementActivity.class, AgreementActivity.newInstance(
                    RuntimeEnvironment.getApplication(), "http://127.0.0.1:18765/h5/class", "noshaor", "", "")).setup().get();
        }
        WebView web = page.findViewById(R.id.agreement_activity_webview);
        ((JavaMethod) shadowOf(web).getJavascriptInterface(JavaMethod.NATIVE_METHOD)).mobileclick(json);
        // Runs any work the bridge call queued on the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aPagesScriptCallOpensTheScreenItNames() {
        // Type 100 sets isTrySee true; for type 101 below the test reads it with a default of
        // true, so false proves the screen set it.
        Intent trial = click("{\"type\":100,\"classid\":12}");
        assertEquals(NetClassDetailActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(12, trial.getIntExtra("classid", 0));
        assertTrue(trial.getBooleanExtra("isTrySee", false));

        Intent detail = click("{\"type\":101,\"classid\":13,\"producttype\":10}");
        assertEquals(13, detail.getIntExtra("classid", 0));
        assertEquals(false, detail.getBooleanExtra("isTrySee", true));

        // Type 102 with producttype 11 opens NetClassRecommendListActivity.
        assertEquals(NetClassRecommendListActivity.class.getName(), click("{\"type\":102,\"producttype\":11}").getComponent().getClassName());
    }

    @Test
    public void anUnknownTypeOrBrokenJsonOpensNothing() {
        assertNull(click("{\"type\":999,\"classid\":12}"));
        // Same type with producttype 12 opens nothing, so the product type decides whether this
        // route applies.
        assertNull(click("{\"type\":102,\"producttype\":12}"));
        assertNull(click("not json"));
    }
}
