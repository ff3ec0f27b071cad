/*
 * Adapter for the tag grouping in CollectListActivity, holding CollectTagItemBean rows. Every row
 * inflates common_collect_notopen_item_layout and shows the tag name and its question count. A tap
 * on the row's answer button hands the bound item to the OnItemListener. The activity fills the
 * list through BaseRVAdapter's refresh, clear and addData and then notifies the adapter itself.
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
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagItemBean;

public class CollectTagListAdapter extends BaseRVAdapter<CollectTagItemBean> {

    private Context mContext;

    /**
     * Set by the activity in initLinstener; while it is null, answer taps do nothing.
     */
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public CollectTagListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @NonNull
    @Override
    public BaseRvViewHolder<CollectTagItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one row type, so viewType is ignored.
        return new ViewHolder(parent);
    }


    @Override
    public int getAdapterItemCount() {
        return 0;
    }

    class ViewHolder extends EasySimpleViewHolder {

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
        public void setData(CollectTagItemBean item) {
            super.setData(item);
            titleText.setText(item.getTagname());
            // Example: allnum 12 shows "共：12题".
            allText.setText("共：" + item.getAllnum() + "题");
            answerBtn.setVisibility(View.VISIBLE);

        }

        @OnClick(R.id.common_collect_notopen_item_answerBtn)
        public void onViewClicked() {
            // Passes the holder's current item, so the activity opens the answer screen for that
            // tag's tid and name.
            if (onItemListener != null) {
                onItemListener.onAnswerClick(data);
            }
        }
    }




    /**
     * Implemented by CollectListActivity to open CommonAnswerActivity for the tapped tag.
     */
    public interface OnItemListener {

        void onAnswerClick(CollectTagItemBean bean);
    }


}
