/*
 * Holds the answer-card record as a single nested DataBean under data, with plain getters and
 * setters and no logic. data stays null until setData is called, so callers must check it before
 * reading the nested values.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 答题卡的信息
 */
public class LastAnswerRecordResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested record with an id, two flags and a use time; all are primitives, so an unset field
     * reads as 0 or false rather than null.
     */
    public static class DataBean {

        private long id;
        private boolean isexist;
        /**
         * 是否答完
         */
        private boolean isfinish;
        private long usetime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isIsexist() {
            return isexist;
        }

        public void setIsexist(boolean isexist) {
            this.isexist = isexist;
        }

        public long getUsetime() {
            return usetime;
        }

        public void setUsetime(long usetime) {
            this.usetime = usetime;
        }

        public boolean isIsfinish() {
            return isfinish;
        }

        public void setIsfinish(boolean isfinish) {
            this.isfinish = isfinish;
        }
    }
}
