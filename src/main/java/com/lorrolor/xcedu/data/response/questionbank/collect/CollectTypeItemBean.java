/*
 * Holds one question-type bucket: the type id, its name and how many questions fall in it.
 * ErrorTypeItemBean reuses it unchanged for the error book.
 */
package com.lorrolor.xcedu.data.response.questionbank.collect;

/**
 * 收藏按题型归类的一项：tid 是题型
 */
public class CollectTypeItemBean {

    private int tid;
    private String typename;
    private int allnum;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }
}
