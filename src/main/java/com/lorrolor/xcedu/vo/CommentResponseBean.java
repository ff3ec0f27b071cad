package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 发表评论的回复：data.status 为 1 时 comment 是刚发表的这条评论，否则 message 说明原因。
 */
public class CommentResponseBean extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int status;
        private String message;
        private CommentcommentsVo comment;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public CommentcommentsVo getComment() {
            return comment;
        }

        public void setComment(CommentcommentsVo comment) {
            this.comment = comment;
        }
    }
}
