/*
 * Checks the practice history screen for course 21. Records seeded into the StandIn store for user
 * 1604 are listed, filtered by type through a popup, and cleared through a confirm dialog. Without
 * a login, the server refuses and the list stays empty. text measures and lays out the
 * RecyclerView before each read, because its rows exist only after layout.
 */
package com.lorrolor.xcedu.questionbank.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BankEndpoints;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static HistoryRecordActivity open(MyAppliction app) {
        return Robolectric.buildActivity(HistoryRecordActivity.class, new Intent(app, HistoryRecordActivity.class).putExtra("courseid", 21)).setup().get();
    }

    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRecordsByTypeAndClearsThem() {
        MyAppliction app = BankLogin.as("13800001604");
        Store st = StandIn.server().store;
        synchronized (st) {
            // Seeding only when the user has no records keeps the list at two rows when the test
            // runs again.
            if (st.userList("bankrecords", 1604).size() == 0) {
                // A chapter record (type 1) with 4 questions and no answers, left unfinished.
                BankEndpoints.newRecord(st, 1604, 2, 21, 1, 201, "第一节 法律关系", 4);
                // An exam record (type 2) with one right answer, finished with 600 passed as its
                // time.
                JsonObject exam = BankEndpoints.newRecord(st, 1604, 2, 21, 2, 301, "经济法模拟考试（一）", 3);
                BankEndpoints.answer(st, 1604, exam, 3001, "A", 1);
                BankEndpoints.finishRecord(exam, 600);
            }
        }
        HistoryRecordActivity activity = open(app);
        RecyclerView list = activity.findViewById(R.id.history_record_recycler);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        // The finished exam is at position 0, ahead of the chapter record.
        assertEquals("经济法模拟考试（一）", text(list, 0, R.id.history_record_list_item_title_text));
        assertEquals("做对：1题", text(list, 0, R.id.history_record_list_item_answer_text));
        // A finished record offers "重做" and an unfinished one offers "继续".
        assertEquals("重做", text(list, 0, R.id.history_record_list_item_reset_btn));
        assertEquals("继续", text(list, 1, R.id.history_record_list_item_reset_btn));

        VideoSupport.click(activity.findViewById(R.id.history_record_select_text));
        // The type popup belongs to the application's shadow. Its second row picks chapter records
        // only, so one row is left.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_list_pop_listview);
        VideoSupport.click(types.getChildAt(1).findViewById(R.id.select_list_item_root));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第一节 法律关系", text(list, 0, R.id.history_record_list_item_title_text));

        // Clearing takes a confirm dialog. After confirming, the empty view shows and the user's
        // records are removed from the store.
        VideoSupport.click(activity.findViewById(R.id.history_record_del));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        VideoSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> activity.findViewById(R.id.history_record_net_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, st.userList("bankrecords", 1604).size());
    }

    @Test
    public void withoutLoginTheServerRefusesAndTheListStaysEmpty() {
        HistoryRecordActivity activity = open(BankLogin.subject(2, "经济法"));
        // With only a subject picked and no user, the server refuses the request and the screen
        // shows its login-expired toast.
        StandIn.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.history_record_recycler)).getAdapter().getItemCount());
    }
}
