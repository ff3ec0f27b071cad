/*
 * Event with one tab position, fixed when the event is built and with no setter.
 */
package com.lorrolor.xcedu.event;

/**
 * 切换首页底部标签的事件，position 是要选中的标签
 */
public class RefreshTabBarEvent {
    private int position;

    public RefreshTabBarEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
