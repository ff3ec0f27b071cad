/*
 * Turns CourseListItemBean items into rows of the learning-record list, showing cover, set name,
 * title and watch rate. Rows are grouped by date: the header (line, icon and date text) is shown
 * on the first row, and on any row whose time-stamp tip differs from the previous item's. Tapping
 * a row opens the course detail screen for that item's id.
 */
package com.lorrolor.xcedu.netclasss.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.home.CourseListItemBean;
import com.lorrolor.xcedu.netclasss.my.detail.MyNetClassDetailActivity;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.TimeSampUtil;

/**
 * 我的 网络课程 学习记录列表
 */
public class MyNetClassRecordListAdapter extends EasyAdapter<CourseListItemBean> {

    /**
     * The context is used to convert the 2dp corner radius to pixels and to start the detail
     * activity.
     */
    private Context mContext;

    public MyNetClassRecordListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CourseListItemBean> createViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(parent);
    }


    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.my_netclass_record_item_date_line)
        View dateLine;
        @BindView(R.id.my_netclass_record_item_date_img)
        ImageView dateImg;
        @BindView(R.id.my_netclass_record_item_date_text)
        TextView dateText;
        @BindView(R.id.my_netclass_record_item_class_img)
        ImageView classImg;
        @BindView(R.id.my_netclass_record_item_title_text)
        TextView titleText;
        @BindView(R.id.my_netclass_record_item_tip_text)
        TextView tipText;
        @BindView(R.id.my_netclass_record_item_progress_text)
        TextView progressText;



        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_netclass_record_list_item_layout);
        }

        @Override
        public void setData(CourseListItemBean data) {
            super.setData(data);
            dateText.setText(data.getDate());
            // A missing cover URL falls back to the local placeholder image; otherwise the cover
            // loads with rounded corners.
            if (!StringUtil.isEmpty(data.getCoverimg())) {
                MyAppliction.getInstance().displayRoundImages(classImg, data.getCoverimg(), DisplayUtil.dip2px(mContext, 2));
            }else {
                classImg.setImageResource(R.mipmap.s_n);
            }

            titleText.setText(data.getVideosetname());
            tipText.setText(data.getTitle());
            // The rate is shown as returned, after the "观看：" prefix.
            progressText.setText("观看：" + data.getRate());


            // The tip computed here both replaces the raw date text and serves as the key compared
            // with the previous row.
            String timeStampTip = TimeSampUtil.getTimeStampTip(data.getDate());
            dateText.setText(timeStampTip);

            // Holders are recycled, so all three header views are hidden first; without this, a
            // row that once showed a header would keep it.
            dateLine.setVisibility(View.GONE);
            dateImg.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            if (position == 0) {
                dateLine.setVisibility(View.VISIBLE);
                dateImg.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
            } else {
                // The previous item is read from the adapter's list at position - 1; if both dates
                // give the same tip, this row stays headerless and joins the group above.
                if (!(timeStampTip.equals(TimeSampUtil.getTimeStampTip(datas.get(position - 1).getDate())))) {
                    dateLine.setVisibility(View.VISIBLE);
                    dateImg.setVisibility(View.VISIBLE);
                    dateText.setVisibility(View.VISIBLE);
                }
            }
        }


        /**
         * Uses the item stored by super.setData(), so it reflects the row's current binding.
         */
        @OnClick(R.id.my_netclass_record_item_root)
        public void onViewClicked() {
            /** 跳转到课程详情页  */
            MyNetClassDetailActivity.newIntent(mContext,data.getId());

        }
    }
}
