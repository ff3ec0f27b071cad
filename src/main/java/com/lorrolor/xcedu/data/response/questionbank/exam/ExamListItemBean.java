/*
 * Holds one mock exam's id, name and question count. Because it implements Serializable, a whole
 * item can be put into an Intent or a Bundle.
 */
package com.lorrolor.xcedu.data.response.questionbank.exam;

import java.io.Serializable;

/**
 * 一场模拟考试
 */
public class ExamListItemBean implements Serializable {

    private int examid;
    private String examname;
    private int allnum;

    public int getExamid() {
        return examid;
    }

    public void setExamid(int examid) {
        this.examid = examid;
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
