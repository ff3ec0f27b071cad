/*
 * Lists the videos of one chapter on the try-see screen, showing each video's name plus either a
 * try-see button (when the video allows a preview) or an image (when it does not). Clicks on the
 * button, the image or the whole row reach one handler. That handler refuses non-preview videos
 * with a toast and otherwise opens the landscape player for that video's id and name. Rows are
 * filled from the base adapter's datas list, which the chapter adapter replaces for each chapter
 * it binds.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeVideoListItemBean;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.netclasss.player.VideoPlayOneActivity;

public class NetClassTrySeeChildAdapter extends BaseRVAdapter<NetWorkClassTrySeeVideoListItemBean> {

    private Context mContext;

    public NetClassTrySeeChildAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseRvViewHolder<NetWorkClassTrySeeVideoListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.net_class_trysee_list_child_item_title)
        TextView title;
        @BindView(R.id.net_class_trysee_list_child_item_trysee_btn)
        TextView tryseeBtn;
        @BindView(R.id.net_class_trysee_list_child_item_img)
        ImageView img;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_trysee_list_child_item_layout);
        }

        @Override
        public void setData(NetWorkClassTrySeeVideoListItemBean data) {
            super.setData(data);
            title.setText(data.getVideoname());
            // The two widgets are toggled in opposite directions, so exactly one of them is
            // visible for any item.
            tryseeBtn.setVisibility(data.isIstrysee() ? View.VISIBLE : View.GONE);
            img.setVisibility(data.isIstrysee() ? View.GONE : View.VISIBLE);
        }

        @OnClick({R.id.net_class_trysee_list_child_item_trysee_btn, R.id.net_class_trysee_list_child_item_img
                , R.id.net_class_trysee_list_child_item_root})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.net_class_trysee_list_child_item_trysee_btn:
                case R.id.net_class_trysee_list_child_item_img:
                case R.id.net_class_trysee_list_child_item_root:
                    // Checked for every clicked id: even the row root and the image lead here, so
                    // a video without a preview never reaches the player.
                    if (!data.isIstrysee()) {
                        com.lorrolor.xcedu.utils.T.showToast(mContext, "该视频不提供试看");
                        return;
                    }
                    VideoPlayOneActivity.newIntent(mContext, PolyvVideoViewHolder.PlayMode.landScape, data.getVid(), false, data.getVideoname());
                    break;
            }
        }
    }
}
