/*
 * A LinearLayout that inflates common_toolbar_layout into itself and, just before the first draw,
 * sets the toolbar view's height to ToolBarUtils.getBarHeight. It also creates a ToolBarUtils
 * bound to its context, which getToolBarUtil hands to callers.
 */
package com.lorrolor.xcedu.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.ui.toolbar.ToolBarUtils;

public class ToolBarView extends LinearLayout {


    private Context context;
    private View toolBar;
    private ToolBarUtils toolBarUtil;

    public ToolBarView(Context context) {
        this(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // The cast means the view must be created with an Activity context; any other Context
        // throws ClassCastException.
        this.toolBarUtil = new ToolBarUtils((Activity) context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_toolbar_layout, this, true);
        initView();

        setHeight();

    }

    public void initView() {
        toolBar = findViewById(R.id.common_toolbar_view);
    }

    public void setHeight() {

        // The listener removes itself on the first pre-draw, so the height is set only once.
        // Returning true lets that pass go ahead with the new layout params.
        toolBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int h = ToolBarUtils.getBarHeight(context);
                toolBar.getViewTreeObserver().removeOnPreDrawListener(this);
                // The cast requires the toolbar's parent in the inflated layout to be a
                // LinearLayout.
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) toolBar.getLayoutParams();
                ll.height = h;
                toolBar.setLayoutParams(ll);
                return true;
            }
        });
    }

    public ToolBarUtils getToolBarUtil() {
        return toolBarUtil;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
