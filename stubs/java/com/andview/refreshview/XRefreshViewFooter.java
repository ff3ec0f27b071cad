/*
 * Stand-in for XRefreshView's footer (com.andview.refreshview): the plain "load more" row a list
 * shows below its last item.
 */
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text never changes here, unlike the library's footer, which follows its loading state.
 */
public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("加载更多");
    }
}
