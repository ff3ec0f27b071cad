/*
 * Adapter for the duration options. Each row shows an option's delay months followed by a month
 * suffix, and the row at mPosition gets the selected background. A tap first passes the row's item
 * to the listener and then moves mPosition, which redraws every row.
 */
package com.lorrolor.xcedu.questionbank.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductItemBean;

public class QuestionProductDateAdapter extends EasyAdapter<QuestionProductItemBean> {
    /**
     * Starts at 0, matching the activity's choice of the first option when data arrives.
     */
    private int mPosition = 0;
    private onItemClickListener onItemClickListener;

    public QuestionProductDateAdapter(Context context) {
        super(context);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Rebinds all rows, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public void setOnItemClickLinstener(QuestionProductDateAdapter.onItemClickListener onItemClickLinstener) {
        this.onItemClickListener = onItemClickLinstener;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<QuestionProductItemBean> createViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup);
    }

    interface onItemClickListener {
        void onClick(QuestionProductItemBean bean);
    }

    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.question_product_date_list_item_text)
        TextView titleText;


        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.question_product_date_list_item_layout);

        }

        @Override
        protected void initView() {
            super.initView();

        }

        @Override
        public void setData(QuestionProductItemBean title) {
            super.setData(title);
            titleText.setText(title.getDelaymonth() + "个月");
            // position and data are inherited holder fields, set when the row is bound; comparing
            // position with mPosition picks the background.
            titleText.setBackgroundResource(position == mPosition ? R.mipmap.tk_qx_bjk_selected : R.mipmap.tk_qx_bgk_default);
        }


        @OnClick(R.id.question_product_date_list_item_root)
        public void onViewClicked() {
            // The listener runs even when the tapped row is already selected, so the activity
            // rebuilds the course list again. The null check lets rows work before a listener is
            // set.
            if (onItemClickListener != null)
                onItemClickListener.onClick(data);
            setmPosition(position);
        }
    }
}
