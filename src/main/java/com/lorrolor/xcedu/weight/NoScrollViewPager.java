/*
 * ViewPager whose own touch handling is gated by one flag that starts false.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动翻页的 ViewPager（只能用 setCurrentItem 翻页），setPagingEnabled(true) 后可滑动
 */
public class NoScrollViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, the pager never intercepts, so touches pass to the page content; &&
        // also skips the superclass call, so the pager's drag tracking is never fed.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while paging is off means the pager does not consume touches that reach
        // it.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
