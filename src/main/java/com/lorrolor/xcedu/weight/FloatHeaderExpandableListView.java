/*
 * Keeps an outside header view in step with the top of the list. Each scroll callback maps the
 * first visible row to its group, asks the adapter for a state, fills the header and then shows,
 * hides or shifts it. The header is not a child of this list: setmFloatView hands in a view placed
 * elsewhere, and only its visibility and translation are set here.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组列表，顶部悬浮显示当前组的组头（setmFloatView 给出的视图，放在列表上方）。
 * 组的最后一行滚到顶部时，下一组把悬浮头往上顶；点击悬浮头收起这一组。
 */
public class FloatHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface HeaderAdapter {
        /**
         * 0：悬浮头隐藏，1：悬浮头显示，2：悬浮头被推上去
         */
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition);

        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    private HeaderAdapter headerAdapter;
    private View mFloatView;
    /**
     * Group shown in the header, -1 until the first update; clicks are ignored while it is
     * negative.
     */
    private int headerGroup = -1;

    public FloatHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public FloatHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setmFloatView(View floatView) {
        mFloatView = floatView;
        mFloatView.setVisibility(GONE);
        mFloatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerGroup < 0 || headerAdapter == null) {
                    return;
                }
                collapseGroup(headerGroup);
                headerAdapter.setGroupClickStatus(headerGroup, 0);
                setSelectedGroup(headerGroup);
            }
        });
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter is accepted but leaves headerAdapter null, so updateFloatView does
        // nothing and clicks on the header are ignored.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    private void updateFloatView(int firstVisible) {
        if (mFloatView == null || headerAdapter == null) {
            return;
        }
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // A flat position that is not a group row or a child row gives group -1; for a group row,
        // the child part is -1.
        long packed = getExpandableListPosition(firstVisible);
        int group = getPackedPositionGroup(packed);
        if (adapter == null || adapter.getGroupCount() == 0 || group < 0) {
            mFloatView.setVisibility(GONE);
            return;
        }
        int child = getPackedPositionChild(packed);
        int state = headerAdapter.getHeaderState(group, child);
        headerGroup = group;
        if (state == 0) {
            mFloatView.setVisibility(GONE);
            return;
        }
        headerAdapter.configureHeader(mFloatView, group, child);
        mFloatView.setVisibility(VISIBLE);
        // The offset is reset on each update, so a header that was shifted snaps back. For
        // example, with a header 60 high and the second visible row's top at 40, the offset is -20
        // and lifts the header 20 pixels; with a top of 60 or more it stays 0.
        float offset = 0;
        View next = getChildAt(1);
        // getHeight() is 0 before the header's first layout, so no shift happens until then.
        if (state == 2 && next != null && mFloatView.getHeight() > 0 && next.getTop() < mFloatView.getHeight()) {
            offset = next.getTop() - mFloatView.getHeight();
        }
        mFloatView.setTranslationY(offset);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateFloatView(firstVisibleItem);
    }
}
