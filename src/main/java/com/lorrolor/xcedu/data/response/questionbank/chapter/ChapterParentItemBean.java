/*
 * A chapter is itself a section item with id, name, counts and star, plus one list of child
 * sections. Chapters and sections therefore share every getter, and code can treat a chapter like
 * a section.
 */
package com.lorrolor.xcedu.data.response.questionbank.chapter;

import java.util.List;

/**
 * 章节目录的一章，带它的小节
 */
public class ChapterParentItemBean extends ChapterChildItemBean {

    private List<ChapterChildItemBean> childrenchapters;

    public List<ChapterChildItemBean> getChildrenchapters() {
        return childrenchapters;
    }

    public void setChildrenchapters(List<ChapterChildItemBean> childrenchapters) {
        this.childrenchapters = childrenchapters;
    }
}
