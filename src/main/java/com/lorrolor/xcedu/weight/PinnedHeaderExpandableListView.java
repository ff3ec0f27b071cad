/*
 * ExpandableListView that draws a header view of its own over the top rows without adding it as a
 * child. The header is measured in onMeasure, placed by updateHeader after each layout and each
 * scroll callback, and drawn after the rows in dispatchDraw. onTouchEvent takes touches over it,
 * and the adapter's group click status decides whether a tap collapses or expands; mHeaderVisible
 * links the drawing and the touch handling.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组标题悬停的 ExpandableListView：列表顶部固定显示当前分组的标题（setHeaderView 给的视图），
 * 滑到下一组时被顶上去；点悬停标题收起或展开该组。适配器须实现 HeaderAdapter。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface HeaderAdapter {
        /** 不显示悬停标题 */
        int PINNED_HEADER_GONE = 0;
        /** 显示悬停标题 */
        int PINNED_HEADER_VISIBLE = 1;
        /** 悬停标题被下一组顶上去 */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * @param childPosition 子项位置，分组本身为 -1
         */
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    /**
     * Not a child of the list, so its position and drawing are handled by hand here.
     */
    private View mHeaderView;
    private boolean mHeaderVisible;
    private HeaderAdapter mAdapter;
    /**
     * Group shown in the header, -1 until the first update; a tap does nothing while it is
     * negative.
     */
    private int mHeaderGroup = -1;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        // measureChild reads these params, so they must be set; MATCH_PARENT makes the header as
        // wide as the list content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFadingEdgeLength(0);
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement HeaderAdapter makes this cast throw
        // ClassCastException; null passes through, and updateHeader then hides the header.
        mAdapter = (HeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured with the list's own specs after the list itself; updateHeader uses these
            // sizes, which stay 0 until this runs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Placing the header again after each layout keeps it right after changes that do not
        // scroll, such as expanding a group.
        updateHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader();
    }

    /**
     * 按第一个可见项所在的分组摆放悬停标题
     */
    private void updateHeader() {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = ExpandableListView.getPackedPositionGroup(packed);
        int child = ExpandableListView.getPackedPositionChild(packed);
        if (group < 0) {
            mHeaderVisible = false;
            return;
        }
        int width = mHeaderView.getMeasuredWidth();
        int height = mHeaderView.getMeasuredHeight();
        switch (mAdapter.getHeaderState(group, child)) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, group, child, 255);
                mHeaderView.layout(0, 0, width, height);
                mHeaderVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                // For example, with a header 60 high and the top row's bottom at 45, y is -15 and
                // alpha is 255 * 45 / 60 = 191, so the header is raised 15 pixels and faded. A
                // bottom at 60 or more, or no rows at all, keeps y at 0 and alpha at 255.
                int bottom = first == null ? height : first.getBottom();
                int y = bottom < height ? bottom - height : 0;
                int alpha = bottom < height ? 255 * (height + y) / height : 255;
                mAdapter.configureHeader(mHeaderView, group, child, alpha);
                mHeaderView.layout(0, y, width, height + y);
                mHeaderVisible = true;
                break;
            default:
                mHeaderVisible = false;
                break;
        }
        // Recorded even when the header is hidden; taps reach it only while mHeaderVisible is
        // true.
        mHeaderGroup = group;
    }

    /**
     * 点悬停标题：收起或展开它的分组
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the vertical position is tested, and the header's top and bottom include any
        // push-up shift.
        if (mHeaderVisible && ev.getY() <= mHeaderView.getBottom() && ev.getY() >= mHeaderView.getTop()) {
            if (ev.getAction() == MotionEvent.ACTION_UP && mHeaderGroup >= 0) {
                // The adapter's click status decides the toggle, not the list's own expansion
                // state; 1 is read as expanded, and the new status is written back.
                if (mAdapter.getGroupClickStatus(mHeaderGroup) == 1) {
                    collapseGroup(mHeaderGroup);
                    mAdapter.setGroupClickStatus(mHeaderGroup, 0);
                } else {
                    expandGroup(mHeaderGroup);
                    mAdapter.setGroupClickStatus(mHeaderGroup, 1);
                }
                // Scrolls so that the toggled group's row is at the top.
                setSelectedGroup(mHeaderGroup);
            }
            // Every event in the header area is consumed, so the rows under the header never get
            // taps or drags there.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
