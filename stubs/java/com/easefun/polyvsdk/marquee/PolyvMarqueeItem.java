/*
 * Stand-in for the Polyv player SDK's PolyvMarqueeItem (the SDK is not served): the text that runs
 * over the video and how it looks; each setter returns the item.
 */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {

    int style;
    int duration;
    String text;
    int size;
    int color;
    int textAlpha;
    int interval;
    int lifeTime;
    int tweenTime;
    boolean hasStroke;
    boolean blurStroke;
    int strokeWidth;
    int strokeColor;
    int strokeAlpha;

    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PolyvMarqueeItem setText(String text) {
        this.text = text;
        return this;
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    /** 0 to 100. */
    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public PolyvMarqueeItem setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        this.blurStroke = blurStroke;
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /** 0 to 100. */
    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return this;
    }
}
