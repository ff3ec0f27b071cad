/*
 * Event carrying only the kind of purchase. type is fixed when the event is built and has no
 * setter.
 */
package com.lorrolor.xcedu.event;

/**
 * 购买成功；type 1 是题库产品
 */
public class BuySuccessEvent {

    private int type;

    public BuySuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
