/*
 * Shows a question text whose first characters are a tag, drawn as white text on a red background
 * at its own size in sp. The String overload joins tag and content and passes the result to the
 * SpannableString overload. That overload styles only the first tag.length() characters and leaves
 * the rest as it is.
 */
package com.lorrolor.xcedu.weight;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 前面带一个题型标签（如“单选题”）的题干。
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Tag size in sp. It is read only when the text is set, so change it before calling
     * setSingleTagAndContent.
     */
    private int tagTextSize = 13;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 标签的字号（sp） */
    public void setTagTextSize(int size) {
        tagTextSize = size;
    }

    /**
     * 显示标签和题干，标签在前
     */
    public void setSingleTagAndContent(String tag, String content) {
        // A null tag or null content counts as an empty string here.
        setSingleTagAndContent(tag, new SpannableString((tag == null ? "" : tag) + (content == null ? "" : content)));
    }

    /**
     * text 已经以标签开头（题干里的考点可带着标红的样式），这里只给开头的标签加上标签样式
     */
    public void setSingleTagAndContent(String tag, SpannableString text) {
        // The styled range is capped at the text length, so a tag longer than the text styles the
        // whole text. A null or empty tag styles nothing. For the tag 单选题 the range is 0 to 3.
        int end = tag == null ? 0 : Math.min(tag.length(), text.length());
        if (end > 0) {
            text.setSpan(new BackgroundColorSpan(Color.parseColor("#FB595B")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new AbsoluteSizeSpan(tagTextSize, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
