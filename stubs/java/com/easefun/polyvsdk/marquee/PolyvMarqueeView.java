/*
 * Stand-in for the Polyv player SDK's PolyvMarqueeView (the SDK is not served): shows the item's
 * text, size, colour and alpha over the video while it plays; it does not move.
 */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class PolyvMarqueeView extends TextView {

    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(PolyvMarqueeItem item) {
        setText(item.text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, item.size);
        setTextColor(item.color);
        setAlpha(item.textAlpha / 100f);
    }
}
