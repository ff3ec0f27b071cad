/*
 * Tests the goods detail screen and its SKU popup for goods 801 and an unknown id. open passes the
 * id as the pid extra; options builds a spec group's row from the popup list's adapter to reach
 * its option buttons. The cart test logs in, empties that user's cart in the store, chooses a SKU,
 * checks the row the add writes and then checks that a further add over the SKU's limit is
 * refused. An @After hook clears the logged-in user.
 */
package com.lorrolor.xcedu.store.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrolor.xcedu.VideoSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static StoreDetailActivity open(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("pid", pid);
        return Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
    }

    /** The SKU popup's spec group row, with its option buttons. */
    private static ViewGroup options(View popup, int group) {
        // Asks the adapter for a fresh row view instead of a laid-out ListView child; clicks on
        // its buttons below do change the popup's price, so the row acts on the same selection.
        ListView list = popup.findViewById(R.id.store_sku_pop_listview);
        View row = list.getAdapter().getView(group, null, list);
        return row.findViewById(R.id.store_sku_item_groupradio);
    }

    @Test
    public void showsTheGoods() {
        StandIn.withSubjects();
        StoreDetailActivity a = open(801);
        StandIn.await(() -> "会计基础辅导教材".equals(a.titleText.getText().toString()));
        assertEquals("￥58.00", a.priceText.getText().toString());
        assertEquals("销量：126", a.salesText.getText().toString());
        assertEquals(View.VISIBLE, a.chooseSkuLayout.getVisibility());
        // The banner holds a ViewPager as its first child; its adapter has two pages for this
        // goods.
        assertEquals(2, ((ViewPager) a.banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void anUnknownGoodsShowsTheErrorView() {
        StandIn.withSubjects();
        StoreDetailActivity a = open(999);
        // An unknown id ends in the error view and a toast.
        StandIn.await(() -> a.ivNetError.getVisibility() == View.VISIBLE);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.store_detail_buy_btn));
        // With no goods loaded, the buy button opens no popup window.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void choosesASkuAndAddsItToTheCart() {
        VideoSupport.logIn("13800001201", "shop1201");
        // Empties user 1201's cart in place, so cart.size() counts only the row the add writes.
        JsonArray cart = StandIn.server().store.userList("cart", 1201);
        while (cart.size() > 0) cart.remove(0);
        StoreDetailActivity a = open(801);
        StandIn.await(() -> a.titleText.getText().length() > 0);
        click(a.findViewById(R.id.store_detail_addcart_btn));
        // Add-to-cart opens the SKU popup with its own buy button hidden.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.store_sku_pop_buy_btn).getVisibility());
        // no SKU chosen yet: the goods' limit 0 caps nothing, so ＋ is open
        assertTrue(popup.findViewById(R.id.store_sku_pop_add_btn).isEnabled());

        click(popup.findViewById(R.id.store_sku_pop_addcart_btn));
        // Adding before a spec is chosen is refused with a toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        // The first option of group 0 and the second of group 1 pick SKU 8012 at 88.50; the detail
        // screen's price and SKU text follow the choice.
        options(popup, 0).getChildAt(0).performClick();
        options(popup, 1).getChildAt(1).performClick();
        assertEquals("￥88.50", ((TextView) popup.findViewById(R.id.store_sku_pop_price_text)).getText().toString());
        assertEquals("纸质版,含习题册", a.skuinfoText.getText().toString());
        assertEquals("￥88.50", a.priceText.getText().toString());
        // One ＋ raises the count from 1 to 2, the num then written to the stored row.
        click(popup.findViewById(R.id.store_sku_pop_add_btn));
        click(popup.findViewById(R.id.store_sku_pop_addcart_btn));
        StandIn.await(() -> cart.size() == 1);
        JsonObject row = cart.get(0).getAsJsonObject();
        assertEquals(801, row.get("bookid").getAsInt());
        assertEquals(8012, row.get("skuid").getAsInt());
        assertEquals(2, row.get("num").getAsInt());
        StandIn.await(() -> "已成功添加到购物车".equals(ShadowToast.getTextOfLatestToast()));

        // the SKU allows 5 in a cart: adding 4 more to the 2 there is refused
        click(a.findViewById(R.id.store_detail_addcart_btn));
        ((TextView) popup.findViewById(R.id.store_sku_pop_num_edittext)).setText("4");
        // The popup reference from the first add is reused here, with 4 typed into its count
        // field.
        click(popup.findViewById(R.id.store_sku_pop_addcart_btn));
        StandIn.await(() -> "该商品每单限购5件".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the stored count at 2 and adds no row.
        assertEquals(2, cart.get(0).getAsJsonObject().get("num").getAsInt());
        assertTrue(cart.size() == 1);
    }
}
