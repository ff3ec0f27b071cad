/*
 * Shows collect-type entries in a RecyclerView through BaseRVAdapter, one row per
 * CollectTypeItemBean with its type name, question total and an answer button. Rows are created as
 * ViewHolder instances and filled in setData. A tap on the answer button passes that row's bean to
 * the OnItemListener registered through setOnItemListener, if one is set.
 */
package com.lorrolor.xcedu.questionbank.collect;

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
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeItemBean;

public class CollectTypeListAdapter extends BaseRVAdapter<CollectTypeItemBean> {
    private Context mContext;
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public CollectTypeListAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public int getAdapterItemCount() {
        // Counts 0 while the inherited list is null, so an adapter without data shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<CollectTypeItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Callback for answer-button taps, receiving the bean of the tapped row.
     */
    public interface OnItemListener {
        void onAnswerClick(CollectTypeItemBean bean);
    }

    class ViewHolder extends BaseRVAdapter<CollectTypeItemBean>.EasySimpleViewHolder {
        @BindView(R.id.common_collect_notopen_item_title_text)
        TextView titleText;
        @BindView(R.id.common_collect_notopen_item_all_text)
        TextView allText;
        @BindView(R.id.common_collect_notopen_item_answerBtn)
        ImageView answerBtn;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.common_collect_notopen_item_layout);
        }

        @Override
        public void setData(CollectTypeItemBean bean) {
            super.setData(bean);
            titleText.setText(bean.getTypename());
            // For example, an allnum of 12 shows "共：12题".
            allText.setText("共：" + bean.getAllnum() + "题");
            // Set on every bind, so a reused row always shows the button.
            answerBtn.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.common_collect_notopen_item_answerBtn)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.common_collect_notopen_item_answerBtn) {
                if (onItemListener!=null){
                    // Passes the holder's inherited data field, so the tap reports the bean that
                    // the row last displayed. With no listener registered, the tap is dropped.
                    onItemListener.onAnswerClick(data);
                }
            }
        }
    }
}
