/*
 * Robolectric tests of the evaluation list on the bought-class screen's second tab for set 32,
 * against the StandIn server. Before each test, a user is logged in, the screen is opened, and the
 * test waits for the list to show evaluations; the fields hold that shared setup. Rows are read by
 * binding a new view holder rather than from laid-out children. Posting goes through the input
 * pop-up or the reply screen, and the server store's "comments" array is counted to see what was
 * saved.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.net.NetMyBookEvaleAdapter;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.ui.EvalueTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The evaluations of the playing video, in the detail screen's second tab. */
@RunWith(RobolectricTestRunner.class)
public class NetClassDetailCommentFragmentTest {

    private MyAppliction app;
    private MyNetClassDetailActivity detail;
    private RecyclerView list;

    @Before
    public void openExercises() {
        app = VideoSupport.logIn("13800001950", "video1950");
        Intent intent = new Intent(app, MyNetClassDetailActivity.class);
        intent.putExtra("setid", 32);
        detail = Robolectric.buildActivity(MyNetClassDetailActivity.class, intent).setup().get();
        list = detail.findViewById(R.id.rlv_speca_content);
        // Every test reads existing evaluations, so setup waits until the list's first reply has
        // arrived.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
    }

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /** The texts of the evaluation at the position, as its row shows them. */
    private View row(int position) {
        // A new holder of the row's view type is created and bound for the position, which gives
        // the row's texts and views without any layout of the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the input pop-up, types and sends. */
    private void evaluate(String content) {
        // Clicking the input field opens a pop-up; the text is typed into its own edit box and
        // sent with its button.
        detail.findViewById(R.id.et_net_book_evalue).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_submit_evalue)).setText(content);
        pop.getContentView().findViewById(R.id.btn_submit).performClick();
    }

    /** The comments of the type on the target that the server keeps. */
    private static int comments(String type, int target) {
        // Counts the entries in the sample "comments" array whose type and targetid both match, so
        // a post saved by the server raises the count by one.
        int n = 0;
        for (JsonElement e : StandIn.server().store.sample.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (type.equals(c.get("type").getAsString()) && c.get("targetid").getAsInt() == target) n++;
        }
        return n;
    }

    @Test
    public void listsTheEvaluationsAndPostsOne() {
        // the oldest evaluation is the sample's, with a reply
        View sample = row(((NetMyBookEvaleAdapter) list.getAdapter()).getAdapterItemCount() - 1);
        assertEquals("习题讲得很清楚。", text(sample, R.id.net_my_book_evale_item_content));
        assertEquals("回复 1", text(sample, R.id.net_my_book_evale_item_reply));
        RecyclerView replies = sample.findViewById(R.id.net_my_book_evale_item_replies);
        assertEquals(1, replies.getAdapter().getItemCount());

        int before = list.getAdapter().getItemCount();
        evaluate("习题一的解法很实用");
        // A saved post adds one row at the top, position 0, with the logged-in user's name.
        StandIn.await(() -> list.getAdapter().getItemCount() == before + 1);
        View mine = row(0);
        assertEquals("习题一的解法很实用", text(mine, R.id.net_my_book_evale_item_content));
        assertEquals("视频学员", text(mine, R.id.net_my_book_evale_item_name));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEvaluationOpensItsRepliesToReplyTo() {
        int sample = ((NetMyBookEvaleAdapter) list.getAdapter()).getAdapterItemCount() - 1;
        row(sample).performClick();
        Intent replies = shadowOf(detail).getNextStartedActivity();
        // The evaluation's click starts the reply screen with its comment id passed as a string
        // extra.
        assertEquals("9101", replies.getStringExtra("commentid"));
        EvalueTwoActivity thread = Robolectric.buildActivity(EvalueTwoActivity.class, replies).setup().get();
        ListView replyList = thread.findViewById(R.id.evalue_two_activity_list);
        StandIn.await(() -> replyList.getAdapter().getCount() == 1);

        ((EditText) thread.findViewById(R.id.evalue_two_activity_input)).setText("谢谢分享");
        thread.findViewById(R.id.evalue_two_activity_send).performClick();
        StandIn.await(() -> replyList.getAdapter().getCount() == 2);
        // Replies are stored as type "vc" on the evaluation's id, so the sample reply plus the new
        // one make two.
        assertEquals(2, comments("vc", 9101));
    }

    @Test
    public void anEmptyEvaluationOrAServerErrorPostsNothing() {
        int posted = comments("video", 3201);
        // Whitespace-only text is rejected before sending, with the empty-content toast.
        evaluate("  ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        StandIn.server().setDown(true);
        try {
            evaluate("服务器不在时的评价");
            StandIn.await(() -> "网络连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.server().setDown(false);
        }
        // Neither the blank post nor the post sent while the server was down added a "video"
        // comment on target 3201.
        assertEquals(posted, comments("video", 3201));
    }
}
