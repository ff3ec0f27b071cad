/*
 * Supplies exam rows to the list, each showing the exam name, and passes the tapped row's bean to
 * a listener that the screen sets.
 */
package com.lorrolor.xcedu.questionbank.exam;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListItemBean;

/**
 * 描述:考试列表适配器
 */
public class ExamListAdapter extends BaseRVAdapter<ExamListItemBean> {
    private Context mContext;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ExamListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts zero rows before any data list has been set.
        return null == datas ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<ExamListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.exam_list_item_name_text)
        TextView nameText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.exam_list_item_layout);
        }

        @Override
        public void setData(ExamListItemBean bean) {
            super.setData(bean);
            nameText.setText(bean.getExamname());
        }

        @OnClick(R.id.exam_list_item_root)
        public void onViewClicked() {
            if (null != onItemListener) {
                // Passes the base holder's data field for this row to the screen's listener.
                onItemListener.onClick(data);
            }
        }
    }


    /**
     * ExamListActivity supplies an implementation that checks login and then opens the answer
     * screen.
     */
    public interface OnItemListener {
        void onClick(ExamListItemBean bean);
    }
}
