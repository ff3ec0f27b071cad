/*
 * Feeds a two-level list of course chapters and their videos to a pinned-header expandable list,
 * and marks one video as the current selection. Callers load data through refreshData, which
 * copies the chapter list and stores the selected group and child positions plus the bought flag.
 * They can then move the selection with changePosition, and both calls trigger a redraw. Group
 * rows show the chapter name with an expanded or collapsed icon. Child rows show the video name,
 * highlight the selected pair and show a locked icon for videos that may not be played. The pinned
 * header methods decide when the header shows, and each group's click status is kept in a sparse
 * map.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.utils.SparseArrayUtils;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.weight.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节列表的适配器
 */
public class MyNetClassDetailAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderExpandableListView.HeaderAdapter {
    private LayoutInflater inflater;
    private List<NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean> mDatas;
    private Context context;
    /**
     * List view that owns this adapter; getHeaderState reads it to learn whether a group is
     * expanded.
     */
    private PinnedHeaderExpandableListView listView;

    /**
     * Click status per group position, written by setGroupClickStatus and read back by
     * getGroupClickStatus.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();
    /**
     * Group and child position of the selected video; a child row is highlighted only when both
     * positions match.
     */
    private int checkGroup;
    private int checkChildren;
    /**
     * Whether the course was bought; when false, only videos that allow trial viewing keep a play
     * icon.
     */
    private boolean isbought;


    public MyNetClassDetailAdapter(Context context, PinnedHeaderExpandableListView listView) {
        this.mDatas = mDatas;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 刷新数据列表
     *
     * @param checkGroup         默认选择一级item
     * @param checkChildren      默认选择二级item
     * @param list               一级列表
     * @param isbought           是否购买课程
     */
    public void refreshData(int checkGroup, int checkChildren, List<NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean> list, boolean isbought) {


        this.checkChildren = checkChildren;
        this.checkGroup = checkGroup;
        this.isbought = isbought;

        // A fresh list is built each time, so later adding or removing items in the caller's list
        // does not change what the adapter shows; a null list leaves zero groups.
        mDatas = new ArrayList<>();
        if (list != null) {
            mDatas.addAll(list);
        }

        // Redraws so that every row picks up the new selection and lock state.
        notifyDataSetChanged();
    }

    /**
     * 改变选择的Position
     */
    public void changePosition(int checkGroup, int checkChildren) {

        this.checkChildren = checkChildren;
        this.checkGroup = checkGroup;

        notifyDataSetChanged();

    }

    /**
     * Returns the group position last set by refreshData or changePosition.
     */
    public int getCheckGroup() {
        return checkGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mDatas == null) {
            return null;
        }

        // Positions are not range checked, so an index outside the lists throws.
        return mDatas.get(groupPosition).getVideos().get(childPosition);
    }

    /**
     * @return 视频id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Empty data or an empty video list gives id 0 instead of reading a missing element.
        if (mDatas == null || mDatas.isEmpty()
                || mDatas.get(groupPosition).getVideos() == null
                || mDatas.get(groupPosition).getVideos().isEmpty()
                ) {
            return 0;
        }


        // Because hasStableIds returns true, this video id serves as the child's stable id.
        return mDatas.get(groupPosition).getVideos().get(childPosition).getVideoid();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        TreeViewHolder viewholder = null;
        // A reused row carries its holder in its tag, so findViewById runs only when a new row is
        // inflated.
        if (convertView != null) {
            viewholder = (TreeViewHolder) convertView.getTag();
        } else {

            // Inflated without a parent, so the root's layout attributes in the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.my_net_class_detail_list_child_item, null);
            viewholder = createChildrenViewHolder(convertView);
            convertView.setTag(viewholder);
        }

        NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean bean = mDatas.get(groupPosition).getVideos().get(childPosition);
        viewholder.titleText.setText(bean.getVideoname());
        // Example: with checkGroup 1 and checkChildren 2, only the third video of the second
        // chapter is drawn highlighted. Every other row resets to black and the default icon, so a
        // recycled view does not keep an old highlight.
        if (checkGroup == groupPosition && checkChildren == childPosition) {//如果选择
            viewholder.titleText.setTextColor(Utils.getColor(context, R.color.btn_bg_register));
            viewholder.statusImage.setImageResource(R.mipmap.zb_bf_selected);
        } else {
            viewholder.titleText.setTextColor(Utils.getColor(context, R.color.black));
            viewholder.statusImage.setImageResource(R.mipmap.zb_bf_default);
        }
        // This check runs after the selection branch, so the locked icon replaces the play icon
        // even on the selected row.
        if (!isbought && !bean.isIstrysee()) {//没有购买该课程，并且不允许试看
            viewholder.statusImage.setImageResource(R.mipmap.zb_qx);

        }
        return convertView;
    }



    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getChildId, an empty video list needs no special case here, since size() already
        // returns 0.
        if (mDatas == null || mDatas.isEmpty()
                || mDatas.get(groupPosition).getVideos() == null

                ) {
            return 0;
        }



        return mDatas.get(groupPosition).getVideos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mDatas == null || mDatas.isEmpty()) {
            return null;
        }

        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (mDatas == null) {
            return 0;
        }

        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        if (mDatas == null || mDatas.isEmpty()) {
            return 0;
        }
        // The chapter id serves as the group's stable id.
        return mDatas.get(groupPosition).getChapterid();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        TreeViewHeaderHolder viewholder = null;
        if (convertView != null) {
            viewholder = (TreeViewHeaderHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.my_net_class_detail_list_header_item, null);
            viewholder = createGroupViewHolder(convertView);
            convertView.setTag(viewholder);
        }

        NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean bean = mDatas.get(groupPosition);
        viewholder.titleText.setText(bean.getChaptername());
        viewholder.statusImage.setImageResource(isExpanded ? R.mipmap.tk_zjlx_icon_zk : R.mipmap.tk_zjlx_icon_sq);
        return convertView;
    }


    /**
     * 创建二级viewholder
     */
    private TreeViewHolder createChildrenViewHolder(View convertView) {
        return new TreeViewHolder(convertView);
    }


    /**
     * 创建一级viewholder
     */
    private TreeViewHeaderHolder createGroupViewHolder(View convertView) {
        return new TreeViewHeaderHolder(convertView);
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from getGroupId and getChildId, which return chapter and video ids, or 0 when
        // the data is empty.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {

        // Returns 2 when the child is the last one in its group, 0 for the group row itself
        // (childPosition -1) of a collapsed group, and 1 otherwise. Example: for a group with 4
        // videos, childPosition 3 gives 2 and childPosition 1 gives 1. For a group with no videos,
        // childCount - 1 is -1, so the group row matches the first branch and gives 2 whether or
        // not the group is expanded.
        final int childCount = getChildrenCount(groupPosition);

        if (childPosition == childCount - 1) {
            // 最后一个子项：标题被推上去
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            // 分组未展开：不显示标题
            return 0;
        } else {
            // 显示标题
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition,
                                int alpha) {

        // The header always shows the chapter name with the expanded icon, and the alpha argument
        // is not used.
        NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean bean = mDatas.get(groupPosition);

        ((TextView) header.findViewById(R.id.my_net_class_detail_list_header_title)).setText(bean.getChaptername());
        ImageView statusImage = (ImageView) header.findViewById(R.id.my_net_class_detail_list_header_image);
        statusImage.setImageResource(R.mipmap.tk_zjlx_icon_zk);

    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // Overwrites any status stored earlier for the same group.
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // When SparseArrayUtils.keyAt returns a non-negative value, the stored status is returned;
        // otherwise the group counts as status 0.
        if (SparseArrayUtils.keyAt(groupStatusMap, groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * 二级viewholder
     */
    public class TreeViewHolder {
        public ImageView statusImage;
        public TextView titleText;

        /**
         * Looks up the row's two views once, so getChildView can reuse them through the row's tag.
         */
        public TreeViewHolder(View convertView) {

            statusImage = (ImageView) convertView.findViewById(R.id.my_net_class_detail_list_child_status_img);
            titleText = (TextView) convertView.findViewById(R.id.my_net_class_detail_list_child_title_text);

        }
    }

    /**
     * 一级viewholder
     */
    public class TreeViewHeaderHolder {
        public ImageView statusImage;
        public TextView titleText;

        /**
         * Looks up the header row's views once, so getGroupView can reuse them through the row's
         * tag.
         */
        public TreeViewHeaderHolder(View convertView) {

            titleText = (TextView) convertView.findViewById(R.id.my_net_class_detail_list_header_title);
            statusImage = (ImageView) convertView.findViewById(R.id.my_net_class_detail_list_header_image);
        }
    }
}
