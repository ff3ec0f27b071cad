/*
 * Shows a list of ordered goods in a RecyclerView, one row per element of the list given to the
 * constructor, all with the same row layout. onCreateViewHolder inflates a row and its ViewHodle
 * looks up the child views once. onBindViewHolder then fills those views from the GiftVo at that
 * position. The constructor stores the list reference itself, so the adapter reads whatever that
 * list holds at bind time.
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
import com.lorrolor.xcedu.vo.GiftVo;

import java.util.List;

public class MyConfirmOrderDetailAdapter extends RecyclerView.Adapter<MyConfirmOrderDetailAdapter.ViewHodle> {
    private Context mContext;
    /**
     * Raw list whose elements must all be GiftVo, since binding casts each one.
     */
    private List mData;
    private final LayoutInflater inflater;

    public MyConfirmOrderDetailAdapter(Context context, List data) {
        this.mContext = context;
        this.mData = data;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHodle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_order_info_item_take_layout, null);
        return new ViewHodle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodle holder, int position) {
        // A non-GiftVo element makes this cast throw ClassCastException.
        GiftVo vo = (GiftVo) mData.get(position);

        // The apply-status row is hidden for every item this adapter shows.
        holder.mLlApplyStatus.setVisibility(View.GONE);
        // When StringUtil reports the cover address empty, the bundled default image is set
        // instead of starting a load.
        if (StringUtil.isEmpty(vo.getCoverimg())) {
            holder.mIvTakeBook.setImageResource(R.mipmap.defaultimg);
        } else {
            MyAppliction.getInstance().displayImages(holder.mIvTakeBook, vo.getCoverimg(), false);
        }

        holder.mIvGoodStatus.setVisibility(View.GONE);
        // The gift flag only decides the gift badge; the status icon ends up visible in both
        // branches.
        if (vo.isIsgift()) {
            holder.mIvGoodStatus.setVisibility(View.VISIBLE);
            holder.mIvTakeGift.setVisibility(View.VISIBLE);
        } else {
            holder.mIvTakeGift.setVisibility(View.GONE);
            holder.mIvGoodStatus.setVisibility(View.VISIBLE);
        }
        holder.mIvGoodStatus.setVisibility(View.VISIBLE);

        holder.mTvTakeTitle.setText(vo.getGiftname());
        holder.mTvTakeValue.setText(Utils.formatMoney(vo.getPrice()));
        // An empty sku text is written as "" so the view always receives a value.
        holder.mSkuinfo.setText(StringUtil.isEmpty(vo.getSkuinfo()) ? "" : vo.getSkuinfo());
        // The price and the tv_Y label are made visible together on every bind.
        showPrice(holder, View.VISIBLE);
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        holder.mTvTakeNumber.setText(String.valueOf(vo.getNum()));
    }

    /**
     * Sets the price and the tv_Y label to one visibility so the two always show or hide together.
     */
    private void showPrice(@NonNull ViewHodle holder, int visible) {
        holder.mTvTakeValue.setVisibility(visible);
        holder.mTv_Y.setVisibility(visible);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Holds each child view found once per row, so binding does no lookups; findViewById leaves a
     * field null if its id is absent from the layout.
     */
    public class ViewHodle extends RecyclerView.ViewHolder {

        public ImageView mIvTakeBook;
        public ImageView mIvTakeGift;
        public TextView mTvTakeTitle;
        public TextView mTvTakeValue;
        public TextView mTvTakeNumber;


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
}
