/*
 * Carries the comment text shown in the comment-review dialog, as a single field with a getter and
 * a setter.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 审核评论弹窗实体
 */

public class ReviewCommentRouterBean {

    /**
     * comment : String 评论内容
     */
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
