/*
 * Holds today's practice as a mutable, Serializable bean with plain getters and setters and no
 * checks. title starts null and totalnum 0 until set, and the whole object can be stored or passed
 * as one value.
 */
package com.lorrolor.xcedu.vo;

import java.io.Serializable;

/**
 * 当天的每日一练；id 为 0 表示没有
 */
public class DayHomeBeanVo implements Serializable {

    private int id;
    private String title;
    private int totalnum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }
}
