/*
 * ListView whose height spec is always replaced at measure time, so its own height covers all rows
 * and a fixed layout height has no effect.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动页面里的 ListView：高度撑开到全部条目，由外层一起滚动。
 */
public class CaseListView extends ListView {

    public CaseListView(Context context) {
        super(context);
    }

    public CaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec; a larger value would spill
        // into its mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
