/*
 * Reports each scroll of the WebView to one listener as exactly one of three events: at the top,
 * at the bottom, or in between. The top check comes first, so an offset of 0 always counts as the
 * top.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能告诉页面滚动位置的 WebView：到顶、到底和中间的滚动各有一个回调
 */
public class ScrollWebView extends WebView {

    /**
     * Only one listener is kept; setting another replaces it, and null turns reporting off.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        // 在顶部；否则内容高度按缩放换成像素，和滚动位置加可见高度比较，到了就是到底
        float contentHeight = getContentHeight() * getScale();
        if (t == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else if (t + getHeight() >= contentHeight - 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
