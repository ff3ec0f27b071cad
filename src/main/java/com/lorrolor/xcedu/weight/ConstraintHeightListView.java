/*
 * ListView that replaces its height spec on every measure pass with a cap of half the screen.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 限制高度的 ListView：内容不多时按内容高，最高为屏幕高度的一半，超出部分在列表里滚动
 */
public class ConstraintHeightListView extends ListView {

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a display 1920 pixels high gives 960; the parent's own height limit is not
        // consulted here.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
