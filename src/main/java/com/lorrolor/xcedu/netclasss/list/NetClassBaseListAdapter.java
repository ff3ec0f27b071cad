/*
 * Renders NetWorkClassListItemBean course items in a RecyclerView, using
 * net_class_base_list_item_layout for every row. BaseRVAdapter owns the datas list. Each
 * ViewHolder's setData fills in the cover image, title, learner count and price. It also sizes the
 * cover from the screen width and shows either a left or a right divider depending on the row
 * position. Tapping the item button or the row opens NetClassDetailActivity with the bound item's
 * product name and ID.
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

public class NetClassBaseListAdapter extends BaseRVAdapter<NetWorkClassListItemBean> {

    /**
     * Used for image corner sizing, for dp conversion and for starting the detail screen. The same
     * context is also handed to the base class.
     */
    private Context mContext;

    public NetClassBaseListAdapter(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getAdapterItemCount() {

        // The count comes straight from the inherited datas list, so that list must be non-null
        // whenever the RecyclerView asks.
        return datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<NetWorkClassListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored; every row uses the same holder and layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRVAdapter<NetWorkClassListItemBean>.EasySimpleViewHolder {


        @BindView(R.id.net_class_base_list_item_image)
        ImageView image;
        @BindView(R.id.net_class_base_list_item_title_text)
        TextView titleText;
        @BindView(R.id.net_class_base_list_item_num_text)
        TextView numText;
        @BindView(R.id.net_class_base_list_item_price_text)
        TextView priceText;
        @BindView(R.id.net_class_base_list_item_left_line)
        View leftLine;
        @BindView(R.id.net_class_base_list_item_right_line)
        View rightLine;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_base_list_item_layout);
        }


        @Override
        public void setData(NetWorkClassListItemBean data) {
            // The base call runs first. onViewClicked later reads the item from the inherited data
            // field, not from this parameter.
            super.setData(data);

            // The corner radius is 2dp converted to pixels for the current device.
            MyAppliction.getInstance().displayRoundImages(image, data.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            titleText.setText(data.getProductname());
            // The buy count is shown with a fixed text suffix appended.
            numText.setText(data.getBuynum() + "人已学习");
            priceText.setText(data.getPrice());

            // Even positions hide the left line and show the right one, and odd positions do the
            // reverse. So position 0 shows only its right line and position 1 only its left.
            leftLine.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);
            rightLine.setVisibility(position % 2 == 0 ?View.VISIBLE: View.GONE);
            // cover height: screen width minus 45dp, scaled by 9/32
            int height = (DisplayUtil.screenWidthPx - DisplayUtil.dip2px(context, 45)) / 32 * 9;
            // Example: on a 1080px-wide screen where 45dp is 135px, 945 / 32 is 29 after integer
            // division, and 29 * 9 gives 261px. Dividing before multiplying drops the remainder
            // first.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = height;


        }

        @OnClick({R.id.net_class_base_list_item_btn, R.id.net_class_base_list_item_root})
        public void onViewClicked(View view) {
            // Both clickable IDs fall through to the same detail launch; any other ID does
            // nothing.
            switch (view.getId()) {
                case R.id.net_class_base_list_item_btn:
                case R.id.net_class_base_list_item_root:
                    NetClassDetailActivity.newIntent(mContext, data.getProductname(), data.getProductid());
                    break;
            }
        }
    }
}
