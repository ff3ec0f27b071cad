/*
 * Shows each StoreCartVo.ItemBean of an order as one row with image, title, optional SKU text,
 * price and quantity. onCreateViewHolder builds one ViewHolder type for every position, and
 * setData fills its bound views from the item.
 */
package com.lorrolor.xcedu.store.order;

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
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.StoreCartVo;

public class StoreBuyAdapter extends BaseRVAdapter<StoreCartVo.ItemBean> {


    private Context mContext;

    public StoreBuyAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public int getAdapterItemCount() {
        // A null data list yields zero rows instead of a NullPointerException.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<StoreCartVo.ItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored because every row uses the same layout and holder.
        return new ViewHolder(parent);
    }

    /**
     * Its fields are filled by StoreBuyAdapter$ViewHolder_ViewBinding, which must run before
     * setData touches them.
     */
    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.store_buy_item_img)
        ImageView img;
        @BindView(R.id.store_buy_item_title_text)
        TextView titleText;
        @BindView(R.id.store_buy_item_skuinfo_text)
        TextView skuinfoText;
        @BindView(R.id.store_buy_item_money_text)
        TextView moneyText;
        @BindView(R.id.store_buy_item_num_text)
        TextView numText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.store_buy_item_layout);
        }

        @Override
        public void setData(StoreCartVo.ItemBean data) {
            super.setData(data);
            MyAppliction.getInstance().displayImages(img, data.getImg());
            titleText.setText(data.getTitle());
            skuinfoText.setText(data.getSkuinfo());
            // The SKU line is hidden, not left blank, when the item has no SKU text, so it takes
            // no space in the row.
            skuinfoText.setVisibility(StringUtil.isEmpty(data.getSkuinfo()) ? View.GONE : View.VISIBLE);
            // formatMoney's result is turned into a String before display.
            moneyText.setText(String.valueOf(Utils.formatMoney(data.getPrice())));
            // The count is converted to a String because setText(int) would treat an int as a
            // string resource id and fail.
            numText.setText(String.valueOf(data.getNum()));
        }
    }
}
