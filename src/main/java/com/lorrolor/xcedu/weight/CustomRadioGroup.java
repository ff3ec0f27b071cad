/*
 * RadioGroup with its own wrapping layout. onMeasure and onLayout walk the visible children in the
 * same order with the same wrap rule, so the lines that are measured are the lines that are
 * placed. Each child gets a click hook when it is added, and the hook forwards the child's id to
 * the listener set by setListener, while RadioGroup itself still does the checking.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 自动换行的 RadioGroup：按钮从左到右排列，一行放不下就换到下一行。
 * 点击任一按钮都会把它的 id 交给 OnclickListener，包括点击已选中的按钮。
 */
public class CustomRadioGroup extends RadioGroup {

    /**
     * Both spacings start at 0, so children touch until a setter is called.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private OnclickListener listener;

    public interface OnclickListener {
        void onClickView(int id);
    }

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 列之间的间距（像素）
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    /**
     * 行之间的间距（像素）
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every public addView overload ends here, XML inflation included, so each child gets the
        // hook. The hook replaces any click listener the child had before, and a listener set on
        // the child later replaces the hook.
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickView(v.getId());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes padding into account but not child margins, and neither do the
            // width sums below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first child of a line from wrapping, so a child wider than the row
            // gets a line of its own. For example, with maxWidth 300, children 120 wide and
            // spacing 10, x runs 0, 130, 260, and the third child wraps because 260 + 120 > 300.
            if (x > 0 && bounded && x + w > maxWidth) {
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            x += w;
            // widest is taken before the spacing is added, so trailing spacing never widens the
            // group.
            widest = Math.max(widest, x);
            x += horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, counted from the padding edge, so at the measured width
            // the lines match the measured ones.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            // Children sit at the top of their line; a shorter child is not centred against a
            // taller neighbour.
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
