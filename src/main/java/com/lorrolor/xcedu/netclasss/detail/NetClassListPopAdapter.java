/*
 * Lists playable sets and tracks a single selected position, mPosition, where -1 means nothing is
 * selected. Each row shows the selected row in red with its radio checked, and shows an image only
 * for sets marked as having a trial. Tapping a row or checking its radio calls selectItem. That
 * method calls onHide when the row is already selected and onCheck otherwise, then moves the
 * selection and redraws all rows.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.netclass.NetWorkTryseevideosetsInfoBean;

public class NetClassListPopAdapter extends BaseRVAdapter<NetWorkTryseevideosetsInfoBean> {
    /**
     * Compared against each holder's position during binding; -1 matches no row.
     */
    private int mPosition = -1;
    private Context mContext;


    public NetClassListPopAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mposition) {
        this.mPosition = mposition;
        // A full refresh is needed because both the previously selected row and the new one change
        // colour and check state.
        notifyDataSetChanged();
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks the owning popup uses to react to a selection, with one method for a new row and
     * one for a tap on the current row.
     */
    interface onItemClickListener {
        //选中新的条目
        void onCheck(NetWorkTryseevideosetsInfoBean data, int position);

        //当前处于选中  隐藏对话框
        void onHide();
    }

    @Override
    public int getAdapterItemCount() {
        // A null data list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public BaseRvViewHolder<NetWorkTryseevideosetsInfoBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRVAdapter<NetWorkTryseevideosetsInfoBean>.EasySimpleViewHolder {
        @BindView(R.id.net_class_list_popwindow_list_item_radio)
        RadioButton radio;
        @BindView(R.id.net_class_list_popwindow_list_item_title)
        TextView title;
        @BindView(R.id.net_class_list_popwindow_list_item_image)
        ImageView image;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_list_popwindow_list_item_layout);
        }

        @Override
        public void setData(NetWorkTryseevideosetsInfoBean data) {
            super.setData(data);
            title.setText(data.getSetname());
            // For example, with mPosition 2, row 2 gets "#FB595B" and every other row gets
            // "#363D44".
            title.setTextColor(Color.parseColor(position == mPosition ? "#FB595B" : "#363D44"));
            image.setVisibility(data.isHastrysee() ? View.VISIBLE : View.GONE);
            // The old listener is detached before the state is set, so rebinding a recycled
            // holder fires no listener.
            radio.setOnCheckedChangeListener(null);
            radio.setChecked(position == mPosition);
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking matters; unchecking during a rebind or a refresh does not
                    // select anything.
                    if (isChecked) {
                        selectItem();
                    }
                }
            });
        }

        @OnClick(R.id.net_class_list_popwindow_list_item_content_layout)
        public void onViewClicked() {
            selectItem();
        }

        public void selectItem() {
            if (onItemClickListener != null) {
                // A tap on the row that is already selected only asks the owner to hide.
                if (position == mPosition) {
                    onItemClickListener.onHide();
                } else {
                    // Called before the selection moves, so getmPosition still returns the old row
                    // inside onCheck.
                    onItemClickListener.onCheck(data, position);
                }
            }
            if (mPosition != position) {
                // Skipped for the current row, which avoids a needless full redraw.
                setmPosition(position);
            }
        }
    }
}
