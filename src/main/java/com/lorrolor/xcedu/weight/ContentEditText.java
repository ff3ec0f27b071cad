/*
 * EditText that holds off ancestor scroll containers during a gesture, but only while its text is
 * long enough to scroll.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多行留言输入框：内容超出时在框内滚动，滚动手势不交给外层的滚动容器
 */
public class ContentEditText extends AppCompatEditText {

    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The flag stays set through DOWN and MOVE and is cleared on UP or CANCEL, so the
            // outer container handles the next gesture normally; text that fits never sets it.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
