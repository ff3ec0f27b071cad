/*
 * The constructor takes position first and type second, the reverse of the type-then-position
 * order that other events here use.
 */
package com.lorrolor.xcedu.event;

/**
 * 自我评分：1 给 position 处的小题打了分，2 转到 position 处的小题
 */
public class SelfAssessmentEvent {

    private int position;
    private int type;

    public SelfAssessmentEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
