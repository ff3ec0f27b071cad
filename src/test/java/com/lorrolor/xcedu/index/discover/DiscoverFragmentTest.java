/*
 * Exercises the discover tab of HomeActivity: its top tabs, the article tags, the paged article
 * lists, the web tab, a subject without tabs, a server outage and a late tag reply. views and
 * texts walk the decor view tree depth-first to collect views by id, because several tag pages
 * hold views with the same id. listOf then picks an article list by its item count. discoverTab
 * loads the subject configuration, builds HomeActivity and taps the discover tab, and keeps the
 * controller so close() can destroy it. Two tests change the StandIn server, either its tabs
 * sample or its tags handler, and undo the change in a finally block.
 */
package com.lorrolor.xcedu.index.discover;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.ui.InfomDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /** The views of the tree with the id, in tree order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // A view is added before its descendants, so the result is in pre-order.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            // Children are visited by index, so in a group whose children A and B both match, the
            // result is [A, B], placed after the group itself if the group matches too.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // Every view found with the id must be a TextView, or the cast throws.
        for (View v : views(root, id)) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The article list of the tag page that holds this many articles. */
    private static RecyclerView listOf(View root, int count) {
        // The item count tells the tag pages apart: the first tag's first page holds 20 articles
        // and the second tag's page holds 2.
        for (View v : views(root, R.id.discover_article_list_fragment_recycler)) {
            RecyclerView list = (RecyclerView) v;
            // The adapter check skips lists of another kind that reuse the recycler id.
            if (list.getAdapter() instanceof DiscoverArticleListAdapter && list.getAdapter().getItemCount() == count) return list;
        }
        // Returns null until a list with exactly that count exists, which is why callers poll with
        // it.
        return null;
    }

    private final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    /** The screens go, so that their fragments leave the event bus. */
    @After
    public void close() {
        for (ActivityController<HomeActivity> c : opened) c.pause().stop().destroy();
    }

    private HomeActivity discoverTab() {
        StandIn.withSubjects();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(c);
        click(c.get().findViewById(R.id.home_activity_tab_discover));
        return c.get();
    }

    @Test
    public void showsTheTabsTheTagsAndTheArticlesPageByPageAndAWebTab() {
        HomeActivity home = discoverTab();
        View root = home.getWindow().getDecorView();
        // Two article tags showing means the article tab has its tags, so the tab texts can be
        // read.
        StandIn.await(() -> texts(root, R.id.discover_article_fragment_tag_item_text).size() == 2);
        assertEquals(Arrays.asList("资讯", "考试日历"), texts(root, R.id.discover_fragment_tag_item_text));
        assertEquals(Arrays.asList("考试动态", "备考经验"), texts(root, R.id.discover_article_fragment_tag_item_text));

        // the first tag's first page (20 of 22), newest first; the second tag's page beside it
        StandIn.await(() -> listOf(root, 20) != null && listOf(root, 2) != null);
        RecyclerView list = listOf(root, 20);
        assertEquals("2027年经济法考试报名时间公布", texts(list, R.id.discover_article_list_fragment_list_item_title_text).get(0));
        // Scrolling far past the end reaches the last row, which must load the next page: 20 rows
        // plus 2 more gives 22.
        list.scrollBy(0, 100000);
        StandIn.await(() -> list.getAdapter().getItemCount() == 22);

        // a row opens its article
        list.scrollToPosition(0);
        // The first row's view holder exists only once the list has laid out after the scroll
        // back, so the test waits for it.
        StandIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InfomDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The article id travels as a string extra, not an int.
        assertEquals("5101", opened.getStringExtra("id"));

        // the web tab shows its page; search is for the article tab only
        click(((View) views(root, R.id.discover_fragment_tag_item_text).get(1).getParent().getParent()));
        StandIn.await(() -> views(root, R.id.discover_webview_fragment_webview).size() == 1);
        WebView web = (WebView) views(root, R.id.discover_webview_fragment_webview).get(0);
        // The WebView shadow records the last URL loaded, and it must be the calendar page the
        // sample configures for that tab.
        assertEquals("http://127.0.0.1:18765/page/discover/calendar", shadowOf(web).getLastLoadedUrl());
        // Search stays in the bar but is hidden, not gone, on the web tab.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.discover_fragment_bar_search_btn).getVisibility());
    }

    @Test
    public void aTabOfAnotherKindIsLeftOutAndEachTabOpensItsPage() {
        // This is the array the server's sample store holds, so edits to it change what the server
        // sends; the deep copy keeps the original to restore.
        JsonArray tabs = StandIn.server().store.sample.getAsJsonArray("discovertabs");
        JsonArray sample = tabs.deepCopy();
        JsonObject video = new JsonObject();
        video.addProperty("subjectid", 2);
        video.addProperty("type", 1);
        video.addProperty("code", "video");
        video.addProperty("name", "视频");
        while (tabs.size() > 0) tabs.remove(0);
        // A tab of type 1 is put ahead of the sample tabs, but the tab names checked below are
        // only the two sample ones, so it must be left out.
        tabs.add(video);
        tabs.addAll(sample);
        try {
            HomeActivity home = discoverTab();
            View root = home.getWindow().getDecorView();
            StandIn.await(() -> texts(root, R.id.discover_article_fragment_tag_item_text).size() == 2);
            assertEquals(Arrays.asList("资讯", "考试日历"), texts(root, R.id.discover_fragment_tag_item_text));
            click(((View) views(root, R.id.discover_fragment_tag_item_text).get(1).getParent().getParent()));
            StandIn.await(() -> views(root, R.id.discover_webview_fragment_webview).size() == 1);
            WebView web = (WebView) views(root, R.id.discover_webview_fragment_webview).get(0);
            assertEquals("http://127.0.0.1:18765/page/discover/calendar", shadowOf(web).getLastLoadedUrl());
            assertEquals(View.INVISIBLE, home.findViewById(R.id.discover_fragment_bar_search_btn).getVisibility());
        } finally {
            while (tabs.size() > 0) tabs.remove(0);
            tabs.addAll(sample);
        }
    }

    @Test
    public void anotherSubjectWithoutTabsOrAFailedRequestShowsTheEmptyImage() {
        HomeActivity home = discoverTab();
        View root = home.getWindow().getDecorView();
        // the tag pages load first, so that none asks the server when it is down below
        StandIn.await(() -> listOf(root, 20) != null && listOf(root, 2) != null);
        // the user picks 税法, which has no tabs
        MyAppliction.getInstance().changeSubject(3, "税法");
        // The application's subject is changed first, then the same event the subject picker posts
        // (type 2, subject 3) is sent.
        EventBus.getDefault().post(new SelectSubjectEvent(2, 3, "税法"));
        View empty = home.findViewById(R.id.discover_fragment_empty_img);
        StandIn.await(() -> empty.getVisibility() == View.VISIBLE);

        StandIn.server().setDown(true);
        try {
            // A second HomeActivity built while the server is down must show the toast and the
            // empty image from the start.
            HomeActivity again = discoverTab();
            StandIn.await(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, again.findViewById(R.id.discover_fragment_empty_img).getVisibility());
        } finally {
            StandIn.server().setDown(false);
        }
    }

    @Test
    public void aTagReplyForAPageThatAReloadReplacedIsLeftAlone() {
        StandInServer server = StandIn.server();
        // The original endpoint is kept to build real replies and to be restored afterwards.
        StandInServer.Endpoint tags = server.endpoint("/api/discover/tags");
        AtomicBoolean held = new AtomicBoolean(true);
        server.on("/api/discover/tags", req -> {
            // The real reply is built first, and only its delivery is held back.
            JsonObject reply = tags.handle(req);
            // the reply waits with the store's lock let go, so that the other requests are served
            try {
                // At most 100 waits of 100 ms each, so about ten seconds at most. The loop ends
                // early once held is cleared, and calling wait needs the store's monitor held.
                for (int i = 0; held.get() && i < 100; i++) server.store.wait(100);
            } catch (InterruptedException e) {
                // An interrupt while waiting ends the held reply with an unchecked exception.
                throw new IllegalStateException(e);
            }
            return reply;
        });
        try {
            HomeActivity home = discoverTab();
            // The discover fragment is found by its tag, and its child fragment manager holds the
            // article pages.
            FragmentManager pages = home.getSupportFragmentManager().findFragmentByTag("home_tab_2").getChildFragmentManager();
            StandIn.await(() -> pages.getFragments().size() > 0);
            Fragment first = pages.getFragments().get(0);
            // the subject list arrives while the first article page waits for its tags: the tabs load again
            EventBus.getDefault().post(new GetSubjectListSuccessEvent());
            // The first page is no longer added once the reload has replaced it. Only then is the
            // held tag reply let go, so it arrives for a page that is gone.
            StandIn.await(() -> !first.isAdded());
            held.set(false);
            View root = home.getWindow().getDecorView();
            // The replaced page's late reply must not disturb the new page, which still shows its
            // two tags.
            StandIn.await(() -> texts(root, R.id.discover_article_fragment_tag_item_text).size() == 2);
        } finally {
            // Released again and the original handler put back, so a failed test neither leaves a
            // request waiting nor changes later tests.
            held.set(false);
            server.on("/api/discover/tags", tags);
        }
    }
}
