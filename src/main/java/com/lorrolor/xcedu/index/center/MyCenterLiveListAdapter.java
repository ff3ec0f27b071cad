/*
 * Shows the user's live sessions as rows, each filled from a MyLiveDetailItemBean. setData picks
 * the text and visibility of the two buttons from the subscription flag, the playback flag and
 * zbstatus. A click on the right button does one of three things: it hands the session to the
 * ItemListener to go live, opens LiveDetailActivity, or asks the listener to join a session not
 * yet joined. When it asks to join, the row index is kept in mPosition so changeStatus can later
 * mark that row subscribed and redraw the list.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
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
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailItemBean;
import com.lorrolor.xcedu.mylive.detail.LiveDetailActivity;

/**
 * 我的直播
 */

public class MyCenterLiveListAdapter extends EasyAdapter<MyLiveDetailItemBean> {

    private Context mContext;

    /**
     * Row of the last join request. It stays 0 until a request is made, so calling changeStatus
     * before any request marks the first row.
     */
    private int mPosition;

    /**
     * Optional. When null, a right-button click never requests a join, and a click that would go
     * live does nothing.
     */
    private ItemListener itemListener;

    /**
     * 修改item 报名状态
     */
    public void changeStatus() {

        // Relies on mPosition from the last join request. notifyDataSetChanged redraws every row,
        // so setData reapplies the button rules to the updated item.
        getDatas().get(mPosition).setIssubscribe(true);
        notifyDataSetChanged();

    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {

        void onClick(int roomId);

        void gotoLive(String channelId);
    }

    public MyCenterLiveListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MyLiveDetailItemBean> createViewHolder(ViewGroup parent, int viewType) {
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
        public void setData(MyLiveDetailItemBean bean) {
            super.setData(bean);
            teachText.setText("主讲老师：" + bean.getTeachername());
            dateText.setText("直播时间：" + bean.getStartdate());
            MyAppliction.getInstance().displayRoundImages(image, bean.getImgurl(), DisplayUtil.dip2px(mContext, 2));
            titleText.setText(bean.getTitle());
            numText.setText(bean.getSubscriptionnum() + " 人加入");

            // Reset first because holders are reused; each branch below decides whether the left
            // button comes back.
            leftBtn.setVisibility(View.GONE);

            // Examples for a joined session. With playback and zbstatus 2, the left button shows
            // '回放' and the right shows '进入直播'. With playback and any other zbstatus, the left
            // shows '已加入' and the right shows '回放'. Without playback, the left button appears only
            // at zbstatus 2.
            if (bean.isIssubscribe()) {
                if (bean.isHasplayback()) {
                    leftBtn.setVisibility(View.VISIBLE);
                    leftBtn.setText(bean.getZbstatus() == 2 ? "回放" : "已加入");
                    rightBtn.setText(bean.getZbstatus() == 2 ? "进入直播" : "回放");
                } else {
                    leftBtn.setVisibility(bean.getZbstatus() == 2 ? View.VISIBLE : View.GONE);
                    leftBtn.setText("已加入");
                    rightBtn.setText(bean.getZbstatus() == 2 ? "进入直播" : "已加入");
                }

            } else {
                // For a session not joined, the left button appears only when there is playback,
                // and the right button offers to join.
                leftBtn.setVisibility(bean.isHasplayback() ? View.VISIBLE : View.GONE);
                leftBtn.setText("回放");

                rightBtn.setText("加入学习");
            }

        }

        @OnClick(R.id.home_fragment_live_item_right_btn)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.home_fragment_live_item_right_btn:
                    // Joined sessions, and every click when no listener is set, take the first
                    // branch; only an unjoined session with a listener set requests a join.
                    if (data.isIssubscribe() || itemListener == null) {
                        // A free session with zbstatus 2 goes to the listener with its channel id
                        // as a string. Every other case opens the detail screen with the room id,
                        // zbstatus and title.
                        if (data.getZbstatus() == 2 && data.isIsfree()) {
                            if (itemListener != null) {
                                itemListener.gotoLive(String.valueOf(data.getChanneid()));
                            }
                        } else {
                            LiveDetailActivity.newIntent(mContext, data.getRoomid(), data.getZbstatus(), data.getTitle());
                        }
                    } else {
                        // Saved before the callback so a later changeStatus updates this row.
                        mPosition = position;
                        itemListener.onClick(data.getRoomid());
                    }


                    break;
            }
        }
    }
}
