/*
 * RecyclerView adapter that shows one row per entry in the inherited datas list, each row holding
 * one gift's name.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.netclass.NetWorkGifsInfoBean;

/**
 * 网课赠送的礼包列表
 */
public class NetClassGiftsPopAdapter extends BaseRVAdapter<NetWorkGifsInfoBean> {

    public NetClassGiftsPopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getAdapterItemCount() {
        // The row count equals the data size exactly, with no header or footer rows.
        return datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<NetWorkGifsInfoBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not used.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_gifts_pop_item_layout);
        }

        @Override
        public void setData(NetWorkGifsInfoBean data) {
            // super.setData runs first. The name TextView is then looked up in the row's root on
            // every bind and filled with getGiftname.
            super.setData(data);
            ((TextView) root.findViewById(R.id.net_class_gifts_pop_item_name)).setText(data.getGiftname());
        }
    }
}
