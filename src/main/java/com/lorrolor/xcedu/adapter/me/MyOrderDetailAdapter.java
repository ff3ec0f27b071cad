/*
 * Shows the lines of one order as RecyclerView rows, each with a cover image, title, SKU text,
 * price and quantity, plus an optional status icon and action buttons. setData swaps in the
 * backing list and refreshes all rows. The two show flags are read only inside onBindViewHolder,
 * so changing them affects rows bound after the change. The five callbacks are stored by their
 * setters and read only when a click happens, so they can be set before or after binding.
 * onBindViewHolder sets each row's visibility first and then calls setListenter, which attaches
 * fresh click handlers for the bound item.
 */
package com.lorrolor.xcedu.adapter.me;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DetailsBeanMainVo;

import java.util.List;

public class MyOrderDetailAdapter extends RecyclerView.Adapter<MyOrderDetailAdapter.ViewHodle> {


    /**
     * 我的订单ITEM点击监听
     */
    public interface onItemClickListener {

        /**
         * data is the item bound to the clicked row, and postiont is the index it had in mData
         * when that row was bound.
         */
        void onClickListener(DetailsBeanMainVo data, int postiont);

    }

    /**
     * A null value means whole-row clicks do nothing, because each click handler checks for null
     * before calling it.
     */
    private onItemClickListener clickListener;

    public void setClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 退款进度回调
     */
    public interface onRefundProgressClickListener {

        void onRefundProgressClickListener(DetailsBeanMainVo data, int postiont);

    }

    private onRefundProgressClickListener refundprogressclicklistener;

    public void setRefundProgressClickListener(onRefundProgressClickListener refundprogressclicklistener) {
        this.refundprogressclicklistener = refundprogressclicklistener;
    }

    /**
     * 查看物流回调
     */
    public interface onLookLogisticsItemClickListener {

        void onLookLogisticsClickListener(DetailsBeanMainVo data, int postiont);

    }

    private onLookLogisticsItemClickListener LookLogisticsclickListener;

    public void setLookLogisticsClickListener(onLookLogisticsItemClickListener LookLogisticsclickListener) {
        this.LookLogisticsclickListener = LookLogisticsclickListener;
    }

    /**
     * 确认收货回调
     */
    public interface onSureGoodsItemClickListener {

        void onSureGoodsClickListener(DetailsBeanMainVo data, int postiont);

    }

    private onSureGoodsItemClickListener SureGoodsclickListener;

    public void setSureGoodsClickListener(onSureGoodsItemClickListener SureGoodsClickListener) {
        this.SureGoodsclickListener = SureGoodsClickListener;
    }

    /**
     * 申请退款回调
     */
    public interface onApplyRefundItemClickListener {

        void onApplyRefundClickListener(DetailsBeanMainVo data, int postiont);

    }

    private onApplyRefundItemClickListener ApplyRefundclickListener;

    public void setApplyRefundClickListener(onApplyRefundItemClickListener ApplyRefundClickListener) {
        this.ApplyRefundclickListener = ApplyRefundClickListener;
    }


    private Context mContext;

    /**
     * Raw list whose elements are cast to DetailsBeanMainVo during binding, so any other element
     * type fails with ClassCastException when its row is bound.
     */
    private List mData;
    private final LayoutInflater inflater;

    /**
     * Default false keeps the status icon hidden and skips the state switch unless
     * setShowOrderStatus(true) is called.
     */
    private boolean isShowOrderStatus = false;
    private boolean isShowOptBtn = false; //是否显示操作按钮

    public MyOrderDetailAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is kept by reference and no notify call is made, so this suits use before the
     * adapter is attached to a RecyclerView.
     */
    public MyOrderDetailAdapter(Context context, List datas) {
        mContext = context;
        mData = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so any flag or listener changes made before
     * this call take effect then.
     */
    public void setData(List datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    /**
     * 是否显示订单状态
     */
    public void setShowOrderStatus(boolean isShow) {
        this.isShowOrderStatus = isShow;
    }

    /**
     * Like setShowOrderStatus, this does not refresh rows, so call setData or a notify method
     * afterwards for bound rows to change.
     */
    public void setShowOperationBtn(boolean isShowOptBtn) {
        this.isShowOptBtn = isShowOptBtn;
    }

    @NonNull
    @Override
    public ViewHodle onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.my_order_info_item_take_layout, null);
        return new ViewHodle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodle viewHodle, int i) {

        // getItemCount returns 0 while mData is null, so this line only runs when a list is
        // present.
        final DetailsBeanMainVo vo = (DetailsBeanMainVo) mData.get(i);

        //是否显示操作按钮
        viewHodle.mLlApplyStatus.setVisibility(isShowOptBtn ? View.VISIBLE : View.GONE);

        // An empty cover URL falls back to the bundled default image. Without this branch, a
        // recycled row could keep the previous item's picture.
        if (StringUtil.isEmpty(vo.getCoverimg())) {
            viewHodle.mIvTakeBook.setImageResource(R.mipmap.defaultimg);
        } else {
            MyAppliction.getInstance().displayImages(viewHodle.mIvTakeBook, vo.getCoverimg(), false);
        }

        //=======实物==============
        if (isShowOrderStatus) {
            int state = vo.getState();
            // Only state 12 passes any true flag to showbtn. Every other state, including unknown
            // ones, hides all five buttons, so a recycled row never keeps buttons from an earlier
            // item.
            switch (state) {
                case 0://待发货
                    ivStatus(viewHodle, R.mipmap.ic_order_delivery);
                    showbtn(viewHodle,
                            false,
                            false,
                            false, false, false);
                    break;
                case 1://待接单
                    ivStatus(viewHodle, R.mipmap.ic_wait_confirmed);
                    showbtn(viewHodle,
                            false,
                            false,
                            false, false, false);
                    break;
                case 11://已出库
                    ivStatus(viewHodle, R.mipmap.ic_out_storage);
                    showbtn(viewHodle,
                            false,
                            false,
                            false, false, false);
                    break;
                case 12://待签收
                    ivStatus(viewHodle, R.mipmap.wait_goods);
                    showbtn(viewHodle,
                            true,
                            true,
                            false,
                            false, false);
                    break;
                case 13://已签收
                    ivStatus(viewHodle, R.mipmap.sing);
                    showbtn(viewHodle,
                            false,
                            false,
                            false, false, false);
                    break;
                default: //其它状态
                    // Passing 0 makes ivStatus hide the icon instead of setting an image resource.
                    ivStatus(viewHodle, 0);
                    showbtn(viewHodle,
                            false,
                            false,
                            false, false, false);

                    break;
            }
        }
        //=======实物==============

        //赠品标志
        if (vo.isIsgift()) {
            viewHodle.mIvGoodStatus.setVisibility(View.VISIBLE);
            viewHodle.mIvTakeGift.setVisibility(View.VISIBLE);
        } else {
            viewHodle.mIvTakeGift.setVisibility(View.GONE);
            viewHodle.mIvGoodStatus.setVisibility(View.VISIBLE);

            vo.getState();

            if (vo.isIsvirtual()) {//虚拟商品
                // Virtual non-gift items hide the operation bar even when isShowOptBtn made it
                // visible earlier in this method.
                viewHodle.mLlApplyStatus.setVisibility(View.GONE);
                viewHodle.mIvGoodStatus.setImageResource(R.mipmap.ic_order_sign);
                viewHodle.mIvGoodStatus.setVisibility(View.GONE);
            }

        }

        if (!isShowOrderStatus) {
            viewHodle.mIvGoodStatus.setVisibility(View.GONE);
        }

        // Handlers are reattached on every bind so a recycled holder reports the current item
        // instead of the one it showed before.
        setListenter(viewHodle, vo, i);

        viewHodle.mTvTakeTitle.setText(vo.getProductname());
        viewHodle.mTvTakeValue.setText(Utils.formatMoney(vo.getPrice()));

        // An empty SKU string is shown as "" so a recycled row never keeps the previous item's SKU
        // text.
        viewHodle.mSkuinfo.setText(StringUtil.isEmpty(vo.getSkuinfo())?"":vo.getSkuinfo());

        // The price views are made visible on every bind, so any hidden state a recycled holder
        // carried is reset.
        showPrice(viewHodle, View.VISIBLE);

        viewHodle.mTvTakeNumber.setText(String.valueOf(vo.getNum()));
    }

    private void showPrice(@NonNull ViewHodle viewHodle, int visibility) {
        viewHodle.mTvTakeValue.setVisibility(visibility);
        viewHodle.mTv_Y.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds direct references to the row's child views. They are found once per inflated view and
     * then reused on every bind of that holder.
     */
    public class ViewHodle extends RecyclerView.ViewHolder {

        public ImageView mIvTakeBook;
        public TextView mTvTakeTitle;
        public TextView mTvTakeValue;
        public TextView mTvTakeNumber;
        public ImageView mIvTakeGift;
        public ImageView mIvGoodStatus;
        public Button mBtnProgressLogistics;
        public Button mBtnProgressRefund;
        public Button mBtnProgressSure;
        public Button mBtnRefundProgress;
        public Button mBtnRefundWaitConfirm;
        public LinearLayout mLlApplyStatus;
        public TextView mTv_Y;
        public TextView mSkuinfo;

        public ViewHodle(View itemView) {
            super(itemView);

            mIvTakeBook = itemView.findViewById(R.id.iv_take_book);
            mIvTakeGift = itemView.findViewById(R.id.iv_take_gift);
            mTvTakeTitle = itemView.findViewById(R.id.tv_take_title);
            mTvTakeValue = itemView.findViewById(R.id.tv_take_value);
            mTvTakeNumber = itemView.findViewById(R.id.tv_take_number);
            mIvGoodStatus = itemView.findViewById(R.id.iv_good_status);
            mBtnProgressLogistics = itemView.findViewById(R.id.btn_progress_logistics);
            mBtnProgressRefund = itemView.findViewById(R.id.btn_progress_refund);
            mBtnProgressSure = itemView.findViewById(R.id.btn_progress_sure);
            mBtnRefundProgress = itemView.findViewById(R.id.btn_refund_progress);
            mBtnRefundWaitConfirm = itemView.findViewById(R.id.btn_refund_wait_confirm);
            mLlApplyStatus = itemView.findViewById(R.id.ll_apply_status);
            mTv_Y = itemView.findViewById(R.id.tv_Y);
            mSkuinfo = itemView.findViewById(R.id.skuinfo_text);
        }
    }

    /**
     * Each flag maps to VISIBLE or GONE, so a hidden button takes no space in the layout.
     */
    private void showbtn(ViewHodle viewHodle,
                         boolean isShowBtnProgressLogistics,
                         boolean isShowBtnProgressRefund,
                         boolean isShowBtnProgressSure,
                         boolean isShowBtnRefundProgress,
                         boolean isShowBtnRefundWaitConfirm) {
        viewHodle.mBtnProgressLogistics.setVisibility(isShowBtnProgressLogistics ? View.VISIBLE : View.GONE);
        viewHodle.mBtnProgressRefund.setVisibility(isShowBtnProgressSure ? View.VISIBLE : View.GONE);
        viewHodle.mBtnProgressSure.setVisibility(isShowBtnProgressRefund ? View.VISIBLE : View.GONE);
        viewHodle.mBtnRefundProgress.setVisibility(isShowBtnRefundProgress ? View.VISIBLE : View.GONE);
        viewHodle.mBtnRefundWaitConfirm.setVisibility(isShowBtnRefundWaitConfirm ? View.VISIBLE : View.GONE);

    }


    /**
     * 0 is used as a "no icon" marker, so every non-zero drawable id shows the icon with that
     * image.
     */
    private void ivStatus(ViewHodle viewHodle, int res) {
        if (res != 0) {
            viewHodle.mIvGoodStatus.setVisibility(View.VISIBLE);
            viewHodle.mIvGoodStatus.setImageResource(res);
        } else {
            viewHodle.mIvGoodStatus.setVisibility(View.GONE);
        }

    }

    /**
     * The anonymous handlers capture data and postiont at bind time. If items move without a
     * rebind, the reported position can differ from the row's current adapter position.
     */
    private void setListenter(ViewHodle viewHodle, DetailsBeanMainVo data, int postiont) {
        viewHodle.mBtnRefundProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets a screen leave any callback unset, and that button then
                // ignores taps.
                if (refundprogressclicklistener != null) {
                    refundprogressclicklistener.onRefundProgressClickListener(data, postiont);
                }
            }
        });

        viewHodle.mBtnProgressSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SureGoodsclickListener != null) {
                    SureGoodsclickListener.onSureGoodsClickListener(data,postiont);
                }
            }
        });

        viewHodle.mBtnProgressRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApplyRefundclickListener != null) {
                    ApplyRefundclickListener.onApplyRefundClickListener(data,postiont);
                }
            }
        });

        viewHodle.mBtnProgressLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LookLogisticsclickListener != null) {
                    LookLogisticsclickListener.onLookLogisticsClickListener(data, postiont);
                }
            }
        });


        // This handler covers taps on the whole row. Taps that land on the buttons go to their own
        // handlers above.
        viewHodle.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickListener(data, postiont);
                }
            }
        });

    }
}
