package com.lorrolor.xcedu.data.response.questionbank.error;

/**
 * 一个考点标签：标签 id、标签名和题数
 */
public class ErrorTagItemBean {

    private int tid;
    private String tagname;
    private int allnum;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }
}
