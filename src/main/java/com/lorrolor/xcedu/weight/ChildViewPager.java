/*
 * ViewPager that stops its ancestors from intercepting any gesture on it, vertical drags included,
 * so an outer scroller never scrolls from a touch here.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滑动的父布局里的 ViewPager：按下后不让父布局拦截触摸，左右滑动只翻这里的页
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is repeated on every event, not only ACTION_DOWN, because the framework
        // clears this flag when a new gesture starts; it is also passed on to every further
        // ancestor.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
