/*
 * Mutable holder for one answer card entry, with a getter and a setter for every short-keyed
 * field.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer.card;

/**
 * 答题卡上的一题。服务器用短键名：i 题目 id，t 题型，s 状态（0 未做、1 对、2 错、3 漏选、-1 简答已作答），
 * c 我的答案，sc 得分。
 */
public class AnswerCardItemBean {

    private int i;
    private int t;
    /**
     * -1 occurs as well as 0 to 3, so s must not be used as an index into a zero-based array of
     * states.
     */
    private int s;
    private String c;
    /**
     * Score as text, unlike the numeric rs on the question.
     */
    private String sc;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }
}
