/*
 * Exercises the article detail screen: loading an article with its like and comment counts, liking
 * and commenting, the comment list with nested replies, and refusals for a missing login, blank
 * text and an unknown id. open builds the screen with the article id as a string extra. comment
 * looks up a stored comment in the store's sample comments by exact content and returns null when
 * none matches, which is how tests prove a comment was or was not saved.
 */
package com.lorrolor.xcedu.ui;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.NetClassTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfomDetailActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static InfomDetailActivity open(String id) {
        // StandIn.withSubjects() supplies the Context for the intent, so subjects are in place
        // each time a screen is opened.
        Intent intent = new Intent(StandIn.withSubjects(), InfomDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(InfomDetailActivity.class, intent).setup().get();
    }

    private static String text(InfomDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject comment(String content) {
        // Scans the comments array in order and returns the first entry whose content is exactly
        // equal to the given text.
        for (JsonElement e : StandIn.server().store.sample.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void showsTheArticleWithItsCommentsTakesALikeAndAComment() {
        NetClassTests.login("13800001301", "discover13");
        InfomDetailActivity a = open("5201");
        StandIn.await(() -> text(a, R.id.infom_detail_activity_title).length() > 0);
        assertEquals("经济法备考经验：三轮复习法", text(a, R.id.infom_detail_activity_title));
        assertTrue(text(a, R.id.infom_detail_activity_content).startsWith("第一轮通读教材"));
        // A fresh article starts at 赞 0 and 评论 0. The comment count is filled separately from the
        // article, which is why it has its own wait.
        assertEquals("赞 0", text(a, R.id.infom_detail_activity_support));
        StandIn.await(() -> text(a, R.id.infom_detail_activity_comment_num).length() > 0);
        assertEquals("评论 0", text(a, R.id.infom_detail_activity_comment_num));

        click(a.findViewById(R.id.infom_detail_activity_support));
        // The like count rises to 1 as soon as the button is clicked. The await then checks that
        // 5201 appears in user 1301's articlelikes list on the server.
        assertEquals("赞 1", text(a, R.id.infom_detail_activity_support));
        StandIn.await(() -> StandIn.server().store.userList("articlelikes", 1301).contains(new JsonPrimitive(5201)));

        ((EditText) a.findViewById(R.id.infom_detail_activity_input)).setText("三轮复习很实用");
        click(a.findViewById(R.id.infom_detail_activity_send));
        // The count reaching 评论 1 shows the post came back. The stored comment carries staffid
        // 1301, type article and targetid 5201, and the input box is cleared afterwards.
        StandIn.await(() -> text(a, R.id.infom_detail_activity_comment_num).equals("评论 1"));
        JsonObject posted = comment("三轮复习很实用");
        assertEquals(1301, posted.get("staffid").getAsInt());
        assertEquals("article", posted.get("type").getAsString());
        assertEquals(5201, posted.get("targetid").getAsInt());
        assertEquals("", text(a, R.id.infom_detail_activity_input));
    }

    @Test
    public void aCommentShowsItsRepliesAndOpensTheReplyScreen() {
        InfomDetailActivity a = open("5101");
        RecyclerView list = a.findViewById(R.id.infom_detail_activity_comments);
        // Waits for both a nonzero item count and a bound holder at position 0, since the adapter
        // can report items before row 0 is laid out.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("终于公布了，赶紧报名！", ((TextView) row.itemView.findViewById(R.id.net_my_book_evale_item_content)).getText().toString());
        RecyclerView replies = row.itemView.findViewById(R.id.net_my_book_evale_item_replies);
        // The replies list nested inside row 0 holds one reply.
        assertEquals(1, replies.getAdapter().getItemCount());

        // Clicking the row opens EvalueTwoActivity with commentid 9201 and type ac, both passed as
        // string extras.
        click(row.itemView);
        Intent reply = shadowOf(a).getNextStartedActivity();
        assertEquals(EvalueTwoActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("9201", reply.getStringExtra("commentid"));
        assertEquals("ac", reply.getStringExtra("type"));
    }

    @Test
    public void commentingNeedsALoginAndWordsAndAnUnknownArticleIsReported() {
        InfomDetailActivity a = open("5202");
        StandIn.await(() -> text(a, R.id.infom_detail_activity_title).length() > 0);
        ((EditText) a.findViewById(R.id.infom_detail_activity_input)).setText("未登录的评论");
        // Without a login, send starts another screen and nothing is stored under that text.
        click(a.findViewById(R.id.infom_detail_activity_send));
        assertTrue(shadowOf(a).getNextStartedActivity() != null);
        assertNull(comment("未登录的评论"));

        NetClassTests.login("13800001301", "discover13");
        ((EditText) a.findViewById(R.id.infom_detail_activity_input)).setText("  ");
        // After logging in, an input of only spaces is refused with the 请输入内容 toast.
        click(a.findViewById(R.id.infom_detail_activity_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Opening the unknown id 9999 produces the 资讯不存在 toast. The returned screen is not needed.
        open("9999");
        StandIn.await(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
