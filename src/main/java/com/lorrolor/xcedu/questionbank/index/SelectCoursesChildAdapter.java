/*
 * Second-level list of the course picker, showing the courses of one group. The row whose course
 * id equals chooseId gets a check icon, the highlight color and divider lines. The pop window sets
 * the selection through setChooseId, which redraws every row, and it receives row taps through the
 * nested listener interface. The divider style depends on setShowLine.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CourseListBean;

/**
 * function: 二级列表
 */

public class SelectCoursesChildAdapter extends EasyAdapter<CourseListBean.CourseItemBean> {
    private Context mContext;

    /**
     * Course id of the checked row, and -1 until the pop window sets one; getChooseId reports it
     * as the current selection.
     */
    private int chooseId = -1;
    /**
     * When true, every row shows only its bottom divider; the pop window uses this when the group
     * list is hidden.
     */
    private boolean isShowLine = false;

    public SelectCoursesChildAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
        notifyDataSetChanged();
    }

    public int getChooseId() {
        return chooseId;
    }

    /**
     * Does not redraw by itself; the pop window calls it just before refreshing the list.
     */
    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CourseListBean.CourseItemBean> createViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }


    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.select_courses_item_top_line)
        View topLine;
        @BindView(R.id.select_courses_item_name_text)
        TextView nameText;
        @BindView(R.id.select_courses_item_arrows_iv)
        ImageView arrowsIv;
        @BindView(R.id.select_courses_item_choose_iv)
        ImageView chooseIv;
        @BindView(R.id.select_courses_item_bottom_line)
        View bottomLine;

        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.select_courses_popup_window_item_layout);
        }

        @Override
        public void setData(CourseListBean.CourseItemBean data) {
            super.setData(data);
            boolean isChoose = data.getCourseid() == chooseId;
            if (isShowLine) {
                topLine.setVisibility(View.INVISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                // Without show-line mode only the chosen row is framed. With chooseId 7, a row
                // with id 7 at position 2 shows both lines, the same row at position 0 shows only
                // the bottom one, and every other row shows neither.
                topLine.setVisibility(position == 0 || !isChoose ? View.INVISIBLE : View.VISIBLE);
                bottomLine.setVisibility(isChoose ? View.VISIBLE : View.INVISIBLE);
            }

            // Course rows never show the arrow; INVISIBLE dividers keep their space, but GONE
            // icons do not.
            arrowsIv.setVisibility(View.GONE);
            chooseIv.setVisibility(isChoose ? View.VISIBLE : View.GONE);
            nameText.setText(data.getCoursename());
            nameText.setTextColor(Color.parseColor(isChoose ? "#FC7678" : "#363D44"));
        }

        @OnClick(R.id.select_courses_item_root)
        public void onViewClicked() {
            // Taps are ignored while no listener is set; position and data are the ones last given
            // to this holder.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, data);
            }
        }
    }


    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectCoursesChildAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface onItemClickListener {
        void onClick(int position, CourseListBean.CourseItemBean child);
    }

}
