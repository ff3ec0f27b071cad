/*
 * Carries an answer-screen event made of a type code, a parent position, a child position and a
 * skip flag. The overloaded constructors fill different subsets of these, and every field is
 * mutable afterwards.
 */
package com.lorrolor.xcedu.event;

public class AnswerEvent {
    //1：答题
    //2：回顾
    //3：回顾子解析
    //4：回顾父解析
    //5：点击画廊跳转（子）
    //6：点击画廊跳转（父）
    //7: 答题刷新
    private int type;
    private int parPosition;
    private int chlPosition;
    private boolean isSkip;


    /**
     * These constants repeat the numeric codes listed in the comment above, from 1 to 7; nothing
     * checks that type holds one of them.
     */
    public static final int TYPE_ANSWER_QUESTION = 1;
    public static final int TYPE_ANSWER_READ_QUESTION = 2;
    public static final int TYPE_LOOK_READ_QUESTION_ZI = 3;
    public static final int TYPE_LOOK_READ_QUESTION_FU = 4;
    public static final int TYPE_LOOK_GALLERY_QUESTION_ZI = 5;
    public static final int TYPE_LOOK_GALLERY_QUESTION_FU = 6;
    public static final int TYPE_REFRESH_QUESTION = 7;

    public AnswerEvent(int type) {
        this.type = type;
    }

    /**
     * In every constructor the type is the last int argument. For example, new AnswerEvent(3,
     * TYPE_ANSWER_QUESTION) gives parPosition 3, type 1, chlPosition 0 and isSkip false.
     */
    public AnswerEvent(int parPosition, int type) {
        this.parPosition = parPosition;
        this.type = type;
    }
    public AnswerEvent(int parPosition, int type,boolean isSkip) {
        this.parPosition = parPosition;
        this.type = type;
        this.isSkip=isSkip;
    }

    /**
     * Both of the three-argument overloads take type as their third argument, so the third
     * argument's type picks the constructor: (2, 5, 3) sets chlPosition 5 and type 3, while (2, 3,
     * true) sets type 3 and skip true.
     */
    public AnswerEvent(int parPosition, int chlPosition, int type) {
        this.parPosition = parPosition;
        this.chlPosition = chlPosition;
        this.type = type;
    }

    public AnswerEvent(int parPosition, int chlPosition, int type,boolean isSkip) {
        this.parPosition = parPosition;
        this.chlPosition = chlPosition;
        this.type = type;
        this.isSkip=isSkip;
    }

    public int getParPosition() {
        return parPosition;
    }

    public void setParPosition(int parPosition) {
        this.parPosition = parPosition;
    }

    public int getChlPosition() {
        return chlPosition;
    }

    public void setChlPosition(int chlPosition) {
        this.chlPosition = chlPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSkip() {
        return isSkip;
    }

    public void setSkip(boolean skip) {
        isSkip = skip;
    }
}
