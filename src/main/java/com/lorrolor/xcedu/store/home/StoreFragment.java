/*
 * Shows one subject's products as a paged, pull-to-refresh list, and opens a SKU popup for a
 * chosen item. Requests go through StoreHomePresenter, which reports back through the four success
 * and error methods of the view contract. pageIndex and the isRefresh flag are shared between the
 * load calls and those callbacks. Together they choose between replacing and appending, and keep
 * at most one list request in flight. Item details are cached in mItemBean, so a second tap on the
 * same item reopens the popup without a request.
 */
package com.lorrolor.xcedu.store.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.mvp.contract.StoreHomeContract;
import com.lorrolor.xcedu.mvp.model.StoreHomeModel;
import com.lorrolor.xcedu.mvp.presenter.StoreHomePresenter;
import com.lorrolor.xcedu.store.sku.SkuPopupWindow;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.StoreHomeVo;
import com.lorrolor.xcedu.vo.StoreItemVo;

import java.util.List;

public class StoreFragment extends BaseFragment implements StoreHomeContract.View {
    @BindView(R.id.store_list_fragment_fragment_recycler)
    ShimmerRecyclerView recycler;
    @BindView(R.id.store_list_fragment_fragment_net_empty)
    LinearLayout netEmpty;
    @BindView(R.id.store_list_fragment_fragment_refresh)
    XRefreshView refresh;
    private Context mContext;
    private String subjectid;
    private int pageIndex;
    private boolean isRefresh;
    private StoreHomePresenter presenter;
    private StoreHomeAdapter adapter;
    private AlertDialog mShowDialog;
    @BindView(R.id.store_list_fragment_root)
    LinearLayout rootView;
    private StoreHomeVo.ItemBean mItemBean;
    private SkuPopupWindow skuPopupWindow;
    private onUploadCartStatus onUploadCartStatus;

    /**
     * Called when the cart may now hold items: after an add from the SKU popup, and when the first
     * page reports a shop count above zero.
     */
    interface onUploadCartStatus {
        void onUpdata();
    }

    public void setOnUploadCartStatus(StoreFragment.onUploadCartStatus onUploadCartStatus) {
        this.onUploadCartStatus = onUploadCartStatus;
    }

    /**
     * The subject id travels in the arguments bundle, which the framework keeps when it recreates
     * the fragment, and onCreate reads it back.
     */
    public static StoreFragment newInstance(String subjectId) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("subjectid", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectid = getArguments().getString("subjectid");
        }
    }

    @Override
    protected int initInflateView() {
        return R.layout.store_list_fragment;
    }

    /**
     * Views are bound before initView uses them, and the adapter and popup are created before
     * initLinstener attaches listeners to them.
     */
    @Override
    protected void initCreateView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initView();
        initUtil();
        initData();
        initLinstener();
    }

    private void initView() {
        setGridLayoutManger(mContext, recycler, 1);
        adapter = new StoreHomeAdapter(mContext);
        recycler.setAdapter(adapter);
        // Placeholder rows show until the first page answers; requestStoreHomeSuccess hides them
        // only for page 1.
        recycler.showShimmerAdapter();
        initXrfresh();
        skuPopupWindow = new SkuPopupWindow(mContext);
    }

    public void initUtil() {
        presenter = new StoreHomePresenter();
        presenter.initModelView(new StoreHomeModel(), this);
    }


    public void initData() {
        refresh.startRefresh();
    }

    private void initLinstener() {
        adapter.setOnItemClickLinstener(new StoreHomeAdapter.onItemClickListener() {
            @Override
            public void onClick(StoreHomeVo.ItemBean itemBean) {
                // A tap on the item whose details are already cached reuses them. Any other item,
                // or a tap with no cache yet, starts a detail request; its success shows the popup
                // and replaces the cache.
                if (mItemBean == null || mItemBean.getId() != itemBean.getId()) {
                    loadItemData(itemBean.getId());
                } else {
                    skuPopupWindow.showPopUpWindow(rootView, mItemBean, 1);
                }
            }
        });

        skuPopupWindow.setOnPopupWindowClickListener(new SkuPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onChooseSku(String sku, String price) {

            }

            @Override
            public void onAddCart() {
                if (onUploadCartStatus != null) {
                    onUploadCartStatus.onUpdata();
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initXrfresh() {
        refresh.setLoadComplete(true);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        // The empty view is switched off at the start of each request. It comes back on only when
        // page 1 fails or returns no items.
        refresh.setEmptyView(netEmpty);
        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down restarts at page 1, unless a page is still loading, and responses
                // use pageIndex to decide between replacing and appending.
                if (isRefresh) {
                    return;
                }
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                // If the request fails, requestStoreHomeError steps pageIndex back, so the next
                // load-more asks for the same page again. For example, if page 3 fails, the index
                // returns to 2 and the next attempt requests 3.
                pageIndex++;
                loadData();
            }
        });
    }

    /**
     * 开始请求数据
     */
    private void loadData() {
        // isRefresh marks a list request in flight. Both list callbacks clear it, and any call
        // made before then is ignored.
        if (isRefresh) {
            return;
        }
        refresh.enableEmptyView(false);
        isRefresh = true;
        presenter.requestStoreHomeData(mContext, subjectid, pageIndex);

    }

    /**
     * 请求商品详情
     */
    private void loadItemData(int id) {
        // The loading dialog is created once and shown again on later requests; both detail
        // callbacks dismiss it.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext,
                    "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
        presenter.requestStoreItemData(mContext, id);
    }

    /**
     * 请求列表成功
     *
     * @param json
     */
    @Override
    public void requestStoreHomeSuccess(String json) {
        refresh.stopRefresh();
        isRefresh = false;
        // Page 1 means a fresh load, so the placeholders are removed and the list is replaced
        // rather than appended to.
        if (pageIndex == 1) {
            recycler.hideShimmerAdapter();
        }
        StoreHomeVo storeHomeVo = new Gson().fromJson(json, StoreHomeVo.class);
        BaseVo.StatusBean status = storeHomeVo.getStatus();
        // Only code 200 counts as success. Any other code is shown as an error and leaves the list
        // and load-more state as they were.
        if (status.getCode() == 200) {
            StoreHomeVo.DataBean data = storeHomeVo.getData();
            if (pageIndex == 1) {
                if (data.getShopnum() > 0 && onUploadCartStatus != null) {
                    onUploadCartStatus.onUpdata();
                }
            }
            List<StoreHomeVo.ItemBean> items = data.getItems();
            if (items != null && !items.isEmpty()) {
                if (pageIndex == 1) {
                    adapter.refresh(items);
                } else {
                    adapter.append(items);
                }
                refresh.setLoadComplete(false);
                refresh.setPullLoadEnable(true);
                // Load-more stays on until the adapter's row count equals the server's total. For
                // example, with a total of 25 and 25 rows held after an append, load-more is
                // marked complete and pulling to load is disabled.
                if (storeHomeVo.getData().getTotal().getTotal() == adapter.getDatas().size()) {
                    refresh.setLoadComplete(true);
                    refresh.setPullLoadEnable(false);
                }
            } else {
                // An empty page ends paging. Only on page 1 does it also show the empty view,
                // since later pages keep the rows already shown.
                if (pageIndex == 1) {
                    refresh.enableEmptyView(true);
                }
                refresh.setLoadComplete(false);
                refresh.setPullLoadEnable(false);
            }
        } else {
            T_ERROR(mContext, status.getMessage());
        }
    }

    @Override
    public void requestStoreHomeError(String json) {
        isRefresh = false;
        if (pageIndex == 1) {
            refresh.enableEmptyView(true);
        }
        refresh.stopRefresh();
        T_ERROR(mContext, json);
        pageIndex--;
    }

    // 商品详情请求成功
    @Override
    public void requestStoreItemSuccess(String storeItemVo) {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        StoreItemVo storeItemData = new Gson().fromJson(storeItemVo, StoreItemVo.class);
        BaseVo.StatusBean status = storeItemData.getStatus();
        if (status.getCode() == 200) {
            StoreHomeVo.ItemBean data = storeItemData.getData().getItem();
            // mItemBean is set only when an item actually comes back, so an empty reply leaves the
            // old cache in place.
            if (data != null) {
                skuPopupWindow.showPopUpWindow(rootView, data, 1);
                mItemBean = data;
            } else {
                T.showToast(mContext, status.getMessage());
            }
        } else {
            T_ERROR(mContext, status.getMessage());
        }
    }

    //商品详情请求失败
    @Override
    public void requestStoreItemError(String msg) {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        T.showToast(mContext, msg);
    }


}
