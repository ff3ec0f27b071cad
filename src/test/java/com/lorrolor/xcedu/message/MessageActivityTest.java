/*
 * Checks MessageActivity, whose ViewPager holds three message kinds, each a fragment with a
 * RecyclerView, for a server user logged in through NetClassTests.login. The helpers find a kind's
 * page by the tag FragmentPagerAdapter gives its fragments, then that page's list, rows and texts.
 * count returns -1 until the list has a MessageListAdapter, so a wait can tell a list that has not
 * loaded from an empty one. One test opens rows and checks which screens they start; the other
 * clears one kind, checks it stays cleared when the screen is opened again, and checks a
 * logged-out open.
 */
package com.lorrolor.xcedu.message;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.NetClassTests;
import com.lorrolor.xcedu.ui.InfomDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** The server outlives the test: cleared kinds come back for the next one. */
    @After
    public void logOut() {
        // The server keeps, per user, the ids of deleted messages, here for user 1301; emptying
        // that list brings the cleared kind back for later tests.
        UserCenter.instance().setUserInfo(null);
        StandIn.server().store.userList("messagesdeleted", 1301).asList().clear();
    }

    private static MessageActivity open() {
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    /** The page of the kind at the position (all three stay loaded). */
    private static View page(MessageActivity a, int position) {
        // FragmentPagerAdapter tags each fragment "android:switcher:" + pager id + ":" + position,
        // e.g. ":1" for the second kind.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.message_activity_viewpager + ":" + position).getView();
    }

    private static RecyclerView list(MessageActivity a, int position) {
        return page(a, position).findViewById(R.id.message_fragment_recycler);
    }

    private static int count(MessageActivity a, int position) {
        RecyclerView list = list(a, position);
        // -1 means the page's data has not arrived; 0 means the kind is empty.
        return list.getAdapter() instanceof MessageListAdapter ? list.getAdapter().getItemCount() : -1;
    }

    /** The row at the index, once laid out. */
    private static View row(MessageActivity a, int position, int index) {
        // A row has a view holder only after layout, so the test waits before reading it.
        StandIn.await(() -> list(a, position).findViewHolderForAdapterPosition(index) != null);
        return list(a, position).findViewHolderForAdapterPosition(index).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersMessagesByKindAndOpensOne() {
        NetClassTests.login("13800001301", "discover13");
        MessageActivity a = open();
        // This user has two messages of each kind.
        StandIn.await(() -> count(a, 0) == 2 && count(a, 1) == 2 && count(a, 2) == 2);
        View first = row(a, 0, 0);
        assertEquals("考试报名提醒", text(first, R.id.message_fragment_list_item_title_text));
        // The first row is unread and shows its red dot; the second row's dot is INVISIBLE, and
        // this kind shows no head image.
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_fragment_list_item_red_hot).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.message_fragment_list_item_headimg).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 0, 1).findViewById(R.id.message_fragment_list_item_red_hot).getVisibility());
        // comments and likes show who wrote them; a reply carries its tip
        View reply = row(a, 2, 0);
        assertEquals("小红", text(reply, R.id.message_fragment_list_item_title_text));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.message_fragment_list_item_headimg).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.message_fragment_list_item_tip).getVisibility());

        // Opening the first row starts the article with id "5101" as a string extra and hides its
        // red dot.
        click(first);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(InfomDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5101", article.getStringExtra("id"));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.message_fragment_list_item_red_hot).getVisibility());
        // A reply opens MessageVideoActivity with its video id 3101 as an int extra.
        click(reply);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3101, video.getIntExtra("videoid", -1));
    }

    @Test
    public void clearsTheShownKindOnlyOnceAndAsksALoggedOutUserToLogIn() {
        NetClassTests.login("13800001301", "discover13");
        MessageActivity a = open();
        StandIn.await(() -> count(a, 0) == 2 && count(a, 1) == 2);
        ((ViewPager) a.findViewById(R.id.message_activity_viewpager)).setCurrentItem(1);
        click(a.findViewById(R.id.message_activity_del));
        StandIn.await(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(a, 1));
        assertEquals(View.VISIBLE, page(a, 1).findViewById(R.id.message_fragment_empty).getVisibility());
        // The first kind keeps its two messages.
        assertEquals(2, count(a, 0));
        // The server records the cleared message's id, 7101, for the user.
        assertTrue(StandIn.server().store.userList("messagesdeleted", 1301).contains(new JsonPrimitive(7101)));

        // A second clear is refused because the shown list is empty.
        click(a.findViewById(R.id.message_activity_del));
        assertEquals("当前没有可删除的消息！", ShadowToast.getTextOfLatestToast());
        // A fresh screen gets its lists from the server, which leaves out the deleted id.
        MessageActivity again = open();
        StandIn.await(() -> count(again, 1) == 0 && count(again, 0) == 2);

        // With no user, opening the screen shows the login-expired message.
        UserCenter.instance().setUserInfo(null);
        open();
        StandIn.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
