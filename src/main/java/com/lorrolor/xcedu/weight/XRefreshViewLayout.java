/*
 * A subclass of XRefreshView with no behaviour of its own. Both constructors only pass their
 * arguments on, so all settings come from callers or the layout.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

/**
 * 首页和个人中心外层的下拉刷新：整页只下拉刷新，不上拉加载
 */
public class XRefreshViewLayout extends XRefreshView {

    public XRefreshViewLayout(Context context) {
        super(context);
    }

    public XRefreshViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
