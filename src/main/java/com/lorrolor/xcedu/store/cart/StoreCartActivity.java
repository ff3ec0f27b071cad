/*
 * Shows the user's shopping cart as a refreshable list with two modes: checkout mode, where the
 * user picks items to buy and sees a running total, and edit mode, where the user marks items to
 * delete and saves changed quantities. Each resume starts a refresh that asks StoreCartPresenter
 * for the cart. The success callback parses the JSON with Gson, keeps the result in mStoreCartVo
 * and redraws through setView. Selection is held twice and must agree: countMap holds the items
 * checked for checkout, keyed by id, and delIdList holds the ids marked for deletion. Each item's
 * check flag mirrors whichever of the two belongs to the current mode. Leaving edit mode sends
 * every quantity through UpdateStoreCartPresenter, and deleting goes through
 * DeleteStoreCartPresenter; both show a loading dialog that their callbacks dismiss.
 */
package com.lorrolor.xcedu.store.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.mvp.contract.DeleteStoreCartContract;
import com.lorrolor.xcedu.mvp.contract.StoreCartContract;
import com.lorrolor.xcedu.mvp.contract.UpdateStoreCartContract;
import com.lorrolor.xcedu.mvp.model.DeleteStoreCartModel;
import com.lorrolor.xcedu.mvp.model.StoreCartModel;
import com.lorrolor.xcedu.mvp.model.UpdateStoreCartModel;
import com.lorrolor.xcedu.mvp.presenter.DeleteStoreCartPresenter;
import com.lorrolor.xcedu.mvp.presenter.StoreCartPresenter;
import com.lorrolor.xcedu.mvp.presenter.UpdateStoreCartPresenter;
import com.lorrolor.xcedu.store.order.StoreBuyActivity;
import com.lorrolor.xcedu.utils.AmountUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.StoreCartVo;
import com.lorrolor.xcedu.vo.StoreDeleteCartVo;
import com.lorrolor.xcedu.vo.StoreUpdateCartVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters, so the cart load, delete and update results each arrive
 * in their own success and error callbacks below.
 */
public class StoreCartActivity extends BaseActivity implements StoreCartContract.View, DeleteStoreCartContract.View, UpdateStoreCartContract.View {

    private Context mContext;

    @BindView(R.id.store_cart_edit_btn)
    TextView editBtn;
    @BindView(R.id.store_cart_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.iv_net_empty)
    ImageView ivNetEmpty;
    @BindView(R.id.store_cart_refresh)
    XRefreshView refreshLayout;
    @BindView(R.id.store_cart_select_btn)
    ImageView selectBtn;
    @BindView(R.id.store_cart_price_text)
    TextView priceText;
    @BindView(R.id.store_cart_price_info_layout)
    LinearLayout priceInfoLayout;
    @BindView(R.id.store_cart_confirm_btn)
    TextView confirmBtn;

    private AlertDialog mShowDialog;

    private StoreCartVo mStoreCartVo;

    /**
     * Set when a cart request starts and cleared by either load callback, so loadData never starts
     * a second request while one is in flight.
     */
    private boolean isRefresh;

    /**
     * 是否编辑
     */
    private boolean isEdit = false;
    /**
     * 判断第一次加载
     */
    private boolean isFirstLoad = true;

    private StoreCartAdapter adapter;

    /**
     * Checkout selection keyed by String.valueOf(item id); the values are the item objects whose
     * price and num feed setTotalPrice, so they must be the current objects from the latest load.
     */
    private Map<String, StoreCartVo.ItemBean> countMap;

    /**
     * Ids marked for deletion in edit mode, kept as strings and parsed back to Integer just before
     * the delete request.
     */
    private List<String> delIdList;

    private StoreCartPresenter presenter;

    private DeleteStoreCartPresenter deleteStoreCartPresenter;

    private UpdateStoreCartPresenter updateStoreCartPresenter;

    /**
     * Formatted total last computed by setTotalPrice, passed to StoreBuyActivity; it is only
     * written when countMap is non-empty.
     */
    private String countPrice;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, StoreCartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters: views must be bound before initView uses the recycler, the adapter must exist
     * before initLinstener registers on it, and the collections must exist before any callback
     * touches them. The shimmer placeholder stays until the first successful load hides it.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_cart);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initUtil();
        initData();
        initLinstener();

        recycler.showShimmerAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.startRefresh();
    }

    public void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        adapter = new StoreCartAdapter(mContext);
        recycler.setAdapter(adapter);
        initXrfresh();
    }

    /**
     * Each presenter gets its own model and this activity as its view.
     */
    public void initUtil() {
        presenter = new StoreCartPresenter();
        presenter.initModelView(new StoreCartModel(), this);

        deleteStoreCartPresenter = new DeleteStoreCartPresenter();
        deleteStoreCartPresenter.initModelView(new DeleteStoreCartModel(), this);

        updateStoreCartPresenter = new UpdateStoreCartPresenter();
        updateStoreCartPresenter.initModelView(new UpdateStoreCartModel(), this);
    }

    public void initData() {
        countMap = new HashMap<>();
        delIdList = new ArrayList<>();
    }

    public void initLinstener() {

        // The adapter has already toggled the item's check flag when onClick runs, so the flag is
        // read as the new state and applied to the collection for the current mode.
        adapter.setOnItemClickLinstener(new StoreCartAdapter.onItemClickListener() {
            @Override
            public void onClick(StoreCartVo.ItemBean m) {
                if (isEdit) {
                    if (m.isCheck()) {
                        delIdList.add(String.valueOf(m.getId()));
                    } else {
                        delIdList.remove(String.valueOf(m.getId()));
                    }
                } else {
                    if (m.isCheck()) {
                        countMap.put(String.valueOf(m.getId()), m);
                    } else {
                        countMap.remove(String.valueOf(m.getId()));
                    }
                }
                setBottomView();
            }

            @Override
            public void hideKeytool() {
                hideSoftKeyboard();
            }

            @Override
            public void changeNum(StoreCartVo.ItemBean m) {
                if (countMap.containsKey(String.valueOf(m.getId()))) {
                    countMap.put(String.valueOf(m.getId()), m);
                }
            }
        });

    }

    /**
     * The empty image is attached here but only shown where enableEmptyView(true) is called. Both
     * a pull-down and startRefresh reach onRefresh.
     */
    private void initXrfresh() {
        refreshLayout.setLoadComplete(true);
        refreshLayout.enableReleaseToLoadMore(false);
        refreshLayout.setLoadComplete(false);
        refreshLayout.setEmptyView(ivNetEmpty);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }

        });
    }

    /**
     * Hides the empty view while a load is running; setView shows it again if the cart comes back
     * empty.
     */
    public void loadData() {
        if (isRefresh) return;
        refreshLayout.enableEmptyView(false);
        isRefresh = true;
        presenter.requestStoreCartData(mContext);
    }

    @OnClick({R.id.store_cart_edit_btn, R.id.store_cart_confirm_btn, R.id.store_cart_select_text_btn,R.id.store_cart_select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_cart_edit_btn:
                //编辑
                if (mStoreCartVo == null || mStoreCartVo.getData() == null || mStoreCartVo.getData().getItems() == null || mStoreCartVo.getData().getItems().isEmpty())
                    return;

                // A second tap on the edit button finishes editing. It sends one object per item
                // with its book id, quantity, sku id and cart id. Edit mode ends only in
                // updateBookSuccess, so a failed update leaves the screen in edit mode.
                if (isEdit) {
                    if (mStoreCartVo.getData().getItems().isEmpty()) return;
                    showDialog();
                    //完成编辑
                    JSONArray array = new JSONArray();
                    try {
                        for (StoreCartVo.ItemBean item : mStoreCartVo.getData().getItems()) {
                            JSONObject object = new JSONObject();
                            object.put("bookid", item.getBookid());
                            object.put("num", item.getNum());
                            object.put("skuid", item.getSkuid());
                            object.put("shopcartid", item.getId());
                            array.put(object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    updateStoreCartPresenter.updateStoreCart(mContext, array);
                    return;
                } else {
                    // Entering edit mode clears the delete marks and unchecks every item. countMap
                    // is left alone, so setListSelectStatus can restore the checkout selection
                    // after the update succeeds.
                    editBtn.setText("完成");
                    isEdit = true;
                    delIdList.clear();
                    adapter.setEdit(true);
                    setSelectAll(false);
                }
                break;
            case R.id.store_cart_select_btn:
            case R.id.store_cart_select_text_btn:
                //全选
                if (mStoreCartVo == null || mStoreCartVo.getData() == null || mStoreCartVo.getData().getItems() == null || mStoreCartVo.getData().getItems().isEmpty())
                    return;
                // Toggles select-all for the current mode. Example with 3 items: 2 marked becomes
                // all 3 marked, and 3 of 3 marked becomes none. The collection is cleared first
                // because setSelectAll appends without checking for existing entries.
                if (isEdit) {
                    if (delIdList.size() != mStoreCartVo.getData().getItems().size()) {
                        delIdList.clear();
                        setSelectAll(true);
                        selectBtn.setImageResource(R.mipmap.store_cart_select_icon);
                    } else {
                        delIdList.clear();
                        setSelectAll(false);
                        selectBtn.setImageResource(R.mipmap.store_cart_select_default_icon);
                    }
                } else {
                    if (countMap.size() != mStoreCartVo.getData().getItems().size()) {
                        selectBtn.setImageResource(R.mipmap.store_cart_select_icon);
                        countMap.clear();
                        setSelectAll(true);
                    } else {
                        countMap.clear();
                        selectBtn.setImageResource(R.mipmap.store_cart_select_default_icon);
                        setSelectAll(false);
                    }
                }
                break;
            case R.id.store_cart_confirm_btn:
                if (mStoreCartVo == null || mStoreCartVo.getData() == null || mStoreCartVo.getData().getItems() == null || mStoreCartVo.getData().getItems().isEmpty())
                    return;
                // In edit mode the button deletes the marked ids; otherwise it opens checkout.
                if (isEdit) {
                    if (delIdList.size() <= 0) {
                        com.lorrolor.xcedu.utils.T.showToast(mContext, "请选择要删除的商品");
                        return;
                    }
                    showDialog();
                    ArrayList<Integer> newList = new ArrayList<>();
                    for (String id : delIdList) {
                        newList.add(Integer.parseInt(id));
                    }
                    deleteStoreCartPresenter.deleteStoreCart(mContext, newList);
                } else {
                    if (countMap.size() <= 0) {
                        com.lorrolor.xcedu.utils.T.showToast(mContext, "请选择要购买的商品");
                        return;
                    }
                    // Collects checked items in cart order from the list itself rather than from
                    // countMap values, and passes them with the last computed total.
                    ArrayList<StoreCartVo.ItemBean> bookList = new ArrayList<>();
                    for (StoreCartVo.ItemBean item : mStoreCartVo.getData().getItems()) {
                        if (item.isCheck()) bookList.add(item);
                    }
                    StoreBuyActivity.newIntent(mContext, bookList,countPrice);
                }
                break;
        }
    }

    /**
     * Builds the dialog once through DialogUtil and reuses it later. Does nothing while the
     * activity is finishing.
     */
    public void showDialog() {

        if (isFinishing())
            return;

        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
    }


    public void dismissDialog() {

        if (isFinishing())
            return;

        if (mShowDialog != null && mShowDialog.isShowing()) {
            mShowDialog.dismiss();
        }
    }

    @Override
    public void requestStoreCartSuccess(String responseData) {
        isRefresh = false;
        recycler.hideShimmerAdapter();
        refreshLayout.stopRefresh();
        Gson gson = new Gson();
        StoreCartVo cartVo = gson.fromJson(responseData, StoreCartVo.class);
        BaseVo.StatusBean statusBean = cartVo.getStatus();
        if (statusBean.getCode() == 200) {
            mStoreCartVo = cartVo;
            setView();
        } else {
            T_ERROR(mContext, statusBean.getMessage());
        }
    }

    @Override
    public void requestStoreCartError(String error) {
        isRefresh = false;
        refreshLayout.stopRefresh();
        com.lorrolor.xcedu.utils.T.showToast(mContext,error);
    }

    /**
     * 设置数据
     */
    public void setView() {
        // For an empty cart, both selections are dropped and the empty view is shown. The first
        // non-empty load selects every item. Later loads keep only selections whose ids still
        // exist. Example: countMap holds ids 5 and 7, and the reload returns 5 and 9, so 5 stays
        // and now points to the new object with fresh price and num, while 7 is dropped.
        if (mStoreCartVo == null) return;
        List<StoreCartVo.ItemBean> bookList = mStoreCartVo.getData().getItems();
        if (bookList == null || bookList.isEmpty()) {
            countMap.clear();
            delIdList.clear();
            setBottomView();
            refreshLayout.enableEmptyView(true);
            return;
        }
        refreshLayout.enableEmptyView(false);
        if (isFirstLoad) {
            countMap.clear();
            delIdList.clear();
            isFirstLoad = false;
            setSelectAll(true);
        } else {
            List<String> newIds = new ArrayList<>();
            Map<String, StoreCartVo.ItemBean> newMap = new HashMap<>();
            // When nothing is selected in either mode, the pruning loop is skipped and only the
            // flags are reset.
            if (countMap.size() > 0 || delIdList.size() > 0) {
                for (StoreCartVo.ItemBean item : bookList) {
                    if (countMap.containsKey(String.valueOf(item.getId())))
                        newMap.put(String.valueOf(item.getId()), item);
                    if (delIdList.contains(String.valueOf(item.getId())))
                        newIds.add(String.valueOf(item.getId()));
                }
                countMap.clear();
                countMap.putAll(newMap);
                delIdList.clear();
                delIdList.addAll(newIds);
            }
            setListSelectStatus();
        }

    }

    /**
     * 设置列表 选择状态
     */
    public void setListSelectStatus() {
        // Derives each item's flag from the set for the current mode, then redraws the list and
        // the bottom bar.
        List<StoreCartVo.ItemBean> cartList = mStoreCartVo.getData().getItems();
        for (StoreCartVo.ItemBean bookInfo : cartList) {
            if (isEdit) {
                bookInfo.setCheck(delIdList.contains(String.valueOf(bookInfo.getId())));
            } else {
                bookInfo.setCheck(countMap.containsKey(String.valueOf(bookInfo.getId())));
            }
        }
        adapter.refresh(cartList);
        setBottomView();
    }

    /**
     * 设置底部布局
     */
    public void setBottomView() {
        // Recomputes the button label, the total and the select-all icon from the current
        // selection.
        setConfirmBtn();
        setTotalPrice();
        setSelectAllBtn();
    }

    /**
     * 设置全选
     *
     * @param isSelect 是否选择
     */
    public void setSelectAll(boolean isSelect) {
        // With true, every id is added to the current mode's collection. With false, only the
        // flags are cleared and the collections are untouched, so callers clear them beforehand.
        List<StoreCartVo.ItemBean> listBean = mStoreCartVo.getData().getItems();
        for (StoreCartVo.ItemBean bookInfo : mStoreCartVo.getData().getItems()) {
            bookInfo.setCheck(isSelect);
            if (isEdit) {
                if (isSelect)
                    delIdList.add(String.valueOf(bookInfo.getId()));
            } else {
                if (isSelect)
                    countMap.put(String.valueOf(bookInfo.getId()), bookInfo);
            }
        }
        adapter.refresh(listBean);
        setBottomView();
    }


    /**
     * 设置总价格
     */
    public void setTotalPrice() {
        // The total depends only on countMap. In edit mode the price area is hidden by
        // setConfirmBtn but still updated.
        if (countMap.isEmpty()) {
            priceText.setText("合计：¥ 0.00");
            priceText.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            // Sums price times num per item, passing scale 2 to each AmountUtil call. Example:
            // 12.5 × 3 gives 37.50, and adding 8.00 × 1 gives 45.50.
            double total_price = 0.00;
            for (StoreCartVo.ItemBean bookInfo : countMap.values()) {
                double one_price = AmountUtil.multiply(bookInfo.getPrice(), bookInfo.getNum(), 2);
                total_price = AmountUtil.add(total_price, one_price, 2);
            }
            countPrice=Utils.formatMoney(total_price);
            priceText.setText("合计：¥ " + Utils.formatMoney(total_price));
            priceText.setTextColor(Color.parseColor("#F8895C"));

        }
    }

    /**
     * 设置结算按钮状态
     */
    public void setConfirmBtn() {
        // Edit mode uses INVISIBLE for the price info, so the bar keeps its layout. The button
        // uses the stronger color only when something is selected. In checkout mode the label adds
        // the count, e.g. three selected items show the count 3.
        if (isEdit) {
            priceInfoLayout.setVisibility(View.INVISIBLE);
            confirmBtn.setText("删除");
            confirmBtn.setBackgroundColor(Color.parseColor(delIdList.size() > 0 ? "#F64B39" : "#73F64B39"));
        } else {
            priceInfoLayout.setVisibility(View.VISIBLE);
            confirmBtn.setBackgroundColor(Color.parseColor(countMap.size() > 0 ? "#F64B39" : "#73F64B39"));
            confirmBtn.setText(countMap.size() > 0 ? "结算(" + countMap.size() + ")" : "结算");
        }
    }

    /**
     * 全选按钮状态
     */
    public void setSelectAllBtn() {
        // The icon shows as selected only when every item is chosen and the list is non-empty; 0
        // items with 0 selected keeps the default icon.
        List<StoreCartVo.ItemBean> items = mStoreCartVo.getData().getItems();
        int itemCount = items == null ? 0 : items.size();
        if (isEdit) {
            selectBtn.setImageResource(delIdList.size() == itemCount && itemCount > 0 ? R.mipmap.store_cart_select_icon :
                    R.mipmap.store_cart_select_default_icon);
        } else {
            selectBtn.setImageResource(countMap.size() == itemCount && itemCount > 0 ? R.mipmap.store_cart_select_icon :
                    R.mipmap.store_cart_select_default_icon);
        }
    }

    /**
     * 关闭键盘事件
     */
    public void hideSoftKeyboard() {
        // Needs a focused view for its window token; with no focus there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void deleteStoreCartSuccess(String responseData) {
        Gson gson = new Gson();
        StoreDeleteCartVo cartVo = gson.fromJson(responseData, StoreDeleteCartVo.class);
        BaseVo.StatusBean statusBean = cartVo.getStatus();
        // Success needs both the response status 200 and a data status of 1. The dialog is
        // dismissed after either outcome.
        if (statusBean.getCode() == 200 && cartVo.getData().getStatus() == 1) {
            T_ERROR(mContext, "删除成功");
            deleteBookSuccess();
        } else {
            T_ERROR(mContext, statusBean.getMessage());
        }
        dismissDialog();
    }

    /**
     * 删除成功后，刷新数据
     */
    public void deleteBookSuccess() {
        // Removes the marked items from the same list object that mStoreCartVo holds. Stepping i
        // back after each removal revisits the index the next item shifted into. Example: items 1,
        // 2, 3 with 1 and 2 marked: item 1 is removed at i=0, i returns to 0, and item 2 (now at
        // 0) is removed next.
        List<StoreCartVo.ItemBean> cartList = mStoreCartVo.getData().getItems();
        for (int i = 0; i < cartList.size(); i++) {
            StoreCartVo.ItemBean bookinfo = cartList.get(i);
            if (delIdList.contains(String.valueOf(bookinfo.getId()))) {
                mStoreCartVo.getData().getItems().remove(bookinfo);
                i--;
            }
        }
        // Deleted items also leave the checkout selection, so the total no longer counts them.
        // Edit mode stays on after a delete.
        for (String delId : delIdList) {
            if (countMap.containsKey(delId))
                countMap.remove(delId);
        }
        if (cartList.isEmpty()) {
            refreshLayout.enableEmptyView(true);
        }
        delIdList.clear();
        adapter.refresh(cartList);
        setBottomView();
    }

    @Override
    public void deleteStoreCartError(String error) {
        dismissDialog();
        com.lorrolor.xcedu.utils.T.showToast(mContext,error);

    }

    @Override
    public void updateStoreCartSuccess(String responseData) {
        // The dialog is dismissed before the result is checked, so every path closes it.
        dismissDialog();
        Gson gson = new Gson();
        StoreUpdateCartVo cartVo = gson.fromJson(responseData, StoreUpdateCartVo.class);
        BaseVo.StatusBean statusBean = cartVo.getStatus();
        if (statusBean.getCode() == 200) {
            // A data status of 1 ends edit mode. The server's message is shown when present;
            // otherwise a default text is shown.
            if (cartVo.getData().getStatus() == 1) {
                updateBookSuccess();
                T_ERROR(mContext, StringUtil.isEmpty(cartVo.getData().getMessage()) ? "更新成功" : cartVo.getData().getMessage());
            } else {
                T_ERROR(mContext, cartVo.getData().getMessage());
            }
        } else {
            T_ERROR(mContext, statusBean.getMessage());
        }
    }

    /**
     * 更新成功
     */
    public void updateBookSuccess() {
        // isEdit must be false before setListSelectStatus runs, so the flags are rebuilt from
        // countMap instead of delIdList.
        editBtn.setText("编辑");
        isEdit = false;
        adapter.setEdit(false);
        setListSelectStatus();
        setBottomView();
    }

    @Override
    public void updateStoreCartError(String error) {
        // Edit mode stays on, so the user can tap the edit button again to retry the update.
        dismissDialog();
        T_ERROR(mContext,error);
    }
}
