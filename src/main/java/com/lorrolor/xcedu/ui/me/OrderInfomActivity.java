/*
 * Shows one order's number, total, address, products and gifts, and lets the user look up
 * logistics traces and confirm receipt of a product. Three presenters each report back through a
 * view contract implemented here: the detail reply fills the views and stores the order, the
 * traces reply fills a text view, and a confirmed receipt reloads the detail. The order number
 * comes from the intent built by newInstance, while the order id that traces need is only known
 * once the detail has loaded.
 */
package com.lorrolor.xcedu.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.me.MyConfirmOrderDetailAdapter;
import com.lorrolor.xcedu.adapter.me.MyOrderDetailAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.mvp.contract.ConfirmReceiveContract;
import com.lorrolor.xcedu.mvp.contract.OrderDetailContract;
import com.lorrolor.xcedu.mvp.contract.OrderTracesContract;
import com.lorrolor.xcedu.mvp.model.ConfirmReceiveModel;
import com.lorrolor.xcedu.mvp.model.OrderDetailModel;
import com.lorrolor.xcedu.mvp.model.OrderTracesModel;
import com.lorrolor.xcedu.mvp.presenter.ConfirmReceivePresenter;
import com.lorrolor.xcedu.mvp.presenter.OrderDetailPresenter;
import com.lorrolor.xcedu.mvp.presenter.OrderTracesPresenter;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.AddressItemsBean;
import com.lorrolor.xcedu.vo.DetailsBeanMainVo;
import com.lorrolor.xcedu.vo.GiftVo;

import java.util.List;

/**
 * 订单详情：商品（实物带物流状态，待签收时可查看物流、确认收货）、赠品、收货地址和物流信息
 */
public class OrderInfomActivity extends BaseActivity implements OrderDetailContract.View, OrderTracesContract.View, ConfirmReceiveContract.View {

    /**
     * 订单：列表和详情共用
     */
    public static class OrderBean {
        /**
         * Order number shown on screen and used for the detail and confirm-receipt requests.
         */
        String ordernum;
        /**
         * Numeric order id, used only for the traces request.
         */
        long id;
        /**
         * Kept as a string and passed to Utils.formatMoney for display.
         */
        String totalprice;
        /**
         * Null when the order carries no address, which hides the address line.
         */
        AddressItemsBean address;
        List<DetailsBeanMainVo> details;
        List<GiftVo> gifts;
    }

    /**
     * Detail reply; a null data field is treated as an error.
     */
    static class OrderVo extends BaseVo {
        OrderBean data;
    }

    private String orderNum;
    /**
     * Set only by OrderInfomSuccess; the look-logistics click reads order.id, so it needs a detail
     * reply first.
     */
    private OrderBean order;
    private TextView numText;
    private TextView totalText;
    private TextView addressText;
    private TextView tracesText;
    private MyOrderDetailAdapter detailAdapter;
    private RecyclerView giftRecycler;
    private OrderDetailPresenter detailPresenter;
    private OrderTracesPresenter tracesPresenter;
    private ConfirmReceivePresenter receivePresenter;

    /**
     * Callers may add a "title" extra, which initContentView uses as the screen title.
     */
    public static Intent newInstance(Context context, String orderNum) {
        Intent intent = new Intent(context, OrderInfomActivity.class);
        intent.putExtra("ordernum", orderNum);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_infom);
        setActivityTitle(getIntent().getStringExtra("title"));
        orderNum = getIntent().getStringExtra("ordernum");
        numText = findViewById(R.id.order_infom_num_text);
        totalText = findViewById(R.id.order_infom_total_text);
        addressText = findViewById(R.id.order_infom_address_text);
        tracesText = findViewById(R.id.order_infom_traces_text);
        RecyclerView detailRecycler = findViewById(R.id.order_infom_detail_recycler);
        giftRecycler = findViewById(R.id.order_infom_gift_recycler);
        setGridLayoutManger(this, detailRecycler, 1);
        setGridLayoutManger(this, giftRecycler, 1);
        detailAdapter = new MyOrderDetailAdapter(this);
        // Turns on the adapter's status and operation-button display that carry the look-logistics
        // and confirm-receipt clicks handled below.
        detailAdapter.setShowOrderStatus(true);
        detailAdapter.setShowOperationBtn(true);
        detailRecycler.setAdapter(detailAdapter);
        detailAdapter.setLookLogisticsClickListener(new MyOrderDetailAdapter.onLookLogisticsItemClickListener() {
            @Override
            public void onLookLogisticsClickListener(DetailsBeanMainVo data, int postiont) {
                // The clicked product is not used: traces are looked up by the loaded order's id.
                tracesPresenter.requestOrderTraces(OrderInfomActivity.this, order.id);
            }
        });
        detailAdapter.setSureGoodsClickListener(new MyOrderDetailAdapter.onSureGoodsItemClickListener() {
            @Override
            public void onSureGoodsClickListener(DetailsBeanMainVo data, int postiont) {
                // Receipt is confirmed per product, by order number plus that product's detail id.
                receivePresenter.submitConfirmReceive(OrderInfomActivity.this, orderNum, data.getId());
            }
        });

        // Each presenter is bound to its model and this view before the detail request, which is
        // sent last.
        detailPresenter = new OrderDetailPresenter();
        detailPresenter.initModelView(new OrderDetailModel(), this);
        tracesPresenter = new OrderTracesPresenter();
        tracesPresenter.initModelView(new OrderTracesModel(), this);
        receivePresenter = new ConfirmReceivePresenter();
        receivePresenter.initModelView(new ConfirmReceiveModel(), this);
        detailPresenter.requestOrderDetail(this, orderNum);
    }

    @Override
    public void OrderInfomSuccess(String orderInfom) {
        OrderVo vo = Utils.toObject(orderInfom, OrderVo.class);
        // An unparseable reply or missing data shows a generic error and leaves the earlier
        // content and order as they were.
        if (vo == null || vo.data == null) {
            T_ERROR(this);
            return;
        }
        order = vo.data;
        numText.setText(getString(R.string.center_order_num, order.ordernum));
        totalText.setText(getString(R.string.center_order_total, Utils.formatMoney(order.totalprice)));
        if (order.address != null) {
            AddressItemsBean a = order.address;
            // Name and phone, then province, city, area and street run together without
            // separators.
            addressText.setText(getString(R.string.center_order_address, a.getReceivename() + " " + a.getTelphone() + " "
                    + a.getProvince() + a.getCity() + a.getArea() + a.getAddress()));
            addressText.setVisibility(View.VISIBLE);
        } else {
            addressText.setVisibility(View.GONE);
        }
        // Replaced on every load, including the reload after a receipt is confirmed.
        detailAdapter.setData(order.details);
        // A new gift adapter is built on every load.
        giftRecycler.setAdapter(new MyConfirmOrderDetailAdapter(this, order.gifts));
    }

    @Override
    public void OrderInfomError(String msg) {
        T_ERROR(this, msg);
    }

    /**
     * 物流信息：{"datas":[{"time":..,"context":..}]}，新的在前
     */
    @Override
    public void TracesSuccess(String tracesBean) {
        // A heading followed by one line per entry as "time  context", in the order the array
        // lists them.
        StringBuilder text = new StringBuilder(getString(R.string.center_traces));
        JsonArray traces = JsonParser.parseString(tracesBean).getAsJsonObject().getAsJsonArray("datas");
        for (JsonElement e : traces) {
            text.append('\n').append(e.getAsJsonObject().get("time").getAsString())
                    .append("  ").append(e.getAsJsonObject().get("context").getAsString());
        }
        tracesText.setText(text);
        // Becomes visible on the first success and is never hidden again.
        tracesText.setVisibility(View.VISIBLE);
    }

    @Override
    public void TracesError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void ConfirmSucces(String json) {
        // The detail is reloaded only when isStatusDone accepts the reply, so product statuses
        // show the confirmed receipt.
        if (isStatusDone(json)) {
            detailPresenter.requestOrderDetail(this, orderNum);
        }
    }

    @Override
    public void ConfirmError(String errorMsg) {
        T_ERROR(this, errorMsg);
    }
}
