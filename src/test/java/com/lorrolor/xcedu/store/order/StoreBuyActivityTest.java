/*
 * Checks the order confirmation screen StoreBuyActivity from its two entry points, the cart's
 * checkout and buy-now on a detail screen, against the per-user JSON lists in the server store.
 * Tests edit those lists directly, for example cart rows and an order's paystatus, and then assert
 * on what the screen shows and on what the server stored. Robolectric does not run the activities
 * a screen starts, so next and startedForResult take the recorded intent and build the target by
 * hand. Results are passed back with receiveResult.
 */
package com.lorrolor.xcedu.store.order;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.store.cart.StoreCartActivity;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.ui.me.AddressMangerActivity;
import com.lorrolor.xcedu.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreBuyActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * Drains the started-activity record until it reaches an intent for StoreBuyActivity, dropping
     * any other starts that came before it. If the record runs out first, assertNotNull fails the
     * test. Otherwise the matching intent is used to build and set up the screen.
     */
    private static StoreBuyActivity next(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !StoreBuyActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(intent);
        return Robolectric.buildActivity(StoreBuyActivity.class, intent).setup().get();
    }

    /** The next screen started for a result that is the given one (the record of starts is the app's, not the screen's). */
    private static Intent startedForResult(Activity from, Class<?> target) {
        // Inside the await, entries for other classes are removed from the head of the for-result
        // queue until the head targets the class or the queue is empty. An empty queue returns
        // false, so the wait keeps polling. Only after that is the matching entry taken off and
        // returned.
        StandIn.await(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).peekNextStartedActivityForResult()) != null
                    && !target.getName().equals(next.intent.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivityForResult();
            }
            return next != null;
        });
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** "Buy now" on a goods' detail screen, through its SKU popup. */
    private static StoreBuyActivity buyNow(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("pid", pid);
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        // The title becoming non-empty shows that the goods have loaded, so the buy button acts on
        // real data.
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.store_detail_title_text)).getText().length() > 0);
        click(detail.findViewById(R.id.store_detail_buy_btn));
        // The popup's buy button is pressed without choosing any specs. This works for goods
        // without specs, such as 802, which both callers use.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.store_sku_pop_buy_btn));
        return next(detail);
    }

    @Test
    public void checksOutTheCartToTheDefaultAddressAndTheOrderStaysUnpaid() throws InterruptedException {
        VideoSupport.logIn("13800001201", "shop1201");
        // cart and orders are the store's own arrays, so later size checks see what the screen's
        // requests wrote into them.
        JsonArray cart = StandIn.server().store.userList("cart", 1201);
        JsonArray orders = StandIn.server().store.userList("orders", 1201);
        while (cart.size() > 0) cart.remove(0);
        // After the cart is emptied it holds two rows: goods 801 with skuid 8012 and quantity 1,
        // and goods 802 with skuid 0 and quantity 2. The checkout label therefore reads 结算(2).
        cart.add(row(1, 801, 8012, 1));
        cart.add(row(2, 802, 0, 2));
        // before is the order count ahead of submitting, so the new order is found at index
        // before.
        int before = orders.size();

        StoreCartActivity cartScreen = Robolectric.buildActivity(StoreCartActivity.class).setup().get();
        TextView confirm = cartScreen.findViewById(R.id.store_cart_confirm_btn);
        StandIn.await(() -> "结算(2)".equals(confirm.getText().toString()));
        click(confirm);
        StoreBuyActivity buy = next(cartScreen);
        assertEquals(2, buy.recycler.getAdapter().getItemCount());
        assertEquals("139.50", buy.countMoneyText.getText().toString());
        StandIn.await(() -> "王小商".equals(buy.usernameText.getText().toString()));
        assertEquals("北京市北京市海淀区中关村大街1号", buy.addressText.getText().toString());

        click(buy.submitBtn);
        // Submitting appends one order. Its totalprice matches the screen's 139.50, and the cart
        // is emptied.
        StandIn.await(() -> orders.size() == before + 1);
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals("139.50", order.get("totalprice").getAsString());
        assertEquals(0, cart.size());
        // The submit button changing to 去支付 shows that the order exists and the screen has moved
        // on to payment.
        StandIn.await(() -> "去支付".equals(buy.submitBtn.getText().toString()));

        // WeChat pay: with no WeChat app the request does not go out, and the order stays unpaid
        Intent wx = startedForResult(buy, WXPayEntryActivity.class);
        // The WeChat pay screen finishes straight away. Its result code and intent are handed back
        // to buy by hand, which produces the unpaid toast while the screen stays open and
        // paystatus stays 0.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
        assertTrue(pay.isFinishing());
        shadowOf(buy).receiveResult(wx, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        StandIn.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertEquals(0, order.get("paystatus").getAsInt());

        // only the test's own call marks it paid: paying again (past the double-tap guard) closes the screen
        order.addProperty("paystatus", 1);
        // The click after the sleep only counts if the guard's interval has passed. With paystatus
        // now 1, paying closes the screen.
        Thread.sleep(600);
        click(buy.submitBtn);
        StandIn.await(buy::isFinishing);
    }

    @Test
    public void buysNowToAnAddressChosenInTheBook() {
        // User 1203 buys 802 now, and the order count is taken before submitting so the new order
        // can be found by index.
        VideoSupport.logIn("13800001203", "shop1203");
        JsonArray orders = StandIn.server().store.userList("orders", 1203);
        int before = orders.size();
        StoreBuyActivity buy = buyNow(802);
        assertEquals("25.50", buy.countMoneyText.getText().toString());
        StandIn.await(() -> "李一".equals(buy.usernameText.getText().toString()));

        // Tapping the address area starts AddressMangerActivity for a result. Clicking row 1 there
        // finishes the book with a result intent, and feeding that back to buy switches the
        // recipient from 李一 to 李二.
        click(buy.selectAddressLayout);
        Intent pick = startedForResult(buy, AddressMangerActivity.class);
        AddressMangerActivity book = Robolectric.buildActivity(AddressMangerActivity.class, pick).setup().get();
        RecyclerView list = book.findViewById(R.id.address_manger_recycler);
        StandIn.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(true, book.isFinishing());
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("李二", buy.usernameText.getText().toString());

        click(buy.submitBtn);
        StandIn.await(() -> orders.size() == before + 1);
        JsonObject order = orders.get(before).getAsJsonObject();
        // The stored order keeps the address chosen in the book, id 2, together with the 25.50
        // total.
        assertEquals(2, order.getAsJsonObject("address").get("id").getAsInt());
        assertEquals("25.50", order.get("totalprice").getAsString());
    }

    @Test
    public void refusesToOrderWithoutAnAddress() {
        VideoSupport.logIn("13800001202", "shop1202");
        JsonArray orders = StandIn.server().store.userList("orders", 1202);
        StoreBuyActivity buy = buyNow(802);
        // Waiting for the add-address prompt confirms that this user has no address before submit
        // is tried. Submit is then refused with a toast, and no order is stored.
        StandIn.await(() -> buy.addAddressText.getVisibility() == View.VISIBLE);
        click(buy.submitBtn);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders.size());
    }

    /**
     * Builds a cart row using the store's field names. skuid 0 marks goods without specs, as in
     * the 802 row.
     */
    private static JsonObject row(int id, int bookid, int skuid, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("bookid", bookid);
        row.addProperty("skuid", skuid);
        row.addProperty("num", num);
        return row;
    }
}
