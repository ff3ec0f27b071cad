/*
 * Shows a list of id/name items and draws the item whose id equals chooseId with a highlight color
 * and a check icon. Row taps go to one registered listener with the row position and its bean.
 * setChooseId moves the highlight and redraws all rows, because each ViewHolder reads chooseId
 * afresh in setData.
 */
package com.lorrolor.xcedu.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.common.SelectListItemBean;

public class SelectListAdapter extends EasyAdapter<SelectListItemBean> {

    private Context mContext;
    /**
     * -1 means no row is highlighted, as long as no item carries id -1.
     */
    private int chooseId = -1;
    private onItemClickListener onItemClickListener;

    interface onItemClickListener {
        void onClick(int p, SelectListItemBean bean);
    }

    public void setOnItemClickListener(SelectListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
        // Full refresh, so every visible row reruns setData and the check icon moves to the new
        // row.
        notifyDataSetChanged();
    }

    public int getChooseId() {
        return chooseId;
    }

    public SelectListAdapter(Context ctx) {

        super(ctx);

        this.mContext = ctx;
    }


    @Override
    protected EasyViewHolder.AdapterViewHolder<SelectListItemBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.select_list_item_name_text)
        TextView nameText;
        @BindView(R.id.select_list_item_choose_iv)
        ImageView chooseIv;

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.select_list_popup_window_item_layout);
        }

        @Override
        public void setData(SelectListItemBean bean) {
            super.setData(bean);

            // Matching is by id, not position: with chooseId 2, only the row whose bean id is 2
            // gets the icon and highlight color, wherever it sits.
            boolean equals = bean.getId() == chooseId;
            chooseIv.setVisibility(equals?View.VISIBLE:View.GONE);

            nameText.setText(bean.getName());
            nameText.setTextColor(Color.parseColor(equals?"#FC7678":"#363D44"));


        }

        /**
         * Wired to the row root by the binding class. With no listener set, taps are ignored.
         */
        @OnClick(R.id.select_list_item_root)
        public void onViewClicked() {
            if (onItemClickListener != null) {
                // position and data come from the base holder and reflect the row it was last
                // bound to.
                onItemClickListener.onClick(position, data);
            }
        }
    }
}
