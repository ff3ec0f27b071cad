package com.lorrolor.xcedu.data.response.questionbank.error;

/**
 * 一个章节的子列表项：章节 id、章节名和题数
 */
public class ErrorChapterChildItemBean {

    private int chapterid;
    private String chaptername;
    private int allnum;

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }
}
