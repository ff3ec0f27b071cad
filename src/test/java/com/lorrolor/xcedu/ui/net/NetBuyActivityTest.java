/*
 * Drives the class-purchase flow against the server that StandIn.server() exposes. A logged-in
 * user opens NetBuyActivity and submits, and the test waits for a netclass order to appear unpaid
 * in the server's order store. The test then sets that order to paid itself, opens
 * MyNetClassActivity to find the class listed, and reopens the purchase screen to check that a
 * second purchase is refused. Each condition that settles after a click or a screen start is
 * checked through StandIn.await, and logOut resets the shared login after each test.
 */
package com.lorrolor.xcedu.ui.net;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.netclasss.NetClassTests;
import com.lorrolor.xcedu.netclasss.my.MyNetClassActivity;
import com.lorrolor.xcedu.netclasss.my.NetClassListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a class: the order ends unpaid; once a test marks it paid the class is the user's. */
@RunWith(RobolectricTestRunner.class)
public class NetBuyActivityTest {

    @After
    public void logOut() {
        // UserCenter is a single shared instance, so without this the login made by
        // NetClassTests.login would carry into the next test.
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * Runs the activity through its full setup lifecycle, so its views are laid out and filled
     * before the test reads them; the class title and the trailing empty and null arguments are
     * fixed for every call.
     */
    private static NetBuyActivity open(MyAppliction app, double price, int productid) {
        Intent intent = NetBuyActivity.newInstance(app, price, productid, "经济法冲刺班", "", null);
        return Robolectric.buildActivity(NetBuyActivity.class, intent).setup().get();
    }

    /**
     * Scans the orders stored under user 1901 for one whose ordertype is netclass and whose
     * productids hold the id; it returns null until the submit has created that order, which is
     * the condition the call site awaits.
     */
    private static JsonObject netClassOrder(int productid) {
        for (JsonElement e : StandIn.server().store.userList("orders", 1901)) {
            JsonObject order = e.getAsJsonObject();
            // JsonArray.contains compares elements with equals, so the id has to be stored as a
            // number equal to productid.
            if ("netclass".equals(order.get("ordertype").getAsString()) && order.getAsJsonArray("productids").contains(new JsonPrimitive(productid))) return order;
        }
        return null;
    }

    @Test
    public void anOrderEndsUnpaidAndOncePaidTheClassIsTheUsers() {
        MyAppliction app = NetClassTests.login("13800001901", "nc1901");
        NetBuyActivity buy = open(app, 99.0, 202);
        // Both labels show two decimals, so the price 99.0 renders as 99.00, and only the price
        // label carries the currency sign.
        assertEquals("￥99.00", ((TextView) buy.findViewById(R.id.net_buy_activity_price_text)).getText().toString());
        assertEquals("99.00", ((TextView) buy.findViewById(R.id.net_buy_activity_money_text)).getText().toString());
        click(buy.findViewById(R.id.net_buy_activity_submit_btn));
        StandIn.await(() -> netClassOrder(202) != null);
        JsonObject order = netClassOrder(202);
        // totalprice is read with getAsString, so the stored value must already be formatted as
        // 99.00; a plain number 99.0 would read back as 99.0.
        assertEquals("99.00", order.get("totalprice").getAsString());
        assertEquals("weixin", order.get("paytype").getAsString());
        // The submit button's label changing to the pay label shows that the submit round trip is
        // done, and only after that the order must still have paystatus 0 with the screen still
        // open.
        StandIn.await(() -> "支付".equals(((Button) buy.findViewById(R.id.net_buy_activity_submit_btn)).getText().toString()));
        assertEquals(0, order.get("paystatus").getAsInt());
        assertFalse(buy.isFinishing());

        order.addProperty("paystatus", 1); // the test's own call: the pay side never pays
        // Drops sticky EventBus events left from the purchase, so the next activity starts without
        // them.
        EventBus.getDefault().removeAllStickyEvents();
        MyNetClassActivity mine = Robolectric.buildActivity(MyNetClassActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.my_net_class_activity_recycler);
        // Waits until the adapter is a NetClassListAdapter holding exactly one entry, the class
        // bought as product 202.
        StandIn.await(() -> list.getAdapter() instanceof NetClassListAdapter && list.getAdapter().getItemCount() == 1);
        // The expected name differs from the title passed to open, so it comes from the listed
        // class data and not from the purchase intent.
        assertEquals("经济法冲刺串讲", ((NetClassListAdapter) list.getAdapter()).getDatas().get(0).getName());

        // bought once, the order screen does not take it again
        NetBuyActivity again = open(app, 99.0, 202);
        // A second purchase screen for product 202 must end with its submit button disabled and
        // with the toast that is checked next.
        StandIn.await(() -> !again.findViewById(R.id.net_buy_activity_submit_btn).isEnabled());
        assertEquals("您已购买该课程", ShadowToast.getTextOfLatestToast());
    }
}
