/*
 * Holds collected-question chapters as a tree inside one DataBean: a list of parent chapters, each
 * with its own children, plus a separate nochapter entry and a total count in allnum. The class
 * has only getters and setters.
 */
package com.lorrolor.xcedu.data.response.questionbank.collect;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class CollectChapterListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 总数量
         */
        private int allnum;
        /**
         * Elements are CollectChapterParentItemBean, which extends CollectChapterChildItemBean, so
         * each entry is itself a child-type item that also holds childrenchapters.
         */
        private List<CollectChapterParentItemBean> chapters;
        /**
         * 除了章节之外的其他的类型
         */
        private CollectChapterChildItemBean nochapter;

        public List<CollectChapterParentItemBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<CollectChapterParentItemBean> chapters) {
            this.chapters = chapters;
        }

        public CollectChapterChildItemBean getNochapter() {
            return nochapter;
        }

        public void setNochapter(CollectChapterChildItemBean nochapter) {
            this.nochapter = nochapter;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

    }
}
