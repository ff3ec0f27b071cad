/*
 * Fills a RecyclerView list of history records, one row per HistoryRecordItemBean, all rows
 * sharing a single item layout. Each row shows a one-character type label, the title, the total
 * question count, the number answered right, and a reset button whose text depends on whether the
 * record is finished. Taps on the reset or jiexi button are handed to an optional OnItemListener
 * together with the row's data.
 */
package com.lorrolor.xcedu.questionbank.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordItemBean;

public class HistoryRecordListAdapter extends BaseRVAdapter<HistoryRecordItemBean> {
    private Context mContext;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Stays null until setOnItemListener is called; button taps are ignored until then.
     */
    private OnItemListener onItemListener;

    /**
     * Callbacks for the two row buttons; each receives the holder's data field from the base
     * class.
     */
    public interface OnItemListener {

        public void onJieXiClick(HistoryRecordItemBean item);

        public void onResetClick(HistoryRecordItemBean item);
    }

    public HistoryRecordListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null data list counts as empty, so the list shows no rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<HistoryRecordItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used; every row gets the same holder and layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRVAdapter<HistoryRecordItemBean>.EasySimpleViewHolder {
        @BindView(R.id.history_record_list_item_type_text)
        TextView typeText;
        @BindView(R.id.history_record_list_item_title_text)
        TextView titleText;
        @BindView(R.id.history_record_list_item_all_text)
        TextView allText;
        @BindView(R.id.history_record_list_item_answer_text)
        TextView answerText;
        @BindView(R.id.history_record_list_item_reset_btn)
        TextView resetBtn;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.history_record_list_item_layout);
        }

        @Override
        public void setData(HistoryRecordItemBean bean) {
            super.setData(bean);
            // Type codes 1 to 5 each pick one label character, e.g. type 3 shows "历"; any other
            // code leaves the label's current text unchanged.
            switch (bean.getType()) {
                case 1:
                    typeText.setText("章");
                    break;
                case 2:
                    typeText.setText("模");
                    break;
                case 3:
                    typeText.setText("历");
                    break;
                case 4:
                    typeText.setText("每");
                    break;
                case 5:
                    typeText.setText("专");
                    break;
                default:
                    break;
            }
            titleText.setText(bean.getObjectname());
            // The counts are wrapped in fixed text, e.g. totalnum 20 and rightnum 15 give "共：20题"
            // and "做对：15题".
            allText.setText("共：" + bean.getTotalnum() + "题");
            answerText.setText("做对：" + bean.getRightnum() + "题");
            // A finished record shows "重做" on the button, an unfinished one shows "继续".
            resetBtn.setText(bean.isIsfinish() ? "重做" : "继续");

        }

        @OnClick({R.id.history_record_list_item_jiexi_btn, R.id.history_record_list_item_reset_btn})
        public void onViewClicked(View view) {
            // One handler serves both buttons; it checks the id and calls the matching callback
            // only when a listener is set.
            switch (view.getId()) {
                case R.id.history_record_list_item_jiexi_btn:
                    if (onItemListener != null) {
                        onItemListener.onJieXiClick(data);
                    }
                    break;
                case R.id.history_record_list_item_reset_btn:
                    if (onItemListener != null) {
                        onItemListener.onResetClick(data);
                    }
                    break;
            }
        }
    }

}
