/*
 * Turns a list of MessageItemBean into message rows and exposes the ids of all held items for
 * deletion. Each row's ViewHolder fills its views in setData, using isShowHead to choose between
 * avatar with nickname and title alone. On tap it routes by message type and hides the unread dot.
 * datas comes from the base adapter and may be null, which getAdapterItemCount counts as zero.
 */
package com.lorrolor.xcedu.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.message.MessageItemBean;
import com.lorrolor.xcedu.router.message.MessageRouterUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.TimeSampUtil;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 消息列表适配器
 * </pre>
 */
public class MessageListAdapter extends BaseRVAdapter<MessageItemBean> {

    /**
     * When true, rows show the avatar and use the nickname as the title; MessageFragment sets it
     * only for tag 3.
     */
    private boolean isShowHead;
    private Context mContext;

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public MessageListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<MessageItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {


        @BindView(R.id.message_fragment_list_item_headimg)
        ImageView headimg;
        @BindView(R.id.message_fragment_list_item_title_text)
        TextView titleText;
        @BindView(R.id.message_fragment_list_item_date_text)
        TextView dateText;
        @BindView(R.id.message_fragment_list_item_subtitle_text)
        TextView subtitleText;
        @BindView(R.id.message_fragment_list_item_tip)
        TextView tipText;
        @BindView(R.id.message_fragment_list_item_red_hot)
        ImageView redHot;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.message_fragment_list_item_layout);
        }

        @Override
        public void setData(MessageItemBean data) {
            super.setData(data);
            // Visibility is set on every bind because holders are reused, so a recycled row must
            // not keep another row's state.
            headimg.setVisibility(isShowHead?View.VISIBLE:View.GONE);
            if(!StringUtil.isEmpty(data.getHeadimg())){
                MyAppliction.getInstance().displayImages(headimg,data.getHeadimg(),R.mipmap.wd_icon_tx,true);
            }else {
                headimg.setImageResource(R.mipmap.wd_icon_tx);
            }
            /** 如果当前要显示头像就用nickname，
             * 否则使用title
             * */
            titleText.setText(isShowHead?data.getNickname():data.getTitle());
            dateText.setText(TimeSampUtil.getStringTimeStamp(data.getDate()));
            subtitleText.setText(data.getSubtitle());
            // The tip label appears only for message type 301.
            tipText.setVisibility(data.getType()==301?View.VISIBLE:View.GONE);
            // INVISIBLE rather than GONE keeps the row layout the same for read and unread items.
            redHot.setVisibility(data.isIsread()?View.INVISIBLE:View.VISIBLE);


        }

        @OnClick(R.id.message_fragment_list_item_root)
        public void onViewClicked() {
            MessageRouterUtil.routerPage(context,data.getType(),data.getExtobj());
            // Only the view changes here; the item's isread flag is untouched, and setData draws
            // the dot from that flag.
            redHot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Collects ids in list order and relies on datas being non-null, which delMsg checks before
     * calling.
     */
    public ArrayList<Integer> getIds(){
        ArrayList<Integer> list = new ArrayList<>();
        for (MessageItemBean bean:datas) {
            list.add(bean.getId());
        }
        return list;
    }
}
