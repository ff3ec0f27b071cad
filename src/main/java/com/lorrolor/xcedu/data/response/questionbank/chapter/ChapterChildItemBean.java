package com.lorrolor.xcedu.data.response.questionbank.chapter;

/**
 * 章节目录的小节：题数、已做题数和难度星级
 */
public class ChapterChildItemBean {

    private int chapterid;
    private String chaptername;
    private int allnum;
    private int finishnum;
    private int star;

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
