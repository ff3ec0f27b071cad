/*
 * Runs the screens under the Me tab for several logged-in users: profile and avatar, password
 * change, settings with logout, orders and order detail, confirming a delivery address, code
 * exchange, SN check and feedback. open builds and sets up an activity and records its controller,
 * so @After can destroy each one before clearing the user. Tests read and change the server store
 * through store(). Its user objects and lists are the stored ones, so awaits on their fields see
 * the screen's requests arrive.
 */
package com.lorrolor.xcedu.ui.me;

import static com.lorrolor.xcedu.VideoSupport.logIn;
import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.index.center.FeedBackDetailActivity;
import com.lorrolor.xcedu.utils.SaveNewUserInfomUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * The intent may be null, as for MyOrderActivity and GenuineActivity. Those screens then start
     * with Robolectric's default intent.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Store store() {
        return StandIn.server().store;
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text null, so equals and assertNotEquals
        // always have a receiver.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void editsTheProfileAndUploadsAnAvatar() {
        MyAppliction app = logIn("13800001403", "center1403");
        PersionActivity page = open(PersionActivity.class, new Intent(app, PersionActivity.class));
        // The nickname field is filled from the stored profile, so seeing 资料学员 means loading has
        // finished.
        StandIn.await(() -> text(page.getWindow().getDecorView(), R.id.persion_nickname_edit).equals("资料学员"));

        click(page.findViewById(R.id.persion_head_layout));
        // Tapping the head layout starts a picker. The test registers nine bytes behind a content
        // URI and returns that URI as the pick result, so the screen reads and uploads those
        // bytes.
        Intent pick = shadowOf(page).getNextStartedActivity();
        Uri image = Uri.parse("content://gallery/images/7");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
        shadowOf(page.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        JsonObject user = store().userById(1403);
        // headicon becomes non-empty once the upload is stored. The store's headimgs list for 1403
        // must then read [9].
        StandIn.await(() -> !user.get("headicon").getAsString().isEmpty());
        assertEquals("[9]", store().userList("headimgs", 1403).toString());

        type(page, R.id.persion_nickname_edit, "");
        click(page.findViewById(R.id.persion_save_btn));
        // An empty nickname is refused with the string resource's toast, which is checked without
        // any wait.
        assertEquals(page.getString(R.string.center_nickname_empty), toast());

        type(page, R.id.persion_nickname_edit, "新昵称");
        click(page.findViewById(R.id.persion_female_radio));
        type(page, R.id.persion_birthday_edit, "1990-02-30x");
        click(page.findViewById(R.id.persion_save_btn));
        // The toast for the malformed birthday 1990-02-30x is awaited, not asserted at once. After
        // that, 1990-02-03 saves and the page finishes.
        StandIn.await(() -> toast().equals("生日格式不正确"));
        type(page, R.id.persion_birthday_edit, "1990-02-03");
        click(page.findViewById(R.id.persion_save_btn));
        StandIn.await(page::isFinishing);
        // The saved profile has the new nickname, gender 2 from the female radio, and the
        // corrected birthday.
        assertEquals("新昵称", user.get("nickname").getAsString());
        assertEquals(2, user.get("gender").getAsInt());
        assertEquals("1990-02-03", user.get("birthday").getAsString());
    }

    /**
     * Logs in by password through VideoSupport, without any screen, and reports whether the
     * response status is 1.
     */
    private static boolean passwordLogin(String phone, String password) {
        return VideoSupport.passWordLogin(MyAppliction.getInstance(), phone, password).getData().getStatus() == 1;
    }

    @Test
    public void changesThePasswordAndLogsInWithTheNewOne() {
        MyAppliction app = logIn("13800001402", "center1402");
        // With IS_SET_PWD true, settings opens with the password fields used below.
        SettingActivity page = open(SettingActivity.class, new Intent(app, SettingActivity.class).putExtra(SettingActivity.IS_SET_PWD, true));
        type(page, R.id.setting_old_password_edit, "wrong1402");
        type(page, R.id.setting_new_password_edit, "new14020");
        click(page.findViewById(R.id.setting_change_password_btn));
        StandIn.await(() -> toast().equals("原密码错误"));

        type(page, R.id.setting_old_password_edit, "center1402");
        type(page, R.id.setting_new_password_edit, "short");
        click(page.findViewById(R.id.setting_change_password_btn));
        // short has five characters and fails the length rule, which is asserted without waiting.
        assertEquals(page.getString(R.string.center_password_length), toast());

        type(page, R.id.setting_new_password_edit, "new14020");
        click(page.findViewById(R.id.setting_change_password_btn));
        StandIn.await(() -> toast().equals("密码修改成功"));
        // After the change, the new password logs in and the old one no longer does.
        assertTrue(passwordLogin("13800001402", "new14020"));
        assertFalse(passwordLogin("13800001402", "center1402"));
    }

    @Test
    public void opensTheAddressBookAndLogsOutFromSettings() {
        logIn("13800001401", "center1401");
        // Login has set a push alias. Checking it here makes its removal on logout meaningful.
        assertNotNull(VideoSupport.pushAlias());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup bar = home.findViewById(R.id.home_activity_tab_bar);
        View root = home.getWindow().getDecorView();
        click(home.findViewById(R.id.home_activity_tab_mine));
        // The mine tab's header shows 个人中心 for this user once loaded. Its settings row then starts
        // SettingActivity, which is built from that intent.
        StandIn.await(() -> text(root, R.id.my_center_fragment_user_name).equals("个人中心"));
        click(root.findViewById(R.id.my_center_fragment_setting_layout));
        Intent settings = shadowOf(home).getNextStartedActivity();
        SettingActivity page = open(SettingActivity.class, settings);
        click(page.findViewById(R.id.setting_address_layout));
        assertEquals(AddressMangerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // logging out clears the user and the push alias and returns to the home tab
        click(page.findViewById(R.id.setting_logout_btn));
        // Logout asks for confirmation in an AlertDialog. Confirming it clears the login, the
        // saved user info and the push alias, checks the home tab, starts HomeActivity and
        // finishes settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserCenter.instance().getLoginStatus());
        assertNull(SaveNewUserInfomUtil.getInstance().getUserInfom());
        assertNull(VideoSupport.pushAlias());
        assertEquals(R.id.home_activity_tab_home, bar.getCheckedRadioButtonId());
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // back on the me tab: the logged-out header, and no request for the user that is gone
        shadowOf(home).receiveResult(settings, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        click(home.findViewById(R.id.home_activity_tab_mine));
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.center_login), text(root, R.id.my_center_fragment_user_name));
        assertEquals("", text(root, R.id.my_center_fragment_user_phone));
        assertNotEquals("登录已失效，请重新登录", toast());
    }

    @Test
    public void showsMyOrdersAnOrdersDetailAndTracesAndConfirmsReceipt() {
        MyAppliction app = logIn("13800001401", "center1401");
        // Order C1401-1 is passed to StandIn.pay before the list opens. The list's last row must
        // then be that order.
        StandIn.pay(1401, "C1401-1");
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.my_order_recycler);
        StandIn.await(() -> list.getAdapter().getItemCount() >= 3);
        // The main looper is idled so the rows are laid out before getChildAt reads them. The last
        // child is reached by the adapter count minus one.
        shadowOf(Looper.getMainLooper()).idle();
        View store = list.getChildAt(list.getAdapter().getItemCount() - 1);
        assertEquals("订单号：C1401-1", text(store, R.id.my_order_item_num_text));
        click(store);
        Intent next = shadowOf(orders).getNextStartedActivity();
        OrderInfomActivity detail = open(OrderInfomActivity.class, next);
        RecyclerView goods = detail.findViewById(R.id.order_infom_detail_recycler);
        StandIn.await(() -> goods.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is a goods line that still shows the confirm-receipt button. The test asserts
        // that child 1 has that button hidden.
        View waiting = goods.getChildAt(0);
        assertEquals(View.GONE, goods.getChildAt(1).findViewById(R.id.btn_progress_sure).getVisibility());

        click(waiting.findViewById(R.id.btn_progress_logistics));
        TextView traces = detail.findViewById(R.id.order_infom_traces_text);
        StandIn.await(() -> traces.getVisibility() == View.VISIBLE);
        // Logistics makes the traces text visible. Its second line, index 1 after splitting on
        // newlines, ends with 快件派送中.
        assertTrue(traces.getText().toString().split("\n")[1].endsWith("快件派送中"));

        // Confirming receipt sets the first goods line of user 1401's first stored order to state
        // 13. The rebound row then hides the confirm button.
        click(waiting.findViewById(R.id.btn_progress_sure));
        JsonObject line = store().userList("orders", 1401).get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
        StandIn.await(() -> line.get("state").getAsInt() == 13);
        StandIn.await(() -> goods.getChildAt(0) != null && goods.getChildAt(0).findViewById(R.id.btn_progress_sure).getVisibility() == View.GONE);
    }

    @Test
    public void confirmsTheAddressOfAnOrderWaitingForIt() {
        MyAppliction app = logIn("13800001405", "center1405");
        StandIn.pay(1405, "N1405-1");
        TakeDeliveryActivity page = open(TakeDeliveryActivity.class, TakeDeliveryActivity.newInstance(app, ""));
        LinearLayout orders = page.findViewById(R.id.take_delivery_order_layout);
        // Waits for exactly one order row with its confirm button, and for the address text to
        // start with the recipient 收货学员.
        StandIn.await(() -> orders.getChildCount() == 1 && orders.getChildAt(0).findViewById(R.id.take_delivery_order_item_confirm_btn) != null);
        StandIn.await(() -> text(page.getWindow().getDecorView(), R.id.take_delivery_address_text).startsWith("收货学员"));
        RecyclerView gifts = orders.getChildAt(0).findViewById(R.id.take_delivery_order_item_recycler);
        assertEquals(2, gifts.getAdapter().getItemCount());

        // Confirming clears waitaddress and stores the shown address 建国路2号. The layout then holds
        // a single TextView in place of the order row.
        click(orders.getChildAt(0).findViewById(R.id.take_delivery_order_item_confirm_btn));
        JsonObject order = store().userList("orders", 1405).get(0).getAsJsonObject();
        StandIn.await(() -> !order.get("waitaddress").getAsBoolean());
        assertEquals("建国路2号", order.getAsJsonObject("address").get("address").getAsString());
        StandIn.await(() -> orders.getChildAt(0) instanceof TextView);
    }

    @Test
    public void exchangesACodeAndRefusesAnUnknownOne() {
        MyAppliction app = logIn("13800001404", "center1404");
        // Code XC2026-A1 is created with 203, and after the exchange the new order's productids
        // reads [203].
        StandIn.exchangeCode("XC2026-A1", 203);
        AddVauleActivity page = open(AddVauleActivity.class, new Intent(app, AddVauleActivity.class));
        // The unknown code NOPE-1 is refused with a toast. The known code first opens a
        // confirmation dialog, and its positive button completes the exchange.
        type(page, R.id.center_input_edit, "NOPE-1");
        click(page.findViewById(R.id.center_input_btn));
        StandIn.await(() -> toast().equals("兑换码不存在"));

        type(page, R.id.center_input_edit, "XC2026-A1");
        click(page.findViewById(R.id.center_input_btn));
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> toast().equals("兑换成功"));
        assertEquals("[203]", store().userList("orders", 1404).get(0).getAsJsonObject().get("productids").toString());
    }

    @Test
    public void checksAnSnCode() {
        StandIn.withSubjects();
        // The SN check needs no login. The result text must start with the book title
        // 经济法教材（2026版）.
        GenuineActivity page = open(GenuineActivity.class, null);
        TextView result = page.findViewById(R.id.center_input_result_text);
        type(page, R.id.center_input_edit, "SN20260001");
        click(page.findViewById(R.id.center_input_btn));
        StandIn.await(() -> result.getText().toString().startsWith("经济法教材（2026版）"));
    }

    @Test
    public void sendsFeedbackAndOpensIt() {
        MyAppliction app = logIn("13800001401", "center1401");
        FeedBackActivity page = open(FeedBackActivity.class, new Intent(app, FeedBackActivity.class));
        click(page.findViewById(R.id.center_input_btn));
        // Sending with an empty input shows the feedback hint string as a toast.
        assertEquals(page.getString(R.string.center_feedback_hint), toast());

        type(page, R.id.center_input_edit, "希望增加夜间模式");
        type(page, R.id.center_input_second_edit, "13800001401");
        click(page.findViewById(R.id.center_input_btn));
        // Sending finishes the page and starts the detail screen with the new id as an int extra.
        // That id equals entry index 1 of user 1401's feedback list, and the detail screen shows
        // the text just sent.
        StandIn.await(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivity();
        int id = next.getIntExtra("id", 0);
        FeedBackDetailActivity detail = open(FeedBackDetailActivity.class, next);
        StandIn.await(() -> text(detail.getWindow().getDecorView(), R.id.feed_back_detail_activity_advice).equals("希望增加夜间模式"));
        assertEquals(id, store().userList("feedback", 1401).get(1).getAsJsonObject().get("id").getAsInt());
    }
}
