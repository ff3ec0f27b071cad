/*
 * Tests the store cart screen against user 1203's cart list in the server store: each test
 * rewrites that list, opens StoreCartActivity and checks totals, edit mode, delete and refused
 * checkouts. cartOf1203 logs in, empties the list in place and refills it, returning the same
 * JsonArray so later waits can see the screen's writes. open waits for the adapter to hold the
 * expected rows and for the last row's holder, since the row helper reads views through
 * findViewHolderForAdapterPosition.
 */
package com.lorrolor.xcedu.store.cart;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreCartActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /** User 1203's cart on the server, set to the given rows of {id, bookid, skuid, num}. */
    static JsonArray cartOf1203(int[]... rows) {
        VideoSupport.logIn("13800001203", "shop1203");
        // userList returns the live array in the store, so it is emptied in place and refilled;
        // the screen's later saves and deletes show up in this same object.
        JsonArray cart = StandIn.server().store.userList("cart", 1203);
        while (cart.size() > 0) cart.remove(0);
        for (int[] r : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("id", r[0]);
            row.addProperty("bookid", r[1]);
            row.addProperty("skuid", r[2]);
            row.addProperty("num", r[3]);
            cart.add(row);
        }
        return cart;
    }

    private static StoreCartActivity open(int rows) {
        StoreCartActivity a = Robolectric.buildActivity(StoreCartActivity.class).setup().get();
        // findViewHolderForAdapterPosition is null for a row that is not yet laid out, so the wait
        // also needs the last row's holder; for zero rows only the count is checked.
        StandIn.await(() -> a.recycler.getAdapter().getItemCount() == rows && (rows == 0 || a.recycler.findViewHolderForAdapterPosition(rows - 1) != null));
        return a;
    }

    /**
     * Finds a view inside row i; it throws NullPointerException if that row has no holder yet.
     */
    private static View row(StoreCartActivity a, int i, int id) {
        return a.recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void totalsTheChosenItemsAndSavesAChangedCount() {
        // Book 801 with SKU 8012 at count 1, book 802 at count 2 and book 803 at count 1, all
        // chosen at first, so the total covers all three and the button reads 结算(3).
        JsonArray cart = cartOf1203(new int[]{1, 801, 8012, 1}, new int[]{2, 802, 0, 2}, new int[]{3, 803, 0, 1});
        StoreCartActivity a = open(3);
        assertEquals("合计：¥ 159.40", a.priceText.getText().toString());
        assertEquals("结算(3)", a.confirmBtn.getText().toString());

        // Unchoosing row 0 removes its 88.50, leaving 70.90: two of book 802 at 25.50 and one of
        // book 803 at 19.90.
        click(row(a, 0, R.id.store_cart_item_select_img));
        assertEquals("合计：¥ 70.90", a.priceText.getText().toString());

        // Edit mode shows the count controls; in this mode confirmBtn deletes rows, as
        // deletesTheMarkedItems shows.
        click(a.editBtn);
        // 803 has no limit (0): its ＋ is open
        assertTrue(row(a, 2, R.id.store_cart_item_add_btn).isEnabled());
        click(row(a, 1, R.id.store_cart_item_add_btn));
        click(row(a, 1, R.id.store_cart_item_add_btn));
        // the goods allows 3 at most: the second click is held at 3
        assertEquals("3", ((TextView) row(a, 1, R.id.store_cart_item_num_edittext)).getText().toString());
        // Leaving edit mode saves the count to the server; once the stored num is 3 and the label
        // is back, the total is 3 × 25.50 + 19.90 = 96.40.
        click(a.editBtn);
        StandIn.await(() -> cart.get(1).getAsJsonObject().get("num").getAsInt() == 3);
        StandIn.await(() -> "编辑".equals(a.editBtn.getText().toString()));
        assertEquals("合计：¥ 96.40", a.priceText.getText().toString());
    }

    @Test
    public void deletesTheMarkedItems() {
        JsonArray cart = cartOf1203(new int[]{1, 801, 8012, 1}, new int[]{2, 802, 0, 2});
        StoreCartActivity a = open(2);
        click(a.editBtn);
        // In edit mode no row is marked at first, so delete only shows a toast.
        click(a.confirmBtn);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(row(a, 0, R.id.store_cart_item_select_img));
        click(a.confirmBtn);
        StandIn.await(() -> cart.size() == 1 && a.recycler.getAdapter().getItemCount() == 1);
        assertEquals(802, cart.get(0).getAsJsonObject().get("bookid").getAsInt());
        // Only book 802 is left, two at 25.50, so the total is 51.00.
        assertEquals("合计：¥ 51.00", a.priceText.getText().toString());
    }

    @Test
    public void refusesToCheckOutNothing() {
        cartOf1203(new int[]{1, 802, 0, 1});
        StoreCartActivity a = open(1);
        // selectBtn unchooses the only row, so the total falls to 0.00 and checkout shows a toast
        // and starts nothing.
        click(a.selectBtn);
        assertEquals("合计：¥ 0.00", a.priceText.getText().toString());
        click(a.confirmBtn);
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Empties the cart; open(0) waits only for a zero count, so the empty view is awaited
        // separately.
        cartOf1203();
        StoreCartActivity empty = open(0);
        StandIn.await(() -> empty.ivNetEmpty.getVisibility() == View.VISIBLE);
        click(empty.confirmBtn);
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void showsTheEmptyCartForAReplyWithoutItems() {
        cartOf1203(new int[]{1, 802, 0, 1});
        StoreCartActivity a = open(1);
        // Feeds the success handler a reply whose data has no items; the screen shows the empty
        // view and drops the count from the checkout label.
        a.requestStoreCartSuccess("{\"status\":{\"code\":200,\"message\":\"成功\"},\"data\":{}}");
        assertEquals(View.VISIBLE, a.ivNetEmpty.getVisibility());
        assertEquals("结算", a.confirmBtn.getText().toString());
    }
}
