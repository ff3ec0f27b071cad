/*
 * Carries a comment refresh made of a type code and a question id, plus either a CommentcommentsVo
 * or a boolean flag, depending on which constructor built it.
 */
package com.lorrolor.xcedu.event;

import com.lorrolor.xcedu.vo.CommentcommentsVo;

public class RefreshCommentEvent {
    private int questionid;
    private CommentcommentsVo bean;
    private boolean isSupper;
    private int type;
    /**
     * The type field is a plain int and is not checked against these three codes.
     */
    public static final int COMMENT_TYPE_ADD = 1;
    public static final int COMMENT_TYPE_ADD_CHILD = 2;
    public static final int COMMENT_TYPE_REFRESH_LIKE_STATUS = 3;

    /**
     * This constructor leaves isSupper false, so the flag is only meaningful for events built by
     * the boolean overload.
     */
    public RefreshCommentEvent(int type,int questionid, CommentcommentsVo bean) {
        this.type = type;
        this.questionid = questionid;
        this.bean = bean;
    }



    /**
     * This constructor leaves bean null, so a receiver that reads getBean() on such an event gets
     * null.
     */
    public RefreshCommentEvent(int type,int questionid,boolean isSupper) {
        this.type = type;
        this.questionid = questionid;
        this.isSupper = isSupper;
    }

    public int getQuestionid() {
        return questionid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public CommentcommentsVo getBean() {
        return bean;
    }

    public void setBean(CommentcommentsVo bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSupper() {
        return isSupper;
    }

    public void setSupper(boolean supper) {
        isSupper = supper;
    }
}
