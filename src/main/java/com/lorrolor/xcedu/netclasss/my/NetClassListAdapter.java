/*
 * Lists video sets as rows showing a cover, a name and, when the set has a last-viewed record,
 * that video's name. Tapping a row opens MyNetClassDetailActivity for the set, resuming at the
 * last-viewed video and its progress when there is one.
 */
package com.lorrolor.xcedu.netclasss.my;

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
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListDataResponseBean;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;

public class NetClassListAdapter extends BaseRVAdapter<NetWorkClassMyListDataResponseBean.VideoDataBean> {


    private Context mContext;

    public NetClassListAdapter(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<NetWorkClassMyListDataResponseBean.VideoDataBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.net_class_my_list_data_item_img)
        ImageView img;
        @BindView(R.id.net_class_my_list_data_item_title)
        TextView title;
        @BindView(R.id.net_class_my_list_data_item_look_title)
        TextView lookTitle;


        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.net_class_my_list_data_item_layout);
        }

        @Override
        public void setData(NetWorkClassMyListDataResponseBean.VideoDataBean item) {
            super.setData(item);
            // The cover is drawn with rounded corners of 2 dp, converted to pixels for this
            // context's screen density.
            MyAppliction.getInstance().displayRoundImages(img, item.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            title.setText(item.getName());
            // Reset to invisible first because holders are reused, so a row without a last-viewed
            // record would otherwise keep the previous row's text; INVISIBLE rather than GONE
            // keeps the row height the same.
            lookTitle.setVisibility(View.INVISIBLE);
            if (item.getLastview() != null) {
                lookTitle.setVisibility(View.VISIBLE);
                lookTitle.setText(item.getLastview().getVideoname());
            }

        }

        @OnClick(R.id.net_class_my_list_data_item_root)
        public void onViewClicked() {
            // Without a last-viewed record, video id 0 and progress 0 are passed, which the detail
            // screen reads as starting from the first video of the first chapter that has any
            // videos.
            if (data.getLastview() == null) {
                MyNetClassDetailActivity.newIntent(mContext, data.getName(), data.getId(), 0, 0);
            } else {
                MyNetClassDetailActivity.newIntent(mContext, data.getName(), data.getId(), data.getLastview().getVideoid(), data.getLastview().getProgress());
            }
        }
    }
}
