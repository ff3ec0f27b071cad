/*
 * Lists recommended course items in a RecyclerView, using net_class_recommend_list_item_layout for
 * every row. NetClassRecommendListActivity feeds it through the base class's refresh, append and
 * clear, and reads its datas to decide whether more pages remain. Each ViewHolder's setData shows
 * the item's rounded cover, title, learner count and price. Tapping the item button or the row
 * opens NetClassDetailActivity with that item's product name and ID.
 */
package com.lorrolor.xcedu.netclasss.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListItemBean;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;

public class NetClassRecommendListAdapter extends BaseRVAdapter<NetWorkClassListItemBean> {

    private Context mContext;

    public NetClassRecommendListAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getAdapterItemCount() {

        // A null list counts as empty, so the adapter reports zero rows before any data has been
        // set.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<NetWorkClassListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored; every row uses the same holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRVAdapter<NetWorkClassListItemBean>.EasySimpleViewHolder {


        @BindView(R.id.net_class_recommend_list_item_image)
        ImageView image;
        @BindView(R.id.net_class_recommend_list_item_title_text)
        TextView titleText;
        @BindView(R.id.net_class_recommend_list_item_num_text)
        TextView numText;
        @BindView(R.id.net_class_recommend_list_item_price_text)
        TextView priceText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_recommend_list_item_layout);
        }


        @Override
        public void setData(NetWorkClassListItemBean data) {
            // The base call runs first. The click handler reads the inherited data field rather
            // than this parameter.
            super.setData(data);

            // The corner radius is 2dp converted to pixels for the current device.
            MyAppliction.getInstance().displayRoundImages(image, data.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            titleText.setText(data.getProductname());
            // The buy count is shown with a fixed text suffix appended.
            numText.setText(data.getBuynum()+"人已学习");
            priceText.setText(data.getPrice());

        }

        @OnClick({R.id.net_class_recommend_list_item_btn, R.id.net_class_recommend_list_item_root})
        public void onViewClicked(View view) {
            // The button and root share one branch that opens the detail screen; any other ID is
            // ignored.
            switch (view.getId()) {
                case R.id.net_class_recommend_list_item_btn:
                case R.id.net_class_recommend_list_item_root:
                    NetClassDetailActivity.newIntent(mContext, data.getProductname(), data.getProductid());
                    break;
            }
        }
    }
}
