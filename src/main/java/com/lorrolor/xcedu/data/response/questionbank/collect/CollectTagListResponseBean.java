/*
 * Holds the collected tags inside one DataBean: the tags list, a separate notag entry of the same
 * item type, and the total in allnum. There is no logic beyond getters and setters.
 */
package com.lorrolor.xcedu.data.response.questionbank.collect;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 收藏的标签列表的响应
 */
public class CollectTagListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Being an int, allnum reads 0 when never set; the total is stored as given and is not
         * computed from tags.
         */
        private int allnum;
        private List<CollectTagItemBean> tags;
        private CollectTagItemBean notag;

        public List<CollectTagItemBean> getTags() {
            return tags;
        }

        public void setTags(List<CollectTagItemBean> tags) {
            this.tags = tags;
        }

        public CollectTagItemBean getNotag() {
            return notag;
        }

        public void setNotag(CollectTagItemBean notag) {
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
