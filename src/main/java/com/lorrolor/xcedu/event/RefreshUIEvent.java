/*
 * Event carrying only a type code; receivers branch on it.
 */
package com.lorrolor.xcedu.event;

/**
 * 答题页的通知：1 去写笔记（单题页关闭），2 打开了大图
 */
public class RefreshUIEvent {

    private int type;

    public RefreshUIEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
