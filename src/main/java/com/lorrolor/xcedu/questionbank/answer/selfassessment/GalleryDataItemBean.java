/*
 * One self-grading page: a position string, plus an optional list of sub-question positions. The
 * one-argument constructor leaves the list null, so readers must handle null.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import java.util.List;

/**
 * 自我评分的一页：简答题在答题卡里的位置；材料题另有需要评分的子题位置
 */
public class GalleryDataItemBean {

    private String position;
    private List<String> list;

    public GalleryDataItemBean(String position) {
        this.position = position;
    }

    public GalleryDataItemBean(String position, List<String> list) {
        this.position = position;
        this.list = list;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        // Lets the sub-question list be filled after construction.
        this.list = list;
    }
}
