/*
 * Extends ErrorChapterChildItemBean with a childrenchapters list, so a top-level chapter keeps the
 * child-item fields and adds its sub-chapters. The list stays null until setChildrenchapters is
 * called.
 */
package com.lorrolor.xcedu.data.response.questionbank.error;

import java.util.List;

/**
 * 一个章节的父列表项
 * 父列表项一般是篇章，比如第一章节总论
 */
public class ErrorChapterParentItemBean extends ErrorChapterChildItemBean {

    private List<ErrorChapterChildItemBean> childrenchapters;

    public List<ErrorChapterChildItemBean> getChildrenchapters() {
        return childrenchapters;
    }

    public void setChildrenchapters(List<ErrorChapterChildItemBean> childrenchapters) {
        this.childrenchapters = childrenchapters;
    }
}
