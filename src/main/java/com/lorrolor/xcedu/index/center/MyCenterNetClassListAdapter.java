/*
 * Feeds MyNetClassInfoItemBean items to a RecyclerView. Each row shows the cover image with
 * rounded corners, the product name and a deadline label. The item count comes from the adapter's
 * datas list, which MyCenterNetClassListActivity fills through refresh, append and clear.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.center.MyNetClassInfoItemBean;

public class MyCenterNetClassListAdapter extends BaseRVAdapter<MyNetClassInfoItemBean> {

    private Context mContext;

    public MyCenterNetClassListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<MyNetClassInfoItemBean> onCreateViewHolder
            (@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.my_center_netclass_list_item_image)
        ImageView image;
        @BindView(R.id.my_center_netclass_list_item_title_text)
        TextView titleText;
        @BindView(R.id.my_center_netclass_list_item_date_text)
        TextView dateText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_center_netclass_list_item_layout);
        }

        @Override
        public void setData(MyNetClassInfoItemBean bean) {
            super.setData(bean);
            // The corner radius is 2dp, turned into pixels for this context by DisplayUtil.dip2px.
            MyAppliction.getInstance().displayRoundImages(image, bean.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            titleText.setText(bean.getProductname());
            // The deadline appears as getDeadline returns it, after a fixed label.
            dateText.setText("到期时间：" + bean.getDeadline());
        }

    }
}
