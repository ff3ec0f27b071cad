/*
 * Drives a two-level expandable list of pieces (groups) and their chapters (children), with a
 * check icon on every row, and supplies the floating group header for
 * FloatHeaderExpandableListView. A click never changes a bean itself: it hands the inverted flag
 * and the position to the registered listener. The public operation methods then mutate the shared
 * beans in mDatas and call notifyDataSetChanged. The download methods take "group-child" position
 * keys, lock those chapters and recompute whether each piece can still be selected. The floating
 * list stores and reads each group's click status through groupStatusMap.
 */
package com.lorrolor.xcedu.netvideo.choosedown;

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
import com.lorrolor.xcedu.utils.SparseArrayUtils;
import com.lorrolor.xcedu.vo.netvideo.ChooseChapterNetVideoBean;
import com.lorrolor.xcedu.vo.netvideo.ChoosePieceNetVideoBean;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

import java.util.List;

public class ChooseNetVideoExpandableAdapter extends BaseExpandableListAdapter implements FloatHeaderExpandableListView.HeaderAdapter {

    /**
     * Receives selection requests from row, icon and header clicks; while it is null those clicks
     * do nothing.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Held by reference and mutated in place by the operation and download methods; only the count
     * and getGroup methods guard against null.
     */
    private List<ChoosePieceNetVideoBean> mDatas;
    /**
     * Per-group click status written and read by the floating list view; a group never set reads
     * back as 0.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();
    private Context context;
    /**
     * Used only by getHeaderState to ask whether a group is expanded.
     */
    private FloatHeaderExpandableListView listView;
    private LayoutInflater inflater;

    public ChooseNetVideoExpandableAdapter(List<ChoosePieceNetVideoBean> mDatas, Context context, FloatHeaderExpandableListView listView) {
        this.mDatas = mDatas;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);
    }

    public void setOnItemClickListener(ChooseNetVideoExpandableAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 全选与反选
     *
     * @param isSelect
     */
    public void operationAll(boolean isSelect) {
        // Every piece and every chapter gets the flag, including chapters whose canSelect is
        // false.
        for (ChoosePieceNetVideoBean pieceNetVideoBean : mDatas) {
            pieceNetVideoBean.setSelect(isSelect);
            for (ChooseChapterNetVideoBean chapterNetVideoBean : pieceNetVideoBean.getChildren()) {
                chapterNetVideoBean.setSelect(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全选与反选 根据组
     *
     * @param isSelect
     * @param groupPosition
     */
    public void operationSelectGroup(boolean isSelect, int groupPosition) {
        // A bad groupPosition throws IndexOutOfBoundsException before anything changes.
        ChoosePieceNetVideoBean pieceNetVideoBean = mDatas.get(groupPosition);
        for (ChooseChapterNetVideoBean chapterNetVideoBean : pieceNetVideoBean.getChildren()) {
            chapterNetVideoBean.setSelect(isSelect);
        }
        // The piece flag is set to the same value as its children, so the group icon and child
        // icons agree after the redraw.
        pieceNetVideoBean.setSelect(isSelect);
        notifyDataSetChanged();
    }

    /**
     * 全选与反选  根据item
     *
     * @param isSelect
     * @param groupPosition
     * @param childPosition
     */
    public void operationItemSelect(boolean isSelect, int groupPosition, int childPosition) {
        ChoosePieceNetVideoBean pieceNetVideoBean = mDatas.get(groupPosition);
        // Only the clicked chapter changes; the piece flag is then recomputed from all of its
        // children.
        pieceNetVideoBean.getChildren().get(childPosition).setSelect(isSelect);
        //先全部选中
        pieceNetVideoBean.setSelect(true);
        for (ChooseChapterNetVideoBean videoBean : pieceNetVideoBean.getChildren()) {
            // Locked chapters are skipped, so finished or running downloads never keep a piece
            // unchecked. Example: children (selectable, checked), (selectable, checked), (locked,
            // unchecked) leave the piece checked.
            if (videoBean.isCanSelect() && !videoBean.isSelect()) {
                //有一个没选中  拼就不会全选中
                pieceNetVideoBean.setSelect(false);
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 下载完成
     *
     */
    public void downFinsh(List<String> keys) {
        // Each key is "groupPos-childPos", e.g. "1-3" means group 1, child 3; a key without "-" or
        // with non-numbers throws and stops the loop partway.
        for (String key : keys) {
            String[] split = key.split("-");
            int parentPos = Integer.parseInt(split[0]);
            int childPos = Integer.parseInt(split[1]);
            ChoosePieceNetVideoBean pieceNetVideoBean = mDatas.get(parentPos);
            pieceNetVideoBean.getChildren().get(childPos).setCanSelect(false);
            // Status 0 gives the grey status text in getChildView.
            pieceNetVideoBean.getChildren().get(childPos).setStatus(0);
            //先设为不可选
            pieceNetVideoBean.setCanSelect(false);
            for (ChooseChapterNetVideoBean videoBean : pieceNetVideoBean.getChildren()) {
                if (videoBean.isCanSelect()) {
                    //有一个可选  拼就可选
                    pieceNetVideoBean.setCanSelect(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 下载中
     *
     * @param keys
     */
    public void downIng(List<String> keys) {
        // Same steps as downFinsh, but status 2 gives the red status text.
        for (String key : keys) {
            String[] split = key.split("-");
            int parentPos = Integer.parseInt(split[0]);
            int childPos = Integer.parseInt(split[1]);
            ChoosePieceNetVideoBean pieceNetVideoBean = mDatas.get(parentPos);
            pieceNetVideoBean.getChildren().get(childPos).setCanSelect(false);
            pieceNetVideoBean.getChildren().get(childPos).setStatus(2);
            //先设为不可选
            pieceNetVideoBean.setCanSelect(false);
            for (ChooseChapterNetVideoBean videoBean : pieceNetVideoBean.getChildren()) {
                if (videoBean.isCanSelect()) {
                    //有一个可选  拼就可选
                    pieceNetVideoBean.setCanSelect(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition).getChildren();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds reports true, so an id follows its position
        // rather than its bean.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TreeViewHolder childHolder;
        // Recycled rows keep their holder in the tag, so findViewById runs only once per inflated
        // row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_net_video_down_group_item_layout, null);
            childHolder = createChildrenViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (TreeViewHolder) convertView.getTag();
        }
        final ChooseChapterNetVideoBean vo = mDatas.get(groupPosition).getChildren().get(childPosition);
        // The empty icon shows only for a selectable, unchecked chapter; a locked chapter always
        // shows the checked icon.
        childHolder.selectIv.setImageResource(vo.isCanSelect() && !vo.isSelect() ? R.mipmap.common_select_normal_icon : R.mipmap.common_select_check_icon);
        childHolder.titleTv.setText(vo.getTitle());
        childHolder.statusTv.setText(vo.getStatusText());
        // Status 0 draws grey text; every other status draws red.
        childHolder.statusTv.setTextColor(Color.parseColor(vo.getStatus() == 0 ? "#ffaaaaaa" : "#FB595B"));
        childHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on locked chapters are ignored, so downloaded or downloading items cannot
                // be toggled.
                if (!vo.isCanSelect()) {
                    return;
                }
                if (onItemClickListener != null) {
                    // Nothing here changes vo; the new state shows only after an operation method
                    // such as operationItemSelect runs and refreshes.
                    onItemClickListener.onSelectItem(!vo.isSelect(), groupPosition, childPosition);
                }
            }
        });
        // The icon repeats the row handler so that a tap on either one gives the same request.
        childHolder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!vo.isCanSelect()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectItem(!vo.isSelect(), groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Also called by getHeaderState to find the last child of a group.
        return mDatas == null ? 0 : mDatas.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TreeViewHeaderHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_net_video_down_group_header_item_layout, null);
            groupHolder = createGroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (TreeViewHeaderHolder) convertView.getTag();
        }
        final ChoosePieceNetVideoBean bean = mDatas.get(groupPosition);
        // The arrow icon follows the expanded state the list passes in.
        groupHolder.arrowsIv.setImageResource(isExpanded ? R.mipmap.ic_spread_gray : R.mipmap.ic_more_go);
        // Same rule as the child icon: a piece that can no longer be selected shows as checked.
        groupHolder.selectAllIv.setImageResource(bean.isCanSelect() && !bean.isSelect() ? R.mipmap.common_select_normal_icon : R.mipmap.common_select_check_icon);
        groupHolder.titleTv.setText(bean.getTitle());
        // Asks the listener to flip the whole group; operationSelectGroup is what applies it.
        groupHolder.selectAllIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isCanSelect()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectAll(!bean.isSelect(), groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private TreeViewHolder createChildrenViewHolder(View v) {
        return new TreeViewHolder(v);
    }

    private TreeViewHeaderHolder createGroupViewHolder(View v) {
        return new TreeViewHeaderHolder(v);
    }

    public interface onItemClickListener {
        void onSelectItem(boolean isSelect, int groupPosition, int childPosition);

        void onSelectAll(boolean isSelect, int groupPosition);
    }


    //---------------悬停-----------
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example with 3 children: childPosition 2 gives 2, -1 on a collapsed group gives 0,
        // anything else gives 1. With 0 children, childCount - 1 is -1, so a group row returns 2
        // even when the group is collapsed.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, final int groupPosition, int childPosition) {
        // Repaints the floating header for the current group; the arrow always shows the expanded
        // icon, and the click listener is replaced on every call.
        final ChoosePieceNetVideoBean bean = mDatas.get(groupPosition);
        ((ImageView) header.findViewById(R.id.arrows_iv)).setImageResource(R.mipmap.ic_spread_gray);
        ((ImageView) header.findViewById(R.id.select_all_iv)).setImageResource(bean.isCanSelect() && !bean.isSelect() ? R.mipmap.common_select_normal_icon : R.mipmap.common_select_check_icon);
        ((TextView) header.findViewById(R.id.title_tv)).setText(bean.getTitle());
        header.findViewById(R.id.select_all_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isCanSelect()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectAll(!bean.isSelect(), groupPosition);
                }
            }
        });
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // Stores or overwrites the status for that group; there are no range checks.
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // A stored status is returned when the helper reports the key as present; otherwise the
        // result is 0.
        if (SparseArrayUtils.keyAt(groupStatusMap, groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }


    /**
     * Caches the header row's arrow, select-all icon and title, so getGroupView can rebind them
     * without looking them up again.
     */
    public class TreeViewHeaderHolder {
        public ImageView arrowsIv;
        public ImageView selectAllIv;
        public TextView titleTv;

        public TreeViewHeaderHolder(View v) {
            selectAllIv = v.findViewById(R.id.select_all_iv);
            titleTv = v.findViewById(R.id.title_tv);
            arrowsIv = v.findViewById(R.id.arrows_iv);
        }
    }


    /**
     * Caches the child row's root layout, check icon, title and status text; both click targets
     * are bound through it.
     */
    public class TreeViewHolder {
        public LinearLayout rootLayout;
        public ImageView selectIv;
        public TextView titleTv;
        public TextView statusTv;

        public TreeViewHolder(View v) {
            rootLayout = v.findViewById(R.id.rootLayout);
            selectIv = v.findViewById(R.id.select_iv);
            titleTv = v.findViewById(R.id.title_tv);
            statusTv = v.findViewById(R.id.status_tv);
        }
    }


}
