/*
 * Lets the ViewPager turn pages at one of two fixed speeds. Through reflection it swaps the
 * pager's internal scroller for a DurationScroller that keeps the pager's own interpolator.
 * Callers switch to the fast duration with setChangeScrollerDuration and back with
 * setScrollerDuration. The chosen value stays until it is changed again.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 答题页的翻页 ViewPager：答对后自动翻页时用较快的翻页速度（setChangeScrollerDuration），
 * 翻完再恢复平常的速度（setScrollerDuration）。
 */
public class ReaderViewPager extends ViewPager {

    /**
     * Durations in milliseconds, used for every startScroll of the replacement scroller.
     */
    private static final int FAST_DURATION = 300;
    private static final int NORMAL_DURATION = 600;
    private DurationScroller scroller;

    public ReaderViewPager(Context context) {
        super(context);
        initScroller();
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /** ViewPager 不让换翻页时长，只能换掉它的 Scroller */
    private void initScroller() {
        // Both private fields are looked up by name. If either lookup or the write fails, scroller
        // becomes null, the pager keeps its own scroller, and both setters do nothing.
        try {
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setChangeScrollerDuration() {
        if (scroller != null) scroller.duration = FAST_DURATION;
    }

    public void setScrollerDuration() {
        if (scroller != null) scroller.duration = NORMAL_DURATION;
    }

    private static class DurationScroller extends Scroller {
        int duration = NORMAL_DURATION;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
