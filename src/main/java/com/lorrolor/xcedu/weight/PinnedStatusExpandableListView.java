/*
 * Tracks which group sits at the top of the expandable list while it scrolls, and lets an adapter
 * that also implements HeaderAdapter show or hide a pinned group header. The view registers itself
 * as its own scroll listener. Each onScroll maps the first visible flat position to a group and a
 * child, then passes the header state to configureHeader. The group last found is kept in
 * headerGroup, which headerViewClick collapses. Both steps do nothing until setAdapter has
 * received an adapter that also implements HeaderAdapter.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组列表，滚动时告诉适配器顶部是哪一组、要不要显示固定在顶部的组头。
 * 组头由页面自己放在列表上方，点击它时调用 headerViewClick 收起这一组。
 */
public class PinnedStatusExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Callbacks an adapter must implement to receive pinned-header updates; an adapter without it
     * gets none.
     */
    public interface HeaderAdapter {
        /**
         * 0：不显示组头，1：显示，2：组的最后一行，组头即将被下一组顶走
         */
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(boolean show, int groupPosition, int childPosition);

        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    private HeaderAdapter headerAdapter;
    /**
     * Group of the top row at the last scroll update. It stays -1 until one is found, and
     * headerViewClick does nothing while it is -1.
     */
    private int headerGroup = -1;

    public PinnedStatusExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedStatusExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own scroll listener, so a later setOnScrollListener call from outside
        // replaces it and header updates stop.
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type sets headerAdapter to null, which turns off both header updates
        // and header clicks.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    /**
     * 顶部组头被点击：收起它所在的组
     */
    public void headerViewClick() {
        if (headerGroup < 0 || headerAdapter == null) {
            return;
        }
        // After collapsing, the group's click status is reset to 0 and the list moves to the
        // group, so its own row is at the top.
        collapseGroup(headerGroup);
        headerAdapter.setGroupClickStatus(headerGroup, 0);
        setSelectedGroup(headerGroup);
    }

    private void updateHeader(int firstVisible) {
        if (headerAdapter == null || getExpandableListAdapter() == null || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        // The flat position counts group rows and child rows together, and the packed value splits
        // it into a group and a child. With group 0 expanded to 3 children, flat position 2 is
        // group 0, child 1.
        long packed = getExpandableListPosition(firstVisible);
        int group = getPackedPositionGroup(packed);
        // A negative group means no group is at that position, so headerGroup and the header are
        // left as they were.
        if (group < 0) {
            return;
        }
        int child = getPackedPositionChild(packed);
        headerGroup = group;
        // Any non-zero state, including 2 for a group's last row, counts as showing the header.
        // child is -1 when the top row is the group row itself.
        headerAdapter.configureHeader(headerAdapter.getHeaderState(group, child) != 0, group, child);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, so configureHeader is often called again with the same
        // group.
        updateHeader(firstVisibleItem);
    }
}
