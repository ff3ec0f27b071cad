/*
 * Feeds an expandable list of collected chapters, in which each group bean carries a list of child
 * chapter beans, and supplies the floating group header that list view draws. Data only grows
 * through refresh and append until clearData empties it. The adapter itself never calls
 * notifyDataSetChanged, so callers must do that after changing data. A group whose chapter id is 0
 * shows an answer button and a distinct icon instead of an expand arrow. Taps on child rows and on
 * those answer buttons go to the OnAnswerClickListener with the bean behind the row.
 */
package com.lorrolor.xcedu.questionbank.collect;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterParentItemBean;
import com.lorrolor.xcedu.utils.SparseArrayUtils;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CollectChapterExpandableAdapter extends BaseExpandableListAdapter implements FloatHeaderExpandableListView.HeaderAdapter {

    private List<CollectChapterParentItemBean> mDatas = new ArrayList<>();
    /**
     * Maps a group position to the click status the list view records for it; an absent position
     * reads as 0.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();

    private Context context;
    private LayoutInflater inflater;

    private FloatHeaderExpandableListView listView;


    public interface OnAnswerClickListener {

        void onAnswerClick(CollectChapterChildItemBean bankChapterDetailResBean);

    }

    private OnAnswerClickListener listener;

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    public CollectChapterExpandableAdapter(Context context, FloatHeaderExpandableListView listView) {

        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);

    }

    public void clearData() {

        mDatas.clear();

    }

    /**
     * Appends rather than replaces; a null or empty list is ignored, so call clearData first to
     * reload.
     */
    public void refresh(List<CollectChapterParentItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDatas.addAll(list);

    }

    public void append(CollectChapterParentItemBean bean) {

        // Groups with zero questions are skipped, so they never appear as rows.
        if (bean == null || bean.getAllnum() == 0) {
            return;
        }
        this.mDatas.add(bean);

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mDatas == null)
            return null;
        return mDatas.get(groupPosition).getChildrenchapters().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids come from each chapter's chapterid and fall back to 0 when there is no data or the
        // group has no children; a child index out of range still throws from get.
        return mDatas == null || mDatas.isEmpty() || mDatas.get(groupPosition).getChildrenchapters() == null || mDatas.get(groupPosition).getChildrenchapters().isEmpty() ? 0 :
                mDatas.get(groupPosition).getChildrenchapters().get(childPosition).getChapterid();
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TreeViewHolder holder;
        // A recycled row keeps its holder in the tag, so findViewById runs only when a new row is
        // inflated.
        if (convertView != null) {
            holder = (TreeViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.common_collect_group_item_layout, null);
            holder = createChildrenViewHolder(convertView);
            convertView.setTag(holder);
        }

        // getChild is cast to the child bean type, so the group must have a children list here or
        // the call throws.
        final CollectChapterChildItemBean vo = (CollectChapterChildItemBean) getChild(groupPosition, childPosition);
        holder.mTvAtricleTree.setText(vo.getChaptername());
        holder.mTvBankQuestionNumber.setText("共：" + vo.getAllnum() + "题");

        /**
         * 设置 线条是否显示
         *  isVisity  true 后面还有子项，隐藏；false 最后一项，显示
         */
        boolean isVisity = childPosition + 1 < getChildrenCount(groupPosition);

        // The bottom line shows only under a group's last child. For example, with 3 children,
        // position 2 gives 3 < 3, which is false, so the line is VISIBLE, while positions 0 and 1
        // hide it.
        holder.bottomLine.setVisibility(isVisity ? View.GONE : View.VISIBLE);


        // The listener is set again on every bind so that a recycled row reports the bean it shows
        // now, not the one it was built for.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAnswerClick(vo);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas == null || mDatas.isEmpty() || mDatas.get(groupPosition).getChildrenchapters() == null ? 0 : mDatas.get(groupPosition).getChildrenchapters().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas == null || mDatas.isEmpty() ? null : mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mDatas == null || mDatas.isEmpty() ? 0 : mDatas.get(groupPosition).getChapterid();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TreeViewHeaderHolder holder;
        if (convertView != null) {
            holder = (TreeViewHeaderHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.common_collect_notopen_item_layout, null);
            holder = createGroupViewHolder(convertView);
            convertView.setTag(holder);
        }

        final CollectChapterParentItemBean bean = mDatas.get(groupPosition);

        // Chapter id 0 marks the special group, which gets the answer button and a fixed icon.
        // Other groups show the expanded or collapsed arrow taken from isExpanded.
        if (bean.getChapterid() == 0) {
            holder.answerBtn.setVisibility(View.VISIBLE);
            holder.mIcon.setImageResource(R.mipmap.tk_ctj_icon_bkzd);
        } else {
            holder.answerBtn.setVisibility(View.GONE);
            holder.mIcon.setImageResource(isExpanded ? R.mipmap.tk_zjlx_icon_zk : R.mipmap.tk_zjlx_icon_sq);
        }


        holder.mTvAtricleTree.setText(bean.getChaptername());
        holder.mTvBankQuestionNumber.setText("共：" + bean.getAllnum() + "题");

        // The listener is attached even when the button is GONE, so it only fires for the
        // chapter-id-0 group.
        holder.answerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerClick(bean);
                }
            }
        });
        return convertView;
    }

    private TreeViewHolder createChildrenViewHolder(View convertView) {
        return new TreeViewHolder(convertView);
    }

    public class TreeViewHolder {
        private LinearLayout rootView;
        public ImageView answerBtn;
        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        private View bottomLine;

        public TreeViewHolder(View holderView) {
            mTvAtricleTree = (TextView) holderView.findViewById(R.id.common_collect_group_item_title_text);
            mTvBankQuestionNumber = (TextView) holderView.findViewById(R.id.common_collect_group_item_all_text);
            answerBtn = (ImageView) holderView.findViewById(R.id.common_collect_group_item_answerBtn);
            bottomLine = holderView.findViewById(R.id.common_collect_group_item_bottom_line);
            rootView = (LinearLayout) holderView.findViewById(R.id.common_collect_group_item_root);


        }
    }


    private TreeViewHeaderHolder createGroupViewHolder(View convertView) {
        return new TreeViewHeaderHolder(convertView);
    }

    public class TreeViewHeaderHolder {

        public ImageView mIcon;
        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        public ImageView answerBtn;


        public TreeViewHeaderHolder(View holderView) {
            mIcon = (ImageView) holderView.findViewById(R.id.common_collect_notopen_item_status_iv);
            answerBtn = (ImageView) holderView.findViewById(R.id.common_collect_notopen_item_answerBtn);
            mTvAtricleTree = (TextView) holderView.findViewById(R.id.common_collect_notopen_item_title_text);
            mTvBankQuestionNumber = (TextView) holderView.findViewById(R.id.common_collect_notopen_item_all_text);


        }
    }


    /**
     * 0：悬浮头隐藏，1：悬浮头显示，2：悬浮头被推上去
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // States are 0 = hidden, 1 = shown and 2 = pushed up. A group's last child returns 2. With
        // 3 children, childPosition 2 returns 2, and 0 or 1 returns 1. On a group row
        // (childPosition -1) the result is 0 when the group is collapsed and 1 when it is open. A
        // group with no children gives childCount - 1 = -1, so its own row returns 2 before the
        // collapsed check is reached.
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
    public void configureHeader(View header, int groupPosition, int childPosition) {
        // The header repeats the group row's title, count and button. It is only drawn over an
        // open group, so non-special groups always get the expanded arrow here.
        final CollectChapterParentItemBean bean = mDatas.get(groupPosition);


        TextView groupTextView = (TextView) header.findViewById(R.id.common_collect_notopen_header_title_text);
        groupTextView.setText(bean.getChaptername());

        TextView allTextView = (TextView) header.findViewById(R.id.common_collect_notopen_header_all_text);
        allTextView.setText("共：" + bean.getAllnum() + "题");


        ImageView statusImageView = (ImageView) header
                .findViewById(R.id.common_collect_notopen_header_status_iv);

        ImageView answerBtn = (ImageView) header
                .findViewById(R.id.common_collect_notopen_header_answerBtn);

        if (bean.getChapterid() == 0) {
            answerBtn.setVisibility(View.VISIBLE);
            statusImageView.setImageResource(R.mipmap.tk_ctj_icon_bkzd);
        } else {
            answerBtn.setVisibility(View.GONE);
            statusImageView.setImageResource(R.mipmap.tk_zjlx_icon_zk);
        }

        // The listener is rebound each time because the same header view is reused for whichever
        // group is on top.
        answerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAnswerClick(bean);
                }
            }
        });

    }


    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // A position counts as stored when SparseArrayUtils.keyAt returns a non-negative value;
        // otherwise status 0 is reported.
        if (SparseArrayUtils.keyAt(groupStatusMap, groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to
     * the underlying data.
     *
     * @return whether or not the same ID always refers to the same object
     */
    @Override
    public boolean hasStableIds() {
        // Group and child ids are the beans' chapterid values, with 0 standing in when there is no
        // data or no child.
        return true;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition The position of the group that contains the child.
     * @param childPosition The position of the child within the group.
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows handle taps through their own root listener set in getChildView.
        return true;
    }


}
