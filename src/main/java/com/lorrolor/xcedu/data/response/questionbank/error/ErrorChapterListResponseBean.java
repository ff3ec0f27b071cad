/*
 * Holds wrong-question chapters in one DataBean: parent chapters with their children, a separate
 * nochapter entry, and the total in allnum. Only getters and setters are present, so no limit on
 * nesting depth or on count is enforced in this class.
 */
package com.lorrolor.xcedu.data.response.questionbank.error;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class ErrorChapterListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 章节的列表，章节允许的最大等级是2
         */
        private List<ErrorChapterParentItemBean> chapters;
        /**
         * 除了章节之外的其他的类型
         */
        private ErrorChapterChildItemBean nochapter;
        /**
         * 错题的总数量
         */
        private int allnum;

        public List<ErrorChapterParentItemBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ErrorChapterParentItemBean> chapters) {
            this.chapters = chapters;
        }

        public ErrorChapterChildItemBean getNochapter() {
            return nochapter;
        }

        public void setNochapter(ErrorChapterChildItemBean nochapter) {
            this.nochapter = nochapter;
        }

        /**
         * allnum is stored as received and is not summed from chapters or nochapter.
         */
        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

    }
}
