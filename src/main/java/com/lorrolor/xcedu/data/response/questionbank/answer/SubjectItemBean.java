/*
 * Mutable holder for one question as the server sends it, with a getter and a setter for every
 * short-keyed field and one nested NoteBean for the user's note. Text, image and option fields are
 * lists of strings, the counts are ints and the score is a double.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer;

import java.util.List;

/**
 * 一道题。服务器用短键名：qid 题目 id，qt 题型，q 题干，qis 题干图片，k 题干中标红的考点词，
 * o 选项，ca 正确答案，ans 解析，ais 解析图片，rr 正确率（百分数），dd 难度（0 到 5 星），cp 考点，
 * vid 解析视频 id，rs 分值，f 是否已收藏，b 我的笔记。
 */
public class SubjectItemBean {

    private int qid;
    /**
     * Question type as an int code; this class does not define the codes.
     */
    private int qt;
    private String q;
    private List<String> qis;
    private List<String> k;
    private List<String> o;
    /**
     * Kept as one string, not as a list like o, so checking an answer means comparing text.
     */
    private String ca;
    private String ans;
    private List<String> ais;
    /**
     * A whole percentage, for example 85 for 85 percent, not a fraction between 0 and 1.
     */
    private int rr;
    /**
     * An int from 0 to 5; 0 is also the value when the field was never set, so it cannot be told
     * apart from zero stars.
     */
    private int dd;
    private List<String> cp;
    private String vid;
    /**
     * A double, so a score such as 0.5 fits, unlike the text score sc on the answer card.
     */
    private double rs;
    /**
     * Favourite flag, with the accessors isF and setF; false until it is set.
     */
    private boolean f;
    /**
     * A single note object, not a list; getB returns null until one is set.
     */
    private NoteBean b;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public int getQt() {
        return qt;
    }

    public void setQt(int qt) {
        this.qt = qt;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public List<String> getQis() {
        return qis;
    }

    public void setQis(List<String> qis) {
        this.qis = qis;
    }

    public List<String> getK() {
        return k;
    }

    public void setK(List<String> k) {
        this.k = k;
    }

    public List<String> getO() {
        return o;
    }

    public void setO(List<String> o) {
        this.o = o;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public List<String> getAis() {
        return ais;
    }

    public void setAis(List<String> ais) {
        this.ais = ais;
    }

    public int getRr() {
        return rr;
    }

    public void setRr(int rr) {
        this.rr = rr;
    }

    public int getDd() {
        return dd;
    }

    public void setDd(int dd) {
        this.dd = dd;
    }

    public List<String> getCp() {
        return cp;
    }

    public void setCp(List<String> cp) {
        this.cp = cp;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public double getRs() {
        return rs;
    }

    public void setRs(double rs) {
        this.rs = rs;
    }

    public boolean isF() {
        return f;
    }

    public void setF(boolean f) {
        this.f = f;
    }

    public NoteBean getB() {
        return b;
    }

    public void setB(NoteBean b) {
        this.b = b;
    }

    /**
     * 我的笔记：bid 笔记 id，c 内容
     */
    public static class NoteBean {

        private int bid;
        private String c;

        public int getBid() {
            return bid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }
    }
}
