/*
 * Event carrying the id of the question to comment on. The id is fixed when the event is built.
 */
package com.lorrolor.xcedu.event;

/**
 * 点了某道题的“写评论”：答题页据此打开评论输入框
 */
public class CommentQuestionEvent {

    private int questionid;

    public CommentQuestionEvent(int questionid) {
        this.questionid = questionid;
    }

    public int getQuestionid() {
        return questionid;
    }
}
