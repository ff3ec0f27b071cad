/*
 * Stand-in for XRefreshView (com.andview.refreshview), which no registry serves: a pull-to-refresh
 * container around one content view (a RecyclerView, a list or a scroll view). Pulling down at the
 * top of the content starts a refresh; pulling up at its end, or scrolling a RecyclerView to its
 * last item, loads more. Both reach the XRefreshViewListener. The empty view given to setEmptyView
 * takes the content's place while enableEmptyView(true) holds. Only the members the app calls.
 */
package com.andview.refreshview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    /** Called when a refresh or a load-more starts. */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** A listener that does nothing; screens override what they need. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private XRefreshViewListener listener;
    private View emptyView;
    private boolean emptyShown;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore = true;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore(true);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContentView();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(endListener);
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh as a pull-down would; the listener hears it once the current message is done. */
    public void startRefresh() {
        if (!pullRefreshEnable || refreshing) {
            return;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(true);
                }
            }
        });
    }

    /** Ends the refresh, and the load-more, that is under way. */
    public void stopRefresh() {
        refreshing = false;
        loadingMore = false;
    }

    private void startLoadMore(boolean silence) {
        if (!pullLoadEnable || loadComplete || refreshing || loadingMore || emptyShown) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(silence);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public boolean getPullLoadEnable() {
        return pullLoadEnable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Whether a pull-up loads only once released (true) or as soon as it passes the threshold. */
    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    /** Whether a RecyclerView content may be pulled up at its end at all. */
    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    /** Whether pulling up at the end is still taken once everything is loaded. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    /** True when everything is loaded: no more load-more until it is set back to false. */
    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        loadingMore = false;
    }

    /** The stand-in shows no "last refreshed" time, so it is not kept. */
    public void restoreLastRefreshTime(long lastRefreshTime) {
    }

    /** The view shown instead of the content while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyView.setVisibility(emptyShown ? VISIBLE : GONE);
    }

    public void enableEmptyView(boolean enable) {
        emptyShown = enable;
        if (emptyView != null) {
            emptyView.setVisibility(enable ? VISIBLE : GONE);
        }
        View content = getContentView();
        if (content != null) {
            content.setVisibility(enable ? GONE : VISIBLE);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != emptyView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    /**
     * Only the pull's direction is judged; nothing moves with the finger and no header or footer
     * is drawn, unlike XRefreshView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!releaseToLoadMore && pullDirection(ev.getY() - downY) < 0) {
                    startLoadMore(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(ev.getY() - downY);
                if (direction > 0) {
                    startRefresh();
                } else if (direction < 0) {
                    startLoadMore(false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, 0 otherwise. */
    private int pullDirection(float dy) {
        View content = emptyShown ? emptyView : getContentView();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        boolean pullUp = (recyclerViewPullUp || !(content instanceof RecyclerView)) && (pullUpWhenLoadCompleted || !loadComplete);
        if (pullUp && dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
