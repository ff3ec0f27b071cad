/*
 * GridView in which only the measure pass changes: the incoming height spec is always replaced, so
 * a fixed layout height has no effect.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不自己滚动的 GridView：按全部内容的高度测量，放在滚动容器里时每一项都显示出来
 */
public class CaseGridView extends GridView {

    public CaseGridView(Context context) {
        super(context);
    }

    public CaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
        // carry the mode; AT_MOST with that size lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
