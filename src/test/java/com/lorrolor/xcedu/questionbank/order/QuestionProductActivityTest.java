/*
 * Drives the question-bank purchase flow under Robolectric against the server reached through
 * StandIn. The product screen loads months and courses, its buy button yields an intent for
 * BuyQuestionProductActivity, and submitting that screen places an order in the store, which the
 * test then reads back. The first test needs its steps in order: the order is placed and reported
 * unpaid, the test flips the stored order to paid, and a second submit then closes both screens.
 * The other tests cover a WeChat payment that returns a failure code and a subject with no
 * products.
 */
package com.lorrolor.xcedu.questionbank.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.questionbank.BankLogin;
import com.lorrolor.xcedu.vo.WechatsignBeanVo;
import com.lorrolor.xcedu.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class QuestionProductActivityTest {

    /**
     * Clears UserCenter's user after every test so a login made through BankLogin in one test does
     * not reach the next.
     */
    @After
    public void logOut() {
        UserCenter.instance().setUserInfo(null);
    }

    /**
     * Reads a TextView's text by id; the cast throws ClassCastException if the id names a view of
     * another type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks user 1602's orders list in the store and keeps the last element, so it returns the
     * list's final order, or null when the list is empty.
     */
    private static JsonObject lastOrder() {
        Store st = StandIn.server().store;
        JsonObject last = null;
        for (JsonElement e : st.userList("orders", 1602)) last = e.getAsJsonObject();
        return last;
    }

    /**
     * Builds the order screen directly with a product id, a fixed price string and title, and the
     * given course ids as an Integer ArrayList; setup() runs it through create, start and resume.
     */
    private static BuyQuestionProductActivity buy(MyAppliction app, int productId, Integer... courses) {
        return Robolectric.buildActivity(BuyQuestionProductActivity.class, new Intent(app, BuyQuestionProductActivity.class)
                .putExtra("productid", productId).putExtra("price", "134.00").putExtra("ptitle", "经济法题库")
                .putIntegerArrayListExtra("courses", new ArrayList<>(Arrays.asList(courses)))).setup().get();
    }

    @Test
    public void listsTheProductsAndAPurchaseEndsUnpaidUntilTheOrderIsPaid() throws Exception {
        MyAppliction app = BankLogin.as("13800001602");
        QuestionProductActivity products = Robolectric.buildActivity(QuestionProductActivity.class).setup().get();
        GridView months = products.findViewById(R.id.question_product_activity_gridview);
        // The grid turns visible once the product data has arrived, so the counts below are only
        // read after this wait.
        StandIn.await(() -> months.getVisibility() == View.VISIBLE);
        assertEquals(2, months.getAdapter().getCount());
        RecyclerView courses = products.findViewById(R.id.question_product_activity_recycler_product);
        assertEquals(5, courses.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) products.findViewById(R.id.question_product_activity_recycler)).getAdapter().getItemCount());
        assertEquals("￥134.00", text(products, R.id.question_product_activity_price_text));
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        courses.measure(0, 0);
        courses.layout(0, 0, 480, 800);
        // Tapping the fifth course changes the price from 134.00 to 106.00; the second tap toggles
        // it back, so the intent below still carries courses 21, 22 and 23 and the order shows
        // 134.00.
        VideoSupport.click(courses.getChildAt(4));
        assertEquals("￥106.00", text(products, R.id.question_product_activity_price_text));
        VideoSupport.click(courses.getChildAt(4));

        // The buy button only queues the next started activity on the shadow; the test builds
        // BuyQuestionProductActivity itself from that intent.
        VideoSupport.click(products.findViewById(R.id.question_product_activity_buy_btn));
        Intent next = shadowOf(products).getNextStartedActivity();
        assertEquals(601, next.getIntExtra("productid", 0));
        assertEquals(Arrays.asList(21, 22, 23), next.getIntegerArrayListExtra("courses"));
        BuyQuestionProductActivity order = Robolectric.buildActivity(BuyQuestionProductActivity.class, next).setup().get();
        assertEquals("134.00", text(order, R.id.buy_question_product_money_text));
        VideoSupport.click(order.findViewById(R.id.buy_question_product_zfb_btn));
        VideoSupport.click(order.findViewById(R.id.buy_question_product_submit_btn));
        // With the zfb button chosen, the submit places an order that the store still holds
        // unpaid, so the screen shows the not-paid toast, relabels its button and stays open.
        StandIn.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付", text(order, R.id.buy_question_product_submit_btn));
        JsonObject placed = lastOrder();
        assertEquals("question", placed.get("ordertype").getAsString());
        assertEquals("134.00", placed.get("totalprice").getAsString());
        assertEquals(0, placed.get("paystatus").getAsInt());
        assertTrue(!order.isFinishing());

        // Sets paystatus to 1 while holding the store's monitor, so the write happens under the
        // same lock as any code that synchronizes on the store.
        synchronized (StandIn.server().store) {
            placed.addProperty("paystatus", 1);
        }
        Thread.sleep(600);
        // Now that the stored order is paid, a second submit finishes the order screen and, as the
        // last assertion checks, the product screen as well.
        VideoSupport.click(order.findViewById(R.id.buy_question_product_submit_btn));
        StandIn.await(order::isFinishing);
        assertTrue(products.isFinishing());
    }

    @Test
    public void aWeChatPaymentThatDoesNotGoThroughLeavesTheOrderUnpaid() {
        MyAppliction app = BankLogin.as("13800001602");
        // No payment button is tapped on this screen, and the submit below starts
        // WXPayEntryActivity for a result.
        BuyQuestionProductActivity order = buy(app, 602, 22);
        VideoSupport.click(order.findViewById(R.id.buy_question_product_submit_btn));
        ShadowActivity shadow = shadowOf(order);
        // The payment screen is started only after the order request returns, so the test polls
        // until an intent for a result is queued.
        StandIn.await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals(WXPayEntryActivity.class.getName(), pay.intent.getComponent().getClassName());
        WechatsignBeanVo sign = (WechatsignBeanVo) pay.intent.getSerializableExtra(WXPayEntryActivity.WX_PAY_DATA_KEY);
        assertTrue(sign.getPrepayid().startsWith("wx"));
        // The stored total is 58.00 for product 602 with course 22, not the 134.00 price extra
        // passed to the screen.
        assertEquals("58.00", lastOrder().get("totalprice").getAsString());

        // Delivers a finish code of -4 to the order screen's result handler; the screen reports
        // the order unpaid, the stored paystatus stays 0 and the screen does not finish.
        shadow.receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra(WXPayEntryActivity.WX_PAY_FINSH_CODE, -4));
        StandIn.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lastOrder().get("paystatus").getAsInt());
        assertTrue(!order.isFinishing());
    }

    @Test
    public void aSubjectWithoutProductsSaysSoAndNothingCanBeBought() {
        // Selects subject 3, for which the products request finds no question-bank products.
        BankLogin.subject(3, "税法");
        QuestionProductActivity products = Robolectric.buildActivity(QuestionProductActivity.class).setup().get();
        StandIn.await(() -> "该科目暂无题库产品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, products.findViewById(R.id.question_product_activity_gridview).getVisibility());
        // With nothing loaded, the buy button only shows the choose-a-product toast.
        VideoSupport.click(products.findViewById(R.id.question_product_activity_buy_btn));
        assertEquals("请选择需要购买的产品", ShadowToast.getTextOfLatestToast());
    }
}
