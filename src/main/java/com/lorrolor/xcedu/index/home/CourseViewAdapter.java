/*
 * Adapts a list of course history items for a horizontal RecyclerView. Every row uses the same
 * layout. Binding a row shows the date, a rounded cover, the title with a single fixed prefix, and
 * the watch rate, and it hides the divider on the last row. Tapping a row opens the course detail
 * screen for that item's id.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.home.CourseListItemBean;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;

public class CourseViewAdapter extends BaseRVAdapter<CourseListItemBean> {
    private Context mContext;

    public CourseViewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<CourseListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the one layout set in the holder's
        // constructor.
        return new ViewHolder(parent);
    }

    /**
     * An inner, non-static class, so rows read the adapter's mContext and datas directly.
     */
    class ViewHolder extends BaseRVAdapter<CourseListItemBean>.EasySimpleViewHolder {

        @BindView(R.id.home_fragment_course_history_recycler_item_date)
        TextView date;

        @BindView(R.id.home_fragment_course_history_recycler_item_image)
        ImageView image;

        @BindView(R.id.home_fragment_course_history_recycler_item_title)
        TextView title;

        @BindView(R.id.home_fragment_course_history_recycler_item_progress)
        TextView progress;

        @BindView(R.id.home_fragment_course_history_recycler_item_line)
        View line;

        @BindView(R.id.home_fragment_course_history_recycler_item_root)
        LinearLayout root;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_fragment_course_history_recycler_item_layout);
        }

        @Override
        public void setData(CourseListItemBean mydata) {
            super.setData(mydata);
            date.setText(mydata.getDate());
            // The 2 dp value is converted to pixels for the rounded display of the cover.
            MyAppliction.getInstance().displayRoundImages(image, mydata.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            // The prefix is removed and then added once, so "观看至:第3节" and "第3节" both display as
            // "观看至:第3节". replace removes every occurrence, not only a leading one.
            title.setText("观看至:" + mydata.getTitle().replace("观看至:", ""));
            progress.setText("已看:" + mydata.getRate());
            // The divider is hidden only on the final row: with 4 items, position 3 hides it and
            // positions 0 to 2 show it.
            line.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The listener reads data at tap time, so it opens whichever item this holder last
            // bound.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyNetClassDetailActivity.newIntent(mContext, data.getId());
                }
            });

        }
    }


}
