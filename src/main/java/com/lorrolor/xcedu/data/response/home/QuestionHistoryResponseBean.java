/*
 * Home practice-history response holding one LasthistoryBean under data, not a list; check
 * getLasthistory for null before reading its fields.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 首页做题记录，data.lasthistory 是当前学科最近一次练习；没有练习过时为空
 */
public class QuestionHistoryResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LasthistoryBean lasthistory;

        public LasthistoryBean getLasthistory() {
            return lasthistory;
        }
    }

    /**
     * 练习的课程和章节（不是章节练习时 chapterid 为 0）、已做题数和正确率
     */
    public static class LasthistoryBean {

        private int courseid;
        private int chapterid;
        private String chaptername;
        private int donenum;
        /**
         * The correct rate is text, not a number, so it can be shown as it is but has to be parsed
         * before any arithmetic.
         */
        private String rightrate;

        public int getCourseid() {
            return courseid;
        }

        public int getChapterid() {
            return chapterid;
        }

        public String getChaptername() {
            return chaptername;
        }

        public int getDonenum() {
            return donenum;
        }

        public String getRightrate() {
            return rightrate;
        }
    }
}
