/*
 * Wraps the chapter directory reply. data holds the list of chapters, each carrying its own
 * sections, and a last-history pair that points at one section and its chapter.
 */
package com.lorrolor.xcedu.data.response.questionbank.chapter;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 章节目录：各章和用户上次练习的小节（objectid 小节 id，parentid 章 id）
 */
public class ChapterListResponseBean extends BaseResponseBean {

    /**
     * Null until set, so callers must check it before reading chapters or history.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ChapterParentItemBean> chapters;
        /**
         * Null when not set; there is then no section to resume, and its ids cannot be read.
         */
        private LastHistoryBean chapterlasthistory;

        public List<ChapterParentItemBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChapterParentItemBean> chapters) {
            this.chapters = chapters;
        }

        public LastHistoryBean getChapterlasthistory() {
            return chapterlasthistory;
        }

        public void setChapterlasthistory(LastHistoryBean chapterlasthistory) {
            this.chapterlasthistory = chapterlasthistory;
        }
    }

    /**
     * Both ids are plain ints and default to 0 when never set.
     */
    public static class LastHistoryBean {

        private int objectid;
        private int parentid;

        public int getObjectid() {
            return objectid;
        }

        public void setObjectid(int objectid) {
            this.objectid = objectid;
        }

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }
    }
}
