/*
 * Lists year strings in a RecyclerView and reports the tapped row's year to a listener. The row
 * equal to the current year gets the selected color and every other row gets the normal color.
 * setYear stores the current year and redraws every row, so the highlight moves without rebuilding
 * the data.
 */
package com.lorrolor.xcedu.netclasss.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;

/**
 * 年份列表，当前年份标红，点一行把年份交给监听器
 */
public class SelectYearAdapter extends BaseRVAdapter<String> {

    /**
     * Compared with equals on each bind. It is null until setYear is called, and in that case no
     * row is highlighted.
     */
    private String mYear;
    private OnItemClickListener onItemClickListener;

    interface OnItemClickListener {
        void onClickItem(String year);
    }

    public SelectYearAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setYear(String year) {
        mYear = year;
        // Redraws all rows because the previously highlighted row is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_net_class_year_list_item_layout);
        }

        @Override
        public void setData(final String year) {
            super.setData(year);
            TextView text = root.findViewById(R.id.my_net_class_year_list_item_text);
            text.setText(year);
            text.setTextColor(context.getResources().getColor(year.equals(mYear) ? R.color.shell_selected : R.color.shell_normal));
            // A new listener is set on every bind so that a recycled row reports the year it shows
            // now, not the one it showed before.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setOnItemClickListener is called are ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(year);
                    }
                }
            });
        }
    }
}
