/*
 * Holds the wrong-question tags in one DataBean: the tags list, a notag entry of the same
 * ErrorTagItemBean type kept apart from the list, and allnum. The class only stores and returns
 * these values.
 */
package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 错题中的标签的列表的响应
 */
public class ErrorTagListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * tags and notag stay null until set, while allnum defaults to 0; nothing here ties allnum to
     * the size of tags.
     */
    public static class DataBean {

        /**
         * 所有的标签
         */
        private List<ErrorTagItemBean> tags;
        /**
         * 没有标签的
         */
        private ErrorTagItemBean notag;
        /**
         * 所有标签数量
         */
        private int allnum;

        public List<ErrorTagItemBean> getTags() {
            return tags;
        }

        public void setTags(List<ErrorTagItemBean> tags) {
            this.tags = tags;
        }

        public ErrorTagItemBean getNotag() {
            return notag;
        }

        public void setNotag(ErrorTagItemBean notag) {
            this.notag = notag;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

    }

}
