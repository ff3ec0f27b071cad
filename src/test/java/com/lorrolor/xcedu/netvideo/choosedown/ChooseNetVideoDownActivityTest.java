/*
 * Tests ChooseNetVideoDownActivity, the chooser that starts video downloads. Before each test the
 * video database is reset, user 1950 logs in and pays order N1950-0, and the detail screen for set
 * 31 is opened. The intent its download button starts is kept in chooser, and open() builds a
 * fresh chooser from that intent. One test picks one video and a whole chapter, downloads them at
 * the chb_net_pop_down_chao quality, then checks the database rows, the server records and the
 * locked choices on reopening. The other checks that an empty choice or a cancel writes nothing.
 */
package com.lorrolor.xcedu.netvideo.choosedown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.videodb.helper.SubjectSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.VideoSqliteHelp;
import com.lorrolor.xcedu.vo.netvideo.ChoosePieceNetVideoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseNetVideoDownActivityTest {

    private MyAppliction app;
    /**
     * The intent started by the class detail's download button; every chooser in a test is built
     * from it, so both openings read the same catalogue.
     */
    private Intent chooser;

    /** The class's detail opens the chooser with its catalogue. */
    @Before
    public void openFromTheClass() throws Exception {
        VideoSupport.freshVideoDb();
        app = VideoSupport.logIn("13800001950", "video1950");
        StandIn.pay(1950, "N1950-0");
        Intent intent = new Intent(app, MyNetClassDetailActivity.class);
        intent.putExtra("setid", 31);
        MyNetClassDetailActivity detail = Robolectric.buildActivity(MyNetClassDetailActivity.class, intent).setup().get();
        // Waits until the detail's title text is non-empty before the download button is clicked.
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.my_net_class_detail_activity_title_text)).length() > 0);
        VideoSupport.click(detail.findViewById(R.id.my_net_class_detail_activity_my_down));
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // and kept.
        chooser = shadowOf(detail).getNextStartedActivity();
    }

    @After
    public void logOut() throws Exception {
        UserCenter.instance().setUserInfo(null);
        VideoSupport.freshVideoDb();
    }

    private ChooseNetVideoDownActivity open() {
        return Robolectric.buildActivity(ChooseNetVideoDownActivity.class, chooser).setup().get();
    }

    private static ExpandableListAdapter adapter(ChooseNetVideoDownActivity a) {
        // Chapters are the groups of this expandable list's adapter, and their videos are the
        // children.
        return ((ExpandableListView) a.findViewById(R.id.rlv_newtree_content)).getExpandableListAdapter();
    }

    private static ChoosePieceNetVideoBean chapter(ChooseNetVideoDownActivity a, int group) {
        return (ChoosePieceNetVideoBean) adapter(a).getGroup(group);
    }

    @Test
    public void downloadsTheChosenVideosAtTheChosenQuality() {
        ChooseNetVideoDownActivity a = open();
        ExpandableListView list = a.findViewById(R.id.rlv_newtree_content);
        // a video of the first chapter, and the whole second chapter
        adapter(a).getChildView(0, 1, false, null, list).findViewById(R.id.select_iv).performClick();
        // The group view of chapter 1, built as expanded, has a select-all icon that marks every
        // video of that chapter.
        adapter(a).getGroupView(1, true, null, list).findViewById(R.id.select_all_iv).performClick();
        VideoSupport.click(a.findViewById(R.id.btn_down_run));
        // The run button first shows the quality layout instead of downloading at once.
        assertEquals(View.VISIBLE, a.findViewById(R.id.contentLayout).getVisibility());
        // Ticks the chb_net_pop_down_chao box; the rows written below are then checked for bit
        // rate 3.
        a.findViewById(R.id.chb_net_pop_down_chao).performClick();
        VideoSupport.click(a.findViewById(R.id.down_sure_text));
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());

        List<VideoItemBean> rows = VideoSqliteHelp.getInstance().selectUserAllDowning();
        // Two rows: the one video picked in chapter 0 and the single video that the whole second
        // chapter added.
        assertEquals(2, rows.size());
        for (VideoItemBean row : rows) {
            assertEquals(3, row.getBitRate());
            assertEquals(ChooseNetVideoDownActivity.STATUS_DOWNING, row.getStatus());
            assertTrue(row.getvId().equals("v3102") || row.getvId().equals("v3103"));
        }
        // The subject row is stored under the application's default subject id.
        assertEquals("经济法精讲班", SubjectSqliteHelp.getInstance().queryUserDownInfo(app.getSubjectDefultId()).get(0).getsTitle());
        JsonArray records = StandIn.server().store.userList("videodownloads", 1950);
        // The server gets one videodownloads entry for each row.
        StandIn.await(() -> records.size() == 2);

        // opened again, the chosen ones are downloading and can't be chosen again
        ChooseNetVideoDownActivity again = open();
        // The first video of chapter 0 was not chosen and stays selectable, while the second is
        // now downloading and locked.
        assertTrue(chapter(again, 0).getChildren().get(0).isCanSelect());
        assertFalse(chapter(again, 0).getChildren().get(1).isCanSelect());
        assertEquals("下载中", chapter(again, 0).getChildren().get(1).getStatusText());
        // Every video of chapter 1 was chosen, so the chapter itself can no longer be selected.
        assertFalse(chapter(again, 1).isCanSelect());

        VideoSupport.click(again.findViewById(R.id.btn_down_look));
        // The look button leads to the offline cache screen.
        assertEquals("com.lorrolor.xcedu.ui.net.NetBookDownActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingChosenOrCancelledDownloadsNothing() {
        ChooseNetVideoDownActivity a = open();
        VideoSupport.click(a.findViewById(R.id.btn_down_run));
        // With nothing chosen, the run button only shows a toast and keeps the quality layout
        // hidden.
        assertEquals("请选择要下载的视频", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.contentLayout).getVisibility());

        VideoSupport.click(a.findViewById(R.id.btn_down_all));
        // The download-all button marks both chapters.
        assertTrue(chapter(a, 0).isSelect() && chapter(a, 1).isSelect());
        VideoSupport.click(a.findViewById(R.id.btn_down_run));
        // Cancel hides the quality layout, and no downloading row is written.
        VideoSupport.click(a.findViewById(R.id.btn_down_cancel));
        assertEquals(View.GONE, a.findViewById(R.id.contentLayout).getVisibility());
        assertTrue(VideoSqliteHelp.getInstance().selectUserAllDowning().isEmpty());
    }
}
