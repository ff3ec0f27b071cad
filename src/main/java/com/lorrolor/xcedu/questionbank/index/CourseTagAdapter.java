/*
 * Shows QtBankIndexMenuItemBean entries as tag cells with an icon, a name and a hint line. Each
 * cell is bound from its bean in setData, and a tap anywhere on the cell root sends the cell's
 * data and position to the base adapter's selectEvent when one is set.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.index.QtBankIndexMenuItemBean;

public class CourseTagAdapter extends EasyAdapter<QtBankIndexMenuItemBean> {
    private Context mContext;

    public CourseTagAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<QtBankIndexMenuItemBean> createViewHolder(ViewGroup parent, int adapterType) {
        // adapterType is not used; all cells share one holder type and layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyAdapter<QtBankIndexMenuItemBean>.EasySimpleViewHolder {
        @BindView(R.id.question_bank_index_tag_item_icon)
        ImageView tagItemIcon;
        @BindView(R.id.question_bank_index_tag_item_name)
        TextView tagItemName;
        @BindView(R.id.question_bank_index_tag_item_tip)
        TextView tagItemTip;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_bank_index_tag_item_layout);
        }

        @Override
        public void setData(QtBankIndexMenuItemBean bean) {
            // The base setData runs first, before the bean's icon id, name and hint are written
            // into the three views.
            super.setData(bean);
            tagItemIcon.setImageResource(bean.getIconId());
            tagItemName.setText(bean.getName());
            tagItemTip.setText(bean.getHint());
        }


        @OnClick(R.id.question_bank_index_tag_item_root)
        public void onViewClicked() {
            // Taps are dropped while no selectEvent is registered.
            if (selectEvent != null) {
                selectEvent.selected(data, position);
            }
        }
    }
}
