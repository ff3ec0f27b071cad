/*
 * Adds two ints to the inherited chapter id, name and question count. Both stay 0 until set, so a
 * section with no value set reads as nothing done and no stars.
 */
package com.lorrolor.xcedu.data.response.questionbank.chapter;

import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterChildItemBean;

/**
 * 章节目录的小节：题数、已做题数和难度星级
 */
public class ChapterChildItemBean extends CollectChapterChildItemBean {

    private int finishnum;
    private int star;

    public int getFinishnum() {
        return finishnum;
    }

    public void setFinishnum(int finishnum) {
        this.finishnum = finishnum;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
