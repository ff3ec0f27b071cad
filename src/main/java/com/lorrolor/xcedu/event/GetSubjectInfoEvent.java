/*
 * Event carrying one position: the index of the question that is still to be loaded.
 */
package com.lorrolor.xcedu.event;

/**
 * 某个位置的题目还没有加载：答题页加载它所在的那一页
 */
public class GetSubjectInfoEvent {

    private int position;

    public GetSubjectInfoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
