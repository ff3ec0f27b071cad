/*
 * Turns live session items into rows that show a title, a start date, a status icon and an
 * optional tip, and colours the row whose live id matches the adapter's selected id. The selected
 * id starts at -1 and changes through changeLiveId, either from the owning fragment or when a row
 * is tapped. A tap rebinds every row and posts a refresh event on the EventBus, and binding the
 * selected row posts another.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailChildItemBean;
import com.lorrolor.xcedu.event.LiveRefreshUIEvent;
import com.lorrolor.xcedu.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailListAdapter extends EasyAdapter<MyLiveDetailChildItemBean> {
    /**
     * -1 means nothing is selected yet; MyLiveDeatilListFragment checks for it before adopting an
     * initial id.
     */
    private int mLiveId = -1;
    private Context mContext;

    public LiveDetailListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public void changeLiveId(int lid) {
        mLiveId = lid;
    }

    public int getmLiveId() {
        return mLiveId;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MyLiveDetailChildItemBean> createViewHolder(ViewGroup parentView, int viewType) {
        return new ViewHolder(parentView);
    }

    class ViewHolder extends EasyAdapter<MyLiveDetailChildItemBean>.EasySimpleViewHolder {
        @BindView(R.id.my_live_detail_list_item_name_text)
        TextView nameText;
        @BindView(R.id.my_live_detail_list_item_date_text)
        TextView dateText;
        @BindView(R.id.my_live_detail_list_item_tip_text)
        TextView tipText;
        @BindView(R.id.my_live_detail_list_item_status_img)
        ImageView statusImg;

        public ViewHolder(ViewGroup parentView) {
            super(parentView, R.layout.my_live_detail_list_item_layout);
        }

        @Override
        public void setData(MyLiveDetailChildItemBean data) {
            super.setData(data);
            nameText.setText(data.getTitle());
            dateText.setText(data.getStartdate());
            // The tip and icon are reset first because rows are recycled, and the branches below
            // change them only for some statuses.
            tipText.setVisibility(View.GONE);
            statusImg.setImageResource(R.mipmap.zb_bf_default);

            // Worked case: zbstatus 3 with an empty vid and isfree false shows the tip and the
            // zb_qx icon, while zbstatus 4 with isfree true keeps the default icon from the reset.
            if (data.getZbstatus() == 1 && StringUtil.isEmpty(data.getVid())) {
                statusImg.setImageDrawable(null);
            } else if (data.getZbstatus() == 2) {
                Glide.with(mContext)
                        .asGif()
                        .load(R.mipmap.zb_zzzb)
                        .apply(new RequestOptions().placeholder(R.mipmap.zb_zzzb_selected))
                        .into(statusImg);
            } else if (data.getZbstatus() == 3 && StringUtil.isEmpty(data.getVid())) {
                tipText.setVisibility(View.VISIBLE);
                statusImg.setImageResource(data.isIsfree() ? R.mipmap.zb_bf_default : R.mipmap.zb_qx);
            } else {
                if (!data.isIsfree()){
                    statusImg.setImageResource(R.mipmap.zb_qx);
                }
            }
            nameText.setTextColor(Color.parseColor(mLiveId == data.getLiveid() ? "#FB595B" : "#363D44"));
            // This fires on every bind of the selected row, including the rebinds a click
            // triggers, and carries event type 1 and the row position.
            if (data.getLiveid() == mLiveId) {
                EventBus.getDefault().post(new LiveRefreshUIEvent(1, position));
            }
        }

        @OnClick(R.id.my_live_detail_list_item_root)
        public void onViewClicked() {
            // data and position are the base holder's current item and index; notifyDataSetChanged
            // rebinds the visible rows so the highlight colour moves to this one.
            changeLiveId(data.getLiveid());
            notifyDataSetChanged();
            EventBus.getDefault().post(new LiveRefreshUIEvent(2, position));
        }
    }
}
