/*
 * Wraps the reply to posting a comment. The inner DataBean inherits from
 * CommonStatusResponseBean.DataBean and adds only a CommentcommentsVo comment. data and comment
 * both have setters, so a reply can also be built in code.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;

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

    public static class DataBean extends CommonStatusResponseBean.DataBean {
        private CommentcommentsVo comment;

        public CommentcommentsVo getComment() {
            return comment;
        }

        public void setComment(CommentcommentsVo comment) {
            this.comment = comment;
        }
    }
}
