/*
 * Holds one tag group item, made of a numeric tag id, a name string and an integer count, as a
 * serializable bean with plain getters and setters.
 */
package com.lorrolor.xcedu.data.response.questionbank.tag;

import java.io.Serializable;

public class TagGroupItemBean implements Serializable {

    /**
     * Like allnum, this stays 0 until its setter runs, and examname stays null.
     */
    private int tagid;
    private String examname;
    private int allnum;

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }
}
