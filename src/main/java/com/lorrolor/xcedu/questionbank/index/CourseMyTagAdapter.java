/*
 * Shows QtBankIndexMenuItemBean entries as icon-and-name cells laid out in rows of three. Each
 * cell's gravity and side margin depend on its column, taken from the holder position modulo 3, so
 * the three cells of a row lean left, center and right. A tap on a cell's content layout reports
 * the cell's data and position to the base adapter's selectEvent, if one is set.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.index.QtBankIndexMenuItemBean;

public class CourseMyTagAdapter extends EasyAdapter<QtBankIndexMenuItemBean> {
    private Context mContext;

    public CourseMyTagAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    protected EasyViewHolder.AdapterViewHolder<QtBankIndexMenuItemBean> createViewHolder(ViewGroup parent, int adapterType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyAdapter<QtBankIndexMenuItemBean>.EasySimpleViewHolder {

        @BindView(R.id.question_bank_index_mytag_item_icon)
        ImageView mytagItemIcon;
        @BindView(R.id.question_bank_index_mytag_item_name)
        TextView mytagItemName;
        @BindView(R.id.question_bank_index_mytag_item_context_layout)
        LinearLayout quescontextLayout;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_bank_index_mytag_item_layout);
        }

        @Override
        public void setData(QtBankIndexMenuItemBean bean) {
            super.setData(bean);
            // A fresh params object is built from the current one on each bind, so margins are set
            // anew instead of keeping values from an earlier position.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(quescontextLayout.getLayoutParams());
            // Column is position modulo 3: position 0 is left with a left margin of
            // DisplayUtil.dip2px(mContext, 20), position 4 gives 1 and is centered with no
            // margins, and position 5 gives 2 and is right with the same value as right margin.
            if (position % 3 == 0) {
                quescontextLayout.setGravity(Gravity.LEFT);
                layoutParams.setMargins(DisplayUtil.dip2px(mContext, 20), 0, 0, 0);
            } else if (position % 3 == 1) {
                quescontextLayout.setGravity(Gravity.CENTER);
                layoutParams.setMargins(0, 0, 0, 0);
            } else if (position % 3 == 2) {
                quescontextLayout.setGravity(Gravity.RIGHT);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 20), 0);
            }
            // The new params must be set back on the view for the gravity-dependent margins to
            // take effect.
            quescontextLayout.setLayoutParams(layoutParams);

            mytagItemIcon.setImageResource(bean.getIconId());
            mytagItemName.setText(bean.getName());

        }

        @OnClick(R.id.question_bank_index_mytag_item_context_layout)
        public void onViewClicked() {
            // Without a registered selectEvent the tap does nothing; otherwise it receives the
            // holder's data and position.
            if (selectEvent != null) {
                selectEvent.selected(data, position);
            }
        }
    }
}
