/*
 * Shows a list of the user's questions in a RecyclerView, one row per MyQuestionInfoItemBean,
 * through the base adapter's datas list. Each row holder inflates its own layout, has its views
 * bound by annotation, and writes the course name and deadline when the base class hands it an
 * item.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.center.MyQuestionInfoItemBean;

public class MyCenterQuestionListAdapter extends BaseRVAdapter<MyQuestionInfoItemBean> {
    private Context mContext;


    public MyCenterQuestionListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null datas list counts as zero rows, so the adapter can sit on screen before any data
        // arrives.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<MyQuestionInfoItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, because this list has a single row layout.
        return new ViewHolder(parent);
    }


    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.my_center_question_list_item_title_text)
        TextView titleText;
        @BindView(R.id.my_center_question_list_item_date_text)
        TextView dateText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_center_question_list_item_layout);
        }

        @Override
        public void setData(MyQuestionInfoItemBean item) {
            super.setData(item);
            titleText.setText(item.getCoursename());
            // The deadline is joined to a fixed label prefix, so a null deadline would show as the
            // text "null".
            dateText.setText("到期时间：" + item.getDeadline());

        }

    }


}
