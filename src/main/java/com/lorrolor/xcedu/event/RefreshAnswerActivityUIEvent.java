/*
 * A type and position pair. Position matters only for type 3; for types 1 and 2 it holds whatever
 * value the sender passed.
 */
package com.lorrolor.xcedu.event;

/**
 * 答题页界面刷新：1 换了颜色风格，2 换了字号，3 分享 position 处的题
 */
public class RefreshAnswerActivityUIEvent {

    private int type;
    private int position;

    public RefreshAnswerActivityUIEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
