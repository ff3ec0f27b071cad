/*
 * Feeds StoreHomeVo.ItemBean entries into a RecyclerView of store products, one row per item built
 * from store_home_item_layout. Each row shows image, title, optional subtitle, price and a presale
 * or in-stock tag. Tapping the row opens StoreDetailActivity for that item's id, while tapping the
 * add button hands the item to a registered listener. The listener is optional and is read at
 * click time, so it can be set before or after rows are bound.
 */
package com.lorrolor.xcedu.store.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.store.detail.StoreDetailActivity;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.vo.StoreHomeVo;

public class StoreHomeAdapter extends BaseRVAdapter<StoreHomeVo.ItemBean> {

    private Context mContext;
    private onItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; passing null turns off add-button callbacks without affecting
     * row taps.
     */
    public void setOnItemClickLinstener(final StoreHomeAdapter.onItemClickListener l) {
        this.onItemClickListener = l;

    }

    public StoreHomeAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public int getAdapterItemCount() {
        // A null data list counts as empty, so the list shows zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<StoreHomeVo.ItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same holder and layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {
        // 商品图
        @BindView(R.id.store_home_item_bookimg)
        ImageView bookimg;
        //商品标题
        @BindView(R.id.store_home_item_title_text)
        TextView titleText;
        //商品提示（副标题）
        @BindView(R.id.store_home_item_tip_text)
        TextView tipText;
        //商品价格
        @BindView(R.id.store_home_item_price_text)
        TextView priceText;
        // 添加按钮
        @BindView(R.id.store_home_item_add_btn)
        ImageView addBtn;
        //是否是预售
        @BindView(R.id.store_home_item_product_describe)
        TextView productDescribe;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_home_item_layout);

        }

        @Override
        public void setData(StoreHomeVo.ItemBean data) {
            super.setData(data);
            MyAppliction.getInstance().displayRoundImages(bookimg, data.getImg(), 0);
            titleText.setText(data.getTitle());

            // Any subtitle StringUtil treats as empty is shown as blank text, so the row never
            // falls back to other content.
            tipText.setText(StringUtil.isEmpty(data.getSubtitle()) ? "" : data.getSubtitle());

            // The price is prefixed with a yuan sign and shown as returned, e.g. a price of 12.5
            // displays as ￥12.5, with no rounding applied here.
            priceText.setText("￥" + data.getPrice());

            // isbooking true shows the presale label, false the in-stock label.
            productDescribe.setText(data.isIsbooking() ? "预售" : "现货");
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data is read when the tap happens, so a recycled row opens the item bound to
                    // it last.
                    StoreDetailActivity.newIntent(mContext, data.getId());
                }
            });

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked on every click, since the listener may be set or cleared after rows
                    // are bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(data);
                    }
                }
            });
        }

    }

    /**
     * Callback for the add button, receiving the row's bound item.
     */
    interface onItemClickListener {
        void onClick(StoreHomeVo.ItemBean bean);
    }
}
