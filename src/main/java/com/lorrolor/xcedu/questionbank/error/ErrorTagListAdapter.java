/*
 * Lists error tags in a RecyclerView with one row per tag, showing the tag's name and total
 * question count next to an answer button. Rows come from the base adapter's datas list. Tapping a
 * row's button hands that row's bean to the listener the activity sets, and the tap does nothing
 * while no listener is set.
 */
package com.lorrolor.xcedu.questionbank.error;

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
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagItemBean;

public class ErrorTagListAdapter extends BaseRVAdapter<ErrorTagItemBean> {
    private Context mContext;
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onAnswerClick(ErrorTagItemBean bean);
    }


    public ErrorTagListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    @NonNull
    public BaseRvViewHolder<ErrorTagItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.common_error_notopen_item_title_text)
        TextView titleText;
        @BindView(R.id.common_error_notopen_item_all_text)
        TextView allText;
        @BindView(R.id.common_error_notopen_item_answerBtn)
        ImageView answerBtn;

        public ViewHolder(ViewGroup parent) {

            // Inflates the shared item layout whose ids the binding looks up.
            super(parent, R.layout.common_error_notopen_item_layout);
        }

        @Override
        public void setData(ErrorTagItemBean data) {
            super.setData(data);

            titleText.setText(data.getTagname());
            // Example: allnum 12 displays 共：12题.
            allText.setText("共：" + data.getAllnum() + "题");

            // Set visible on every bind, whatever the layout's default is.
            answerBtn.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.common_error_notopen_item_answerBtn)
        public void onViewClicked() {
            if (onItemListener == null) return;
            onItemListener.onAnswerClick(data);
        }
    }

}
