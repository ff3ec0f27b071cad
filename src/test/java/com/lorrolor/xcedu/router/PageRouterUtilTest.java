/*
 * Checks that PageRouterUtil.routerPage turns a path into a started activity, passing the id from
 * the query string as an extra, with a bare activity as the caller. The route helper waits for the
 * start, takes the intent off the shadow and checks its target class, so each call in the first
 * test uses up exactly one started intent. The other tests check that an unknown path, an empty
 * string or a link without its id starts nothing.
 */
package com.lorrolor.xcedu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.ui.AgreementActivity;
import com.lorrolor.xcedu.ui.InfomDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageRouterUtilTest {

    /**
     * Polls because the page may start after a delay; getNextStartedActivity removes the intent
     * from the shadow's queue, so the next route call sees only its own.
     */
    private static Intent route(Activity from, String path, Class<?> page) {
        PageRouterUtil.routerPage(path, from);
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachRouteOpensItsPage() {
        BankLogin.subject(2, "经济法");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The routes map their query value to page-specific extras: classid stays classid, bookid
        // becomes pid, articleid becomes the string id, roomid becomes roomId, and courseid stays
        // courseid.
        assertEquals(3, route(from, "home://class?classid=3", NetClassDetailActivity.class).getIntExtra("classid", 0));
        assertEquals(4, route(from, "home://book?bookid=4", StoreDetailActivity.class).getIntExtra("pid", 0));
        assertEquals("5", route(from, "home://article?articleid=5", InfomDetailActivity.class).getStringExtra("id"));
        assertEquals(6, route(from, "home://live?roomid=6", LiveDetailActivity.class).getIntExtra("roomId", 0));
        assertEquals(21, route(from, "home://dayexer?courseid=21", EveryDayActivity.class).getIntExtra("courseid", 0));
        // A plain web address opens AgreementActivity with the whole address as the url extra.
        assertEquals("https://127.0.0.1/a", route(from, "https://127.0.0.1/a", AgreementActivity.class).getStringExtra("url"));
    }

    @Test
    public void anUnknownRouteOrAnEmptyPathOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.routerPage("home://nothing?id=1", from);
        PageRouterUtil.routerPage("", from);
        // Neither call queues a start, so the shadow returns null.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aLinkWithoutItsIdOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.routerPage("home://class", from);
        PageRouterUtil.routerPage("home://book", from);
        PageRouterUtil.routerPage("home://article", from);
        // Without the query value, each of these three routes starts nothing.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
