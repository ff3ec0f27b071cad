/*
 * Checks the address book screen against user 1204's addresses list in the server store: adding
 * two addresses, editing one, moving the default and deleting, plus the form's refusals. fill
 * types all six fields, always using the same province, city and area. row returns the item view
 * at a list position, so callers first wait until that row is bound.
 */
package com.lorrolor.xcedu.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
public class AddressMangerActivityTest {

    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    private static void fill(AddressMangerActivity a, String name, String phone, String address) {
        ((EditText) a.findViewById(R.id.address_manger_name_edit)).setText(name);
        ((EditText) a.findViewById(R.id.address_manger_phone_edit)).setText(phone);
        ((EditText) a.findViewById(R.id.address_manger_province_edit)).setText("江苏省");
        ((EditText) a.findViewById(R.id.address_manger_city_edit)).setText("南京市");
        ((EditText) a.findViewById(R.id.address_manger_area_edit)).setText("玄武区");
        ((EditText) a.findViewById(R.id.address_manger_address_edit)).setText(address);
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void addsEditsSetsDefaultAndDeletes() {
        VideoSupport.logIn("13800001204", "shop1204");
        JsonArray saved = StandIn.server().store.userList("addresses", 1204);
        AddressMangerActivity a = Robolectric.buildActivity(AddressMangerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.address_manger_recycler);
        // The empty text becomes visible once the initial load finds no address, and only then are
        // addresses added.
        StandIn.await(() -> a.findViewById(R.id.address_manger_empty_text).getVisibility() == View.VISIBLE);

        // Each pass opens the form, fills it and saves, then waits until the list shows one row
        // more than the store held before the save.
        for (String street : new String[]{"中山路1号", "北京东路2号"}) {
            // counted before the save, which the server may store before the next line runs
            int n = saved.size() + 1;
            a.findViewById(R.id.address_manger_add_btn).performClick();
            fill(a, "张三", "13912345678", street);
            a.findViewById(R.id.address_manger_save_btn).performClick();
            StandIn.await(() -> list.getAdapter().getItemCount() == n);
        }
        // the first address saved became the default and is listed first
        assertEquals(1, saved.get(0).getAsJsonObject().get("isdefault").getAsInt());
        // Row 1 holds the second address, because the default one sits at row 0.
        assertEquals("张三", ((TextView) row(list, 1).findViewById(R.id.address_manger_item_name_text)).getText().toString());

        // The edit button fills the form with that row's values. Saving the changed street updates
        // the same stored entry, saved[1], instead of adding a new one.
        row(list, 1).findViewById(R.id.address_manger_item_edit_btn).performClick();
        assertEquals("北京东路2号", ((EditText) a.findViewById(R.id.address_manger_address_edit)).getText().toString());
        ((EditText) a.findViewById(R.id.address_manger_address_edit)).setText("北京东路3号");
        a.findViewById(R.id.address_manger_save_btn).performClick();
        StandIn.await(() -> "北京东路3号".equals(saved.get(1).getAsJsonObject().get("address").getAsString()));

        // Checking default on row 1 sets isdefault on the second stored address and clears it on
        // the first.
        row(list, 1).findViewById(R.id.address_manger_item_default_check).performClick();
        StandIn.await(() -> saved.get(1).getAsJsonObject().get("isdefault").getAsInt() == 1);
        assertEquals(0, saved.get(0).getAsJsonObject().get("isdefault").getAsInt());

        // The list reorders, so the test waits for row 0 to show 北京东路3号 before deleting it.
        StandIn.await(() -> ((TextView) row(list, 0).findViewById(R.id.address_manger_item_address_text)).getText().toString().endsWith("北京东路3号"));
        row(list, 0).findViewById(R.id.address_manger_item_delete_btn).performClick();
        // Deleting the default leaves one address, 中山路1号, and that one is the default again.
        StandIn.await(() -> saved.size() == 1 && list.getAdapter().getItemCount() == 1);
        JsonObject left = saved.get(0).getAsJsonObject();
        assertEquals("中山路1号", left.get("address").getAsString());
        assertEquals(1, left.get("isdefault").getAsInt());
    }

    @Test
    public void refusesAnIncompleteFormAndAWrongPhone() {
        VideoSupport.logIn("13800001204", "shop1204");
        int before = StandIn.server().store.userList("addresses", 1204).size();
        AddressMangerActivity a = Robolectric.buildActivity(AddressMangerActivity.class).setup().get();
        a.findViewById(R.id.address_manger_add_btn).performClick();
        // An empty name gives the incomplete-address toast. A seven-digit phone number gives the
        // wrong-phone toast. In both cases the form stays visible and the store's count is
        // unchanged.
        fill(a, "", "13912345678", "中山路1号");
        a.findViewById(R.id.address_manger_save_btn).performClick();
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());
        fill(a, "张三", "1391234", "中山路1号");
        a.findViewById(R.id.address_manger_save_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.address_manger_form_layout).getVisibility() == View.VISIBLE);
        assertEquals(before, StandIn.server().store.userList("addresses", 1204).size());
    }
}
