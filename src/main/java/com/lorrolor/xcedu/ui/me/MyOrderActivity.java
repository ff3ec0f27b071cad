/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens an order's
 * detail screen when a row is tapped. initContentView wires the recycler, the empty image and the
 * refresh listener, then starts the first load. Refresh and load-more both change the shared page
 * field and go through loadData, and the reply callback reads page again to choose between
 * replacing and appending. The isRefresh flag holds one request at a time, and pageBeforeRefresh
 * lets a failed refresh put back the page that was showing.
 */
package com.lorrolor.xcedu.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DetailsBeanMainVo;

import java.util.List;

/**
 * 我的订单：一页页列出，点一个订单看详情
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Reply of the order list request: datas is one page of orders, and getTotal from
     * BaseResponseBean gives the overall count used to decide whether more pages remain.
     */
    static class OrderListVo extends BaseResponseBean {
        List<OrderInfomActivity.OrderBean> datas;
    }

    private XRefreshView refresh;
    private OrderAdapter adapter;
    /**
     * 1-based page of the latest request; the callbacks read it again when the reply comes back.
     */
    private int page = 1;
    /**
     * Page to restore when a pull-down refresh fails, because onRefresh resets page to 1 before
     * loading.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True while a request is running; loadData and onRefresh return early while it is set, and
     * both callbacks clear it.
     */
    private boolean isRefresh;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        setActivityTitle(getString(R.string.center_my_order));
        RecyclerView recycler = findViewById(R.id.my_order_recycler);
        ImageView empty = findViewById(R.id.my_order_empty);
        refresh = findViewById(R.id.my_order_refresh);
        setGridLayoutManger(this, recycler, 1);
        adapter = new OrderAdapter(this);
        recycler.setAdapter(adapter);
        refresh.setEmptyView(empty);
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down during a running request is dropped, so page and pageBeforeRefresh
                // keep the values that request relies on.
                if (isRefresh) {
                    return;
                }
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advanced before loading; onError steps back one if the request fails, e.g. page
                // 3 fails and returns to 2.
                page++;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        if (isRefresh) {
            return;
        }
        // Set before sending so a second refresh or load-more cannot start until this reply
        // arrives.
        isRefresh = true;
        new MeService(this).requestMyOrder(page, new StringCallBackView() {
            @Override
            public void onSuccess(String content) {
                isRefresh = false;
                refresh.stopRefresh();
                OrderListVo vo = Utils.toObject(content, OrderListVo.class);
                // Page 1 means the first load or a refresh, so the list is replaced; any later
                // page is appended.
                if (page == 1) {
                    adapter.refresh(vo.datas);
                } else {
                    adapter.append(vo.datas);
                }
                refresh.enableEmptyView(adapter.getItemCount() == 0);
                // Load-more stays on while the server total exceeds the loaded count, e.g. total
                // 25 with 20 loaded keeps it on, while 25 loaded turns it off.
                refresh.setPullLoadEnable(vo.getTotal().getTotal() > adapter.getItemCount());
            }

            @Override
            public void onError(String message) {
                isRefresh = false;
                refresh.stopRefresh();
                // A failed refresh goes back to pageBeforeRefresh and a failed load-more goes back
                // one page; a failed first load keeps page 1, since both fields start at 1.
                page = page == 1 ? pageBeforeRefresh : page - 1;
                T_ERROR(MyOrderActivity.this, message);
            }
        });
    }

    class OrderAdapter extends BaseRVAdapter<OrderInfomActivity.OrderBean> {

        OrderAdapter(Context context) {
            super(context);
        }

        @Override
        public int getAdapterItemCount() {
            // Zero when the adapter's datas list has not been set.
            return datas == null ? 0 : datas.size();
        }

        @NonNull
        @Override
        public BaseRvViewHolder<OrderInfomActivity.OrderBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends EasySimpleViewHolder {
            TextView numText;
            TextView goodsText;
            TextView totalText;

            ViewHolder(ViewGroup parent) {
                super(parent, R.layout.my_order_item_layout);
            }

            @Override
            protected void initView() {
                numText = root.findViewById(R.id.my_order_item_num_text);
                goodsText = root.findViewById(R.id.my_order_item_goods_text);
                totalText = root.findViewById(R.id.my_order_item_total_text);
            }

            @Override
            public void setData(OrderInfomActivity.OrderBean data) {
                super.setData(data);
                numText.setText(getString(R.string.center_order_num, data.ordernum));
                StringBuilder goods = new StringBuilder();
                // One line per product as "name xcount", with a newline before every line but the
                // first, e.g. two products give "A x1\nB x2".
                for (DetailsBeanMainVo vo : data.details) {
                    goods.append(goods.length() > 0 ? "\n" : "").append(vo.getProductname()).append(" x").append(vo.getNum());
                }
                goodsText.setText(goods);
                totalText.setText(getString(R.string.center_order_total, Utils.formatMoney(data.totalprice)));
            }

            @Override
            protected void initLisenter() {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail by order number; the title extra becomes that screen's
                        // title.
                        Intent intent = OrderInfomActivity.newInstance(context, data.ordernum);
                        intent.putExtra("title", getString(R.string.order_detail));
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
