/*
 * Tells one listener when the ScrollView reaches its top or its bottom. Scroll changes that stop
 * in between are not reported.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能告知滚到顶部或底部的 ScrollView（到底部时加载更多评论）。
 */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    private ISmartScrollChangedListener listener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a child there is no content height to compare against, so nothing is reported.
        if (listener == null || getChildCount() == 0) return;
        if (t == 0) {
            listener.onScrolledToTop();
        } else if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            listener.onScrolledToBottom();
        }
    }
}
