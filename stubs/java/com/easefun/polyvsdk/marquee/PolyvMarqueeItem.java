/*
 * Stand-in for the Polyv player SDK's PolyvMarqueeItem (the SDK is not served): the text that runs
 * over the video and how it looks; each setter returns the item. The stand-in's view shows the
 * text still and plain, so style, timing and stroke are taken and not kept.
 */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {

    String text;
    int size;
    int color;
    int textAlpha;

    public PolyvMarqueeItem setStyle(int style) {
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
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
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        return this;
    }

    /** 0 to 100. */
    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        return this;
    }
}
