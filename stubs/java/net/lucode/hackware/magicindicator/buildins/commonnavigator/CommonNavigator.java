/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): a row of the
 * adapter's title views, scrolling (or sharing the width in adjust mode), that marks the selected one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final LinearLayout titles;
    private float scrollPivotX = 0.5f;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        titles = new LinearLayout(context);
        scrollView.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * The adapter's getIndicator is never called, so nothing is drawn under the titles, unlike
     * MagicIndicator. The titles only get onSelected and onDeselected, never the onEnter and
     * onLeave calls made while the pager scrolls.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titles.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
        }
        onPageSelected(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (position >= 0 && position < count) {
            View v = titles.getChildAt(position);
            scrollView.smoothScrollTo((int) (v.getLeft() + v.getWidth() / 2f - scrollView.getWidth() * scrollPivotX), 0);
        }
    }
}
