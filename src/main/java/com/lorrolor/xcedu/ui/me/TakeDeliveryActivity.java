/*
 * Lists orders waiting for a delivery address and lets the user confirm each one. Two presenters
 * reply independently: the default-address reply fills the shared address field and its text, and
 * the waiting-order reply rebuilds one inflated row per order with its gifts and a confirm button.
 * A confirm click reads the address field at click time, so the order of the two replies does not
 * matter. A done confirmation posts RefreshMyCenterEvent and reloads the list, and returning from
 * the address book reloads the default address.
 */
package com.lorrolor.xcedu.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.me.MyConfirmOrderDetailAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.event.RefreshMyCenterEvent;
import com.lorrolor.xcedu.mvp.contract.DefaultAddressContract;
import com.lorrolor.xcedu.mvp.contract.WaitAddressOrderContract;
import com.lorrolor.xcedu.mvp.model.DefaultAddressModel;
import com.lorrolor.xcedu.mvp.model.WaitAddressOrderModel;
import com.lorrolor.xcedu.mvp.presenter.DefaultAddressPresenter;
import com.lorrolor.xcedu.mvp.presenter.WaitAddressOrderPresenter;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.AddressItemsBean;
import com.lorrolor.xcedu.vo.DefaultVo;
import com.lorrolor.xcedu.vo.GiftVo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 等待确认收货地址的订单（买网课送的图书等赠品）：显示默认收货地址，逐个订单确认寄到这个地址。
 * 以订单号打开时只列这个订单。
 */
public class TakeDeliveryActivity extends BaseActivity implements WaitAddressOrderContract.View, DefaultAddressContract.View {

    /**
     * Request code for the address book, matched in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 201;

    static class WaitOrderVo extends BaseVo {
        List<WaitOrder> datas;
    }

    static class WaitOrder {
        /**
         * orderid is sent when confirming; ordernum is shown and used for filtering.
         */
        int orderid;
        String ordernum;
        List<GiftVo> gifts;
    }

    /**
     * From the intent; null or empty means every waiting order is listed.
     */
    private String orderNum;
    private TextView addressText;
    private LinearLayout orderLayout;
    /**
     * Null until addressSuccess finds a default address, and null again after a reply without one.
     */
    private AddressItemsBean address;
    private WaitAddressOrderPresenter presenter;
    private DefaultAddressPresenter addressPresenter;

    public static Intent newInstance(Context context, String orderNum) {
        Intent intent = new Intent(context, TakeDeliveryActivity.class);
        intent.putExtra("ordernum", orderNum);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_take_delivery);
        orderNum = getIntent().getStringExtra("ordernum");
        addressText = findViewById(R.id.take_delivery_address_text);
        orderLayout = findViewById(R.id.take_delivery_order_layout);
        findViewById(R.id.take_delivery_change_address_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AddressMangerActivity.newInstance(TakeDeliveryActivity.this, ""), REQUEST_ADDRESS);
            }
        });
        presenter = new WaitAddressOrderPresenter();
        presenter.initModelView(new WaitAddressOrderModel(), this);
        addressPresenter = new DefaultAddressPresenter();
        addressPresenter.initModelView(new DefaultAddressModel(), this);
        // Both requests are sent at once without waiting for each other.
        addressPresenter.requestDefaultAddress(this);
        presenter.requestWaitAddressOrder(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloaded for any result code, including a cancel.
        if (requestCode == REQUEST_ADDRESS) {
            // 地址簿里可能改了默认地址
            addressPresenter.requestDefaultAddress(this);
        }
    }

    @Override
    public void addressSuccess(String json) {
        DefaultVo vo = Utils.toObject(json, DefaultVo.class);
        // An unparseable reply and a reply without data both count as no address, so confirm
        // clicks are refused.
        address = vo == null ? null : vo.getData();
        if (address == null) {
            addressText.setText(R.string.center_no_address);
        } else {
            // Name and phone on the first line, the full address on the second.
            addressText.setText(address.getReceivename() + " " + address.getTelphone() + "\n"
                    + address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        }
    }

    @Override
    public void addressError(String errorMsg) {
        T_ERROR(this, errorMsg);
    }

    @Override
    public void WaitOrderSuccess(String json) {
        WaitOrderVo vo = Utils.toObject(json, WaitOrderVo.class);
        // Old rows are cleared first because this runs again after every confirmation.
        orderLayout.removeAllViews();
        for (final WaitOrder order : vo.datas) {
            // With an order number only the match is kept, e.g. "A2" over orders A1 and A2 shows
            // only A2.
            if (!StringUtil.isEmpty(orderNum) && !orderNum.equals(order.ordernum)) {
                continue;
            }
            View item = getLayoutInflater().inflate(R.layout.take_delivery_order_item_layout, orderLayout, false);
            ((TextView) item.findViewById(R.id.take_delivery_order_item_num_text)).setText(getString(R.string.center_order_num, order.ordernum));
            RecyclerView gifts = item.findViewById(R.id.take_delivery_order_item_recycler);
            setGridLayoutManger(this, gifts, 1);
            gifts.setAdapter(new MyConfirmOrderDetailAdapter(this, order.gifts));
            Button confirm = item.findViewById(R.id.take_delivery_order_item_confirm_btn);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so an address that arrives after the list still
                    // works.
                    if (address == null) {
                        T.showToast(TakeDeliveryActivity.this, R.string.center_no_address);
                        return;
                    }
                    // Only the order id is sent.
                    presenter.submitConfimAddress(TakeDeliveryActivity.this, order.orderid);
                }
            });
            orderLayout.addView(item);
        }
        // No rows, from an empty list or no match, adds a placeholder text instead.
        if (orderLayout.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.center_no_wait_order);
            orderLayout.addView(empty);
        }
    }

    @Override
    public void WaitOrderError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void ConfimAddressSuccess(String json) {
        if (isStatusDone(json)) {
            // Other screens listening for this event refresh, and the list is requested again to
            // show the remaining waiting orders.
            EventBus.getDefault().post(new RefreshMyCenterEvent());
            presenter.requestWaitAddressOrder(this);
        }
    }

    @Override
    public void ConfimAddressError(String msg) {
        T_ERROR(this, msg);
    }
}
