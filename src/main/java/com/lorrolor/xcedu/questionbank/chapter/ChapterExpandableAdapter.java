/*
 * Feeds a two-level chapter tree into a pinned-header expandable list, with parent chapters as
 * groups and their sub-chapters as children. refresh swaps the data, and changeStatus records
 * which child to highlight and redraws. While scrolling, the pinned list asks getHeaderState for a
 * header state and calls configureHeader, which hands the current group to the listener so the
 * host can draw a floating header. Child taps also go out through that listener. The host's own
 * open/closed flag for each group lives in a sparse map keyed by group position and reads back 0
 * when unset.
 */
package com.lorrolor.xcedu.questionbank.chapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterParentItemBean;
import com.lorrolor.xcedu.utils.SparseArrayUtils;
import com.lorrolor.xcedu.weight.PinnedStatusExpandableListView;

import java.util.List;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter implements PinnedStatusExpandableListView.HeaderAdapter {
    private List<ChapterParentItemBean> mDatas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Highlighted group and child; both start at 0, so the first child of the first group is
     * coloured until changeStatus is called.
     */
    private int checkGroup;
    private int checkChildren;
    private PinnedStatusExpandableListView listView;
    private OnChangeHeaderViewListener listener;
    /**
     * Maps group position (not chapter id) to the host's click status, where the activity writes 1
     * after expanding and 0 after collapsing.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();


    public void setListener(OnChangeHeaderViewListener listener) {
        this.listener = listener;
    }

    public interface OnChangeHeaderViewListener {
        void onChange(boolean isShow, ChapterParentItemBean groupBean);

        void onClick(ChapterChildItemBean childBean);
    }

    public ChapterExpandableAdapter(Context context, PinnedStatusExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify the list itself; the activity always follows with changeStatus, which calls
     * notifyDataSetChanged.
     */
    public void refresh(List<ChapterParentItemBean> data) {
        this.mDatas = data;
    }

    public void changeStatus(int checkGroup, int checkChildren) {
        this.checkGroup = checkGroup;
        this.checkChildren = checkChildren;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns null only when no data has been set; otherwise the group and child indexes are
        // used as given.
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrenchapters().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Uses the sub-chapter's id, and falls back to 0 when there is no data or the group has no
        // children. This backs hasStableIds returning true.
        return (mDatas == null || mDatas.isEmpty()) ? 0 : ((mDatas.get(groupPosition).getChildrenchapters() == null || mDatas.get(groupPosition).getChildrenchapters().isEmpty()) ? 0 : mDatas.get(groupPosition).getChildrenchapters().get(childPosition).getChapterid());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TreeViewHolder holder;
        if (convertView != null) {
            holder = (TreeViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.chapter_list_tree_child_item_layout, null);
            holder = createChildrenViewHolder(convertView);
            convertView.setTag(holder);
        }

        final ChapterChildItemBean bean = (ChapterChildItemBean) getChild(groupPosition, childPosition);

        holder.mTvAtricleTree.setText(bean.getChaptername());
        // Progress reads finished over total, e.g. 3 done of 10 gives "3/10".
        holder.mTvBankQuestionNumber.setText(bean.getFinishnum() + "/" + bean.getAllnum());

        //设置选中状态的颜色
        if (checkGroup == groupPosition && checkChildren == childPosition) {

            holder.mTvAtricleTree.setTextColor(Color.parseColor("#FB595B"));
            holder.mTvBankQuestionNumber.setTextColor(Color.parseColor("#FB595B"));
        } else {
            holder.mTvAtricleTree.setTextColor(Color.parseColor("#363D44"));
            holder.mTvBankQuestionNumber.setTextColor(Color.parseColor("#AAAAAA"));
        }

        // Fills the first N of five star icons for a star value N. For example, 3 fills stars 1 to
        // 3 and leaves 4 and 5 empty, any value of 5 or more fills all five, and 0 or less fills
        // none.
        holder.star1.setImageResource(bean.getStar() >= 1 ? R.mipmap.tk_zjlx_icon_nd : R.mipmap.tk_zjlx_icon_nd_dft);
        holder.star2.setImageResource(bean.getStar() >= 2 ? R.mipmap.tk_zjlx_icon_nd : R.mipmap.tk_zjlx_icon_nd_dft);
        holder.star3.setImageResource(bean.getStar() >= 3 ? R.mipmap.tk_zjlx_icon_nd : R.mipmap.tk_zjlx_icon_nd_dft);
        holder.star4.setImageResource(bean.getStar() >= 4 ? R.mipmap.tk_zjlx_icon_nd : R.mipmap.tk_zjlx_icon_nd_dft);
        holder.star5.setImageResource(bean.getStar() >= 5 ? R.mipmap.tk_zjlx_icon_nd : R.mipmap.tk_zjlx_icon_nd_dft);

        // Shows the divider only under a group's last child. With 4 children, childPosition 3
        // gives 3 + 1 >= 4, so it is visible.
        holder.bottomLine.setVisibility(childPosition + 1 >= getChildrenCount(groupPosition) ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind because recycled rows are rebound to other beans.
        // The adapter listener is read at click time, so one set after binding still receives the
        // tap.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports 0 children when there is no data or the group's child list is null.
        return (mDatas == null || mDatas.isEmpty()) ? 0 :
                (mDatas.get(groupPosition).getChildrenchapters() == null ? 0 : mDatas.get(groupPosition).getChildrenchapters().size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (mDatas == null || mDatas.isEmpty()) ? null : mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (mDatas == null || mDatas.isEmpty()) ? 0 : mDatas.get(groupPosition).getChapterid();

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TreeViewHeaderHolder holder = null;
        if (convertView != null) {
            holder = (TreeViewHeaderHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.chapter_list_tree_parent_item_layout, null);
            holder = createGroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Indexes mDatas directly, without the null checks the other getters use.
        ChapterParentItemBean bean = mDatas.get(groupPosition);
        holder.mTvAtricleTree.setText(bean.getChaptername());
        // The arrow icon follows the isExpanded flag that the list passes in, not groupStatusMap.
        holder.mIcon.setImageResource(isExpanded ? R.mipmap.tk_zjlx_icon_zk : R.mipmap.tk_zjlx_icon_sq);

        // Wraps the total in the header's fixed text, e.g. 25 gives "共25题".
        holder.mTvBankQuestionNumber.setText("共" + bean.getAllnum() + "题");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private TreeViewHolder createChildrenViewHolder(View convertView) {
        return new TreeViewHolder(convertView);
    }

    private TreeViewHeaderHolder createGroupViewHolder(View convertView) {
        return new TreeViewHeaderHolder(convertView);
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {

        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(boolean show, int groupPosition, int childPosition) {
        if (listener != null) {
            listener.onChange(show, mDatas.get(groupPosition));
        }
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Falls back to 0 when SparseArrayUtils.keyAt reports a negative result for this position.
        if (SparseArrayUtils.keyAt(groupStatusMap, groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }


    /**
     * Caches a child row's views once per inflated layout; the holder is stored as the row's tag
     * and reused on recycle.
     */
    public class TreeViewHolder {
        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        public ImageView btn, star1, star2, star3, star4, star5;
        private LinearLayout rootView;
        private View bottomLine;

        public TreeViewHolder(View convertView) {
            mTvAtricleTree = (TextView) convertView.findViewById(R.id.chapter_list_tree_child_item_name_text);
            mTvBankQuestionNumber = (TextView) convertView.findViewById(R.id.chapter_list_tree_child_item_progress_text);
            btn = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_btn);
            star1 = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_star1_iv);
            star2 = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_star2_iv);
            star3 = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_star3_iv);
            star4 = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_star4_iv);
            star5 = (ImageView) convertView.findViewById(R.id.chapter_list_tree_child_item_star5_iv);
            bottomLine = convertView.findViewById(R.id.chapter_list_tree_child_item_bottom_line);
            rootView = (LinearLayout) convertView.findViewById(R.id.chapter_list_tree_child_item_root);
        }
    }

    /**
     * Same caching for group rows: title, total-count text and the expand/collapse icon.
     */
    public class TreeViewHeaderHolder {


        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        public ImageView mIcon;


        public TreeViewHeaderHolder(View convertView) {
            mTvAtricleTree = (TextView) convertView.findViewById(R.id.chapter_list_tree_parent_item_name_text);
            mTvBankQuestionNumber = (TextView) convertView.findViewById(R.id.chapter_list_tree_parent_item_progress_text);

            mIcon = (ImageView) convertView.findViewById(R.id.chapter_list_tree_parent_item_status_iv);


        }
    }
}
