/*
 * A type and position pair, both set in the only constructor. Receivers branch on type before they
 * use position.
 */
package com.lorrolor.xcedu.event;

/**
 * 直播详情的课节列表通知详情页：type 1 为列表画出了选中的课节，type 2 为用户点了一个课节；
 * position 是该课节在列表中的位置
 */
public class LiveRefreshUIEvent {
    private int type;
    private int position;

    public LiveRefreshUIEvent(int type, int position) {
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
