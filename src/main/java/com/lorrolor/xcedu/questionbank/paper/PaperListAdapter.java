/*
 * Displays paper items as rows that show each paper's name, and reports a tapped row's item to an
 * optional listener. Rows come from the datas list of BaseRVAdapter, which PaperListActivity
 * replaces through refresh. Each ViewHolder inflates the row layout and writes the name in
 * setData. Clicks reach onViewClicked through the row binding and are passed on only when a
 * listener has been set.
 */
package com.lorrolor.xcedu.questionbank.paper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListItemBean;

public class PaperListAdapter extends BaseRVAdapter<PaperListItemBean> {


    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    private Context mContext;

    public PaperListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<PaperListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public interface OnItemListener {

        void onClick(PaperListItemBean entity);
    }


    /**
     * Declared as an inner (non-static) class, so each holder reads the adapter's current
     * onItemListener at the moment of the click.
     */
    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.exam_list_item_name_text)
        TextView nameText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.exam_list_item_layout);
        }

        @Override
        public void setData(PaperListItemBean entity) {
            super.setData(entity);

            nameText.setText(entity.getPapername());
        }

        @OnClick(R.id.exam_list_item_root)
        public void onViewClicked() {

            // Taps made before a listener is set are ignored; data is the item the base holder
            // keeps for this row.
            if (onItemListener != null) {
                onItemListener.onClick(data);
            }

        }
    }
}
