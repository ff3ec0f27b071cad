/*
 * First-level list of the course picker, with one row per course group. The row whose group name
 * equals chooseName is highlighted by color, an arrow icon and divider lines. setChooseName
 * redraws the list. Taps go to the pop window through the nested listener, and the pop window
 * decides whether the selection changes.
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
 * function: 选择课程适配列表一级列表
 */

public class SelectCoursesParentAdapter extends EasyAdapter<CourseListBean> {
    private Context mContext;
    /**
     * Group name of the highlighted row. It is the empty string until a group is chosen, so at
     * first no row is highlighted unless a group's name is empty.
     */
    private String chooseName = "";


    public SelectCoursesParentAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }


    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
        notifyDataSetChanged();
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CourseListBean> createViewHolder(ViewGroup viewGroup, int i) {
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
        public void setData(CourseListBean data) {
            super.setData(data);
            // The match is by group name, so two groups with the same name would both be
            // highlighted.
            boolean isChoose = data.getGroup().equals(chooseName);
            // Only the chosen row is framed: its bottom line always shows, and its top line shows
            // too unless it is the first row. For example, a chosen row at position 3 shows both
            // lines, and one at position 0 shows only the bottom line.
            topLine.setVisibility(position == 0 || !isChoose ? View.INVISIBLE : View.VISIBLE);
            bottomLine.setVisibility(isChoose ? View.VISIBLE : View.INVISIBLE);
            // Group rows never show the check icon; the arrow marks the chosen group instead.
            chooseIv.setVisibility(View.GONE);
            arrowsIv.setVisibility(isChoose ? View.VISIBLE : View.GONE);
            nameText.setText(data.getGroup());
            nameText.setTextColor(Color.parseColor(isChoose ? "#FC7678" : "#363D44"));
        }

        @OnClick(R.id.select_courses_item_root)
        public void onViewClicked() {
            // Taps are ignored while no listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, data);
            }
        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectCoursesParentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface onItemClickListener {
        void onClick(int position, CourseListBean parent);
    }
}
