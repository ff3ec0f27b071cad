/*
 * Feeds a FloatHeaderExpandableListView with a two-level chapter list: each
 * ErrorChapterParentItemBean is a group row, and the entries of its getChildrenchapters() are
 * child rows. Data enters through refresh and append and is emptied by clearData. The list view
 * pulls rows from getGroupView and getChildView. It draws its floating group header through
 * getHeaderState and configureHeader, and it stores per-group click states in groupStatusMap. Taps
 * on a child row, on a group's answer button or on the header's answer button all go to the single
 * OnAnswerClickListener set through setListener.
 */
package com.lorrolor.xcedu.questionbank.error;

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
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterParentItemBean;
import com.lorrolor.xcedu.utils.SparseArrayUtils;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按章节的二级列表的适配器
 */
public class ErrorChapterExpandableAdapter extends BaseExpandableListAdapter implements FloatHeaderExpandableListView.HeaderAdapter {
    private Context context;
    /**
     * Created empty and never replaced: refresh and append add to it, and clearData empties it.
     */
    private List<ErrorChapterParentItemBean> mDatas=new ArrayList<>();
    private LayoutInflater inflater;
    private FloatHeaderExpandableListView listView;
    /**
     * Maps a group position to the click status the list view records through setGroupClickStatus.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();
    private OnAnswerClickListener listener;

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    public ErrorChapterExpandableAdapter(Context context, FloatHeaderExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mDatas.clear();
    }

    /**
     * Appends rather than replaces, so a reload needs clearData first. A null or empty list leaves
     * the data unchanged, and no change notification is sent here.
     */
    public void refresh(List<ErrorChapterParentItemBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(datas);
    }

    public void append(ErrorChapterParentItemBean data) {
        // Groups that are null or have zero questions are skipped, so a chapter with nothing to
        // answer never becomes a row.
        if (data == null||data.getAllnum()==0) {
            return;
        }
        mDatas.add(data);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas == null ? null : mDatas.get(groupPosition).getChildrenchapters().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns 0 when the group's child list is null or empty. Otherwise it returns the child's
        // chapter id, which the list relies on because hasStableIds is true.
        return mDatas == null || mDatas.isEmpty() || mDatas.get(groupPosition).getChildrenchapters() == null || mDatas.get(groupPosition).getChildrenchapters().isEmpty() ? 0 : mDatas.get(groupPosition).getChildrenchapters().get(childPosition).getChapterid();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        TreeViewHolder holder = null;
        // A recycled row keeps its holder in its tag; only a new row is inflated and tagged.
        if (convertView != null) {
            holder = (TreeViewHolder) convertView.getTag();

        } else {

            convertView = inflater.inflate(R.layout.common_error_group_item_layout, null);
            holder = createChildrenViewHolder(convertView);
            convertView.setTag(holder);
        }
      final ErrorChapterChildItemBean  vo = (ErrorChapterChildItemBean) getChild(groupPosition, childPosition);
        holder.mTvAtricleTree.setText(vo.getChaptername());
        holder.mTvBankQuestionNumber.setText("共：" + vo.getAllnum() + "题");
        // The divider appears only under the group's last child. With 3 children, positions 0 and
        // 1 give 1<3 and 2<3, so it is hidden; position 2 gives 3<3, which is false, so it is
        // shown.
        holder.bottomLine.setVisibility((childPosition + 1) < getChildrenCount(groupPosition) ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind so that a recycled row reports its current bean, not
        // the one it first showed.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        TreeViewHeaderHolder holder = null;
        if (convertView != null) {
            holder = (TreeViewHeaderHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.common_error_notopen_item_layout, null);
            holder = createGroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ErrorChapterParentItemBean bean = mDatas.get(groupPosition);
        // Chapter id 0 marks a group that is not a chapter: it shows the answer button and a fixed
        // icon. Real chapters hide the button and pick the expanded or collapsed icon from
        // isExpanded.
        if (bean.getChapterid() == 0) {//非章节
            holder.answerBtn.setVisibility(View.VISIBLE);
            holder.mIcon.setImageResource(R.mipmap.tk_ctj_icon_bkzd);
        } else {
            holder.answerBtn.setVisibility(View.GONE);
            holder.mIcon.setImageResource(isExpanded ? R.mipmap.tk_zjlx_icon_zk : R.mipmap.tk_zjlx_icon_sq);
        }
        holder.mTvAtricleTree.setText(bean.getChaptername());
        holder.mTvBankQuestionNumber.setText("共：" + bean.getAllnum() + "题");
        // Set even while the button is hidden; a GONE view takes no taps, so only groups with
        // chapter id 0 trigger it.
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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids come from chapter ids, so the list view matches rows by chapter
        // across data changes.
        return true;
    }

    /**
     * 返回TreeViewHolder
     */
    private TreeViewHolder createChildrenViewHolder(View convertView) {
        TreeViewHolder holder = new TreeViewHolder(convertView);
        return holder;
    }

    /**
     * 返回GroupViewHolder
     */
    private TreeViewHeaderHolder createGroupViewHolder(View convertView) {
        TreeViewHeaderHolder holder = new TreeViewHeaderHolder(convertView);
        return holder;
    }


    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example for a group with 3 children: childPosition 2 returns 2, and the group row itself
        // (-1) of a collapsed group returns 0. Every other position returns 1. For a group with no
        // children, childCount - 1 is -1, so its group row returns 2 before the expansion check
        // runs.
        final int childCount = getChildrenCount(groupPosition);

        if (childPosition == childCount - 1) {
            return 2;
        }
        if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        }

        return 1;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition) {
        // Fills the floating header from the group bean the same way getGroupView fills a group
        // row, except that chapters here always get the expanded icon.
        final ErrorChapterParentItemBean vo = mDatas.get(groupPosition);
        final TextView tv = (TextView) header.findViewById(R.id.common_error_notopen_header_title_text);
        tv.setText(vo.getChaptername());
        final TextView allText = header.findViewById(R.id.common_error_notopen_header_all_text);
        allText.setText("共：" + vo.getAllnum() + "题");

        final ImageView iv = (ImageView) header.findViewById(R.id.common_error_notopen_header_status_iv);
        final ImageView answerButton = header.findViewById(R.id.common_error_notopen_header_answerBtn);
        if (vo.getChapterid() == 0) {//非章节
            answerButton.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.tk_ctj_icon_bkzd);
        } else {
            answerButton.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.tk_zjlx_icon_zk);
        }
        // Rebound on every call so that the header's button reports whichever group the header
        // currently shows.
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerClick(vo);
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
        // Only positions found through SparseArrayUtils.keyAt return their stored value; any other
        // position reports status 0.
        if (SparseArrayUtils.keyAt(groupStatusMap, groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }


    /**
     * Group and header taps pass an ErrorChapterParentItemBean here, which compiles only because
     * it can be used as an ErrorChapterChildItemBean.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(ErrorChapterChildItemBean bean);
    }

    /**
     * Views of a child row, looked up once when the row is inflated and reused through the row's
     * tag.
     */
    public class TreeViewHolder {
        private LinearLayout rootView;
        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        public ImageView answerBtn;
        private View bottomLine;

        public TreeViewHolder(View convertView) {
            mTvAtricleTree = (TextView) convertView.findViewById(R.id.common_error_group_item_title_text);
            mTvBankQuestionNumber = (TextView) convertView.findViewById(R.id.common_error_group_item_all_text);
            answerBtn = convertView.findViewById(R.id.common_error_group_item_answerBtn);
            bottomLine = convertView.findViewById(R.id.common_error_group_item_bottom_line);
            rootView = convertView.findViewById(R.id.common_error_group_item_root);
        }
    }

    /**
     * Views of a group row, built once per inflated group view and reused through its tag.
     */
    public class TreeViewHeaderHolder {
        public TextView mTvAtricleTree;
        public TextView mTvBankQuestionNumber;
        public ImageView mIcon;
        public ImageView answerBtn;

        public TreeViewHeaderHolder(View convertView) {
            mIcon = (ImageView) convertView.findViewById(R.id.common_error_notopen_item_status_iv);
            answerBtn = convertView.findViewById(R.id.common_error_notopen_item_answerBtn);
            mTvAtricleTree = (TextView) convertView.findViewById(R.id.common_error_notopen_item_title_text);
            mTvBankQuestionNumber = (TextView) convertView.findViewById(R.id.common_error_notopen_item_all_text);

        }
    }

}
