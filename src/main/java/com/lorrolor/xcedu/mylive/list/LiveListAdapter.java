/*
 * Shows live-lesson items in a RecyclerView and routes the right-button taps to the hosting
 * screen. Each ViewHolder renders one LiveItemBean. It picks its button texts and visibility from
 * the subscribed flag, the playback flag and zbstatus. A tap on an unsubscribed item records its
 * position and passes the room id to the ItemListener. Once the host has joined, it calls
 * changeStatus, which updates the item at that recorded position. Because of that, changeStatus
 * relies on a join click having set mPosition first.
 */
package com.lorrolor.xcedu.mylive.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.home.LiveItemBean;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;
import com.lorrolor.xcedu.utils.StringUtil;

public class LiveListAdapter extends BaseRVAdapter<LiveItemBean> {

    private Context mContext;
    /**
     * Position of the item whose join request is pending. It is written only by the click handler
     * and read by changeStatus.
     */
    private int mPosition;

    /**
     * Marks the pending item as subscribed and raises its member count by one, where an empty
     * count counts as zero: "12" becomes "13" and "" becomes "1". The whole list is redrawn
     * afterwards.
     */
    public void changeStatus() {
        getDatas().get(mPosition).setIssubscribe(true);
        String subscriptionnum = getDatas().get(mPosition).getSubscriptionnum();
        int num = 0;
        if (!StringUtil.isEmpty(subscriptionnum)) {
            num = Integer.parseInt(subscriptionnum);
        }
        num++;
        getDatas().get(mPosition).setSubscriptionnum(String.valueOf(num));
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen: onClick asks it to join a room, and gotoLive asks it to open
     * a live channel.
     */
    public interface ItemListener {
        void onClick(int roomId);

        void gotoLive(String channeid);
    }

    private ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public LiveListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<LiveItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.home_fragment_live_item_teach_text)
        TextView teachText;
        @BindView(R.id.home_fragment_live_item_date_text)
        TextView dateText;
        @BindView(R.id.home_fragment_live_item_image)
        ImageView image;
        @BindView(R.id.home_fragment_live_item_title_text)
        TextView titleText;
        @BindView(R.id.home_fragment_live_item_num_text)
        TextView numText;
        @BindView(R.id.home_fragment_live_item_left_btn)
        TextView leftBtn;
        @BindView(R.id.home_fragment_live_item_right_btn)
        TextView rightBtn;
        @BindView(R.id.home_fragment_live_item_root)
        LinearLayout homeFragmentLiveItemRoot;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_fragment_live_item_layout);
        }

        @Override
        public void setData(LiveItemBean data) {
            super.setData(data);
            teachText.setText("主讲老师：" + data.getTeachername());
            dateText.setText("直播时间：" + data.getStartdate());

            MyAppliction.getInstance().displayRoundImages(image, data.getImgurl(), DisplayUtil.dip2px(mContext, 2.0F));
            titleText.setText(data.getTitle());
            numText.setText(data.getSubscriptionnum() + " 人加入");

            // Holders are recycled, so the left button is hidden first and shown again only by the
            // cases below that need it.
            leftBtn.setVisibility(View.GONE);
            if (data.isIssubscribe()) {
                // Subscribed with playback: the left button is shown. With zbstatus 2 the buttons
                // read "回放" and "进入直播", otherwise "已加入" and "回放".
                if (data.isHasplayback()) {
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText(data.getZbstatus() == 2 ? "回放" : "已加入");
                    rightBtn.setText(data.getZbstatus() == 2 ? "进入直播" : "回放");
                } else {
                    // Subscribed without playback: the left button appears only for zbstatus 2,
                    // and the right button reads "进入直播" or "已加入".
                    leftBtn.setVisibility(data.getZbstatus() == 2 ? View.VISIBLE : View.GONE);
                    leftBtn.setText("已加入");
                    rightBtn.setText(data.getZbstatus() == 2 ? "进入直播" : "已加入");
                }
            } else {
                // Not subscribed: the right button always offers "加入学习", and the left "回放" button
                // appears only when playback exists.
                leftBtn.setVisibility(data.isHasplayback() ? View.VISIBLE : View.GONE);
                leftBtn.setText("回放");
                rightBtn.setText("加入学习");
            }


        }

        @OnClick({R.id.home_fragment_live_item_right_btn})
        public void onViewClicked(View view) {
            // Stops here when the user must log in first, so no join or navigation happens.
            if (UserCenter.instance().isGotoLogin(mContext)) return;
            switch (view.getId()) {
                case R.id.home_fragment_live_item_right_btn:
                    // Remembers this row so changeStatus can update it after the host's join
                    // request succeeds.
                    if (!data.isIssubscribe() && itemListener != null) {
                        mPosition = position;
                        itemListener.onClick(data.getRoomid());
                    } else {
                        // Subscribed items go straight to the live channel when zbstatus is 2 and
                        // the item is free, and otherwise open the detail screen.
                        if (data.getZbstatus() == 2 && data.isIsfree()) {
                            if (itemListener != null) {
                                itemListener.gotoLive(String.valueOf(data.getChanneid()));
                            }
                        } else {
                            LiveDetailActivity.newIntent(mContext, data.getRoomid(), data.getZbstatus(),data.getTitle());
                        }
                        return;
                    }

                    break;
            }
        }
    }
}
