/*
 * Holds one page of comments as a tree. Each DatasBean is a comment with the shared comment fields
 * plus a children list of the same type.
 */
package com.lorrolor.xcedu.data.response.questionbank.comment;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.vo.CommentcommentsVo;

import java.util.List;

/**
 * 一页评论：total 是全部条数，datas 是这一页（最新的在前）；每条评论在 children 里带着它最新的回复。
 */
public class CommonCommentResponseBean extends BaseResponseBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean extends CommentcommentsVo {
        /**
         * Has the same type as its parent, so a reply can carry children of its own; the list is
         * null when never set.
         */
        private List<DatasBean> children;

        public List<DatasBean> getChildren() {
            return children;
        }

        public void setChildren(List<DatasBean> children) {
            this.children = children;
        }
    }
}
