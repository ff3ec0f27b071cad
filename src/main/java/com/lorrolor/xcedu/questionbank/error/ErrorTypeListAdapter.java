/*
 * Shows a list of error question types, with each row giving the type name, its total question
 * count and an answer button. Rows come from the base adapter's datas list. Each ViewHolder fills
 * its views in setData and passes answer-button taps, with its item, to an optional OnItemListener
 * that the host sets through setOnItemListener.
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
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeItemBean;

public class ErrorTypeListAdapter extends BaseRVAdapter<ErrorTypeItemBean> {

    private Context mContext;
    private OnItemListener onItemListener;


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    public ErrorTypeListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null datas list counts as empty, so the list shows zero rows instead of throwing.
        return datas==null?0:datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<ErrorTypeItemBean> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row is inflated from the same layout.
        return new ViewHolder(viewGroup);
    }


    class ViewHolder extends EasySimpleViewHolder{

        @BindView(R.id.common_error_notopen_item_title_text)
        TextView titleText;
        @BindView(R.id.common_error_notopen_item_all_text)
        TextView allText;
        @BindView(R.id.common_error_notopen_item_answerBtn)
        ImageView answerBtn;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.common_error_notopen_item_layout);
        }



        @Override
        public void setData(ErrorTypeItemBean bean) {
            super.setData(bean);

            titleText.setText(bean.getTypename());
            // With getAllnum returning 12, this shows "共：12题".
            allText.setText("共：" + bean.getAllnum() + "题");
            // This is set on every bind, so a recycled row always shows the button.
            answerBtn.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.common_error_notopen_item_answerBtn)
        public void onViewClicked() {
            // Taps that come before a listener is set are dropped without effect.
            if (onItemListener == null) {
                return;
            }
            // It passes the holder's data field, which is inherited from the base class.
            onItemListener.onAnswerClick(data);
        }
    }


    public interface OnItemListener {
        void onAnswerClick(ErrorTypeItemBean data);

    }

}
