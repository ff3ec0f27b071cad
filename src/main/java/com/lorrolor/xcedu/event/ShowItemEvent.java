package com.lorrolor.xcedu.event;

/**
 * 回到首页时要显示的标签（粘性事件，首页注册后收到）
 */
public class ShowItemEvent {
    private int item;

    /**
     * This is a sticky event, so it reaches the home page even when it is posted before the page
     * registers.
     */
    public ShowItemEvent(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
