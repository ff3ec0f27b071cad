/*
 * Holds a list of questions together with a count, a free number and a bought flag, all nested in
 * one DataBean; the class only stores and returns values. Each qlist entry is a
 * SubjectParentItemBean, so an entry can carry its own child list in cl.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class SubjectListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive fields default to 0 or false when never set, so an unset count reads 0 rather
         * than null; qlist instead stays null.
         */
        private int count;
        private int freenum;
        private boolean isbought;
        private List<SubjectParentItemBean> qlist;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


        public List<SubjectParentItemBean> getQlist() {
            return qlist;
        }

        public void setQlist(List<SubjectParentItemBean> qlist) {
            this.qlist = qlist;
        }

        public boolean isIsbought() {
            return isbought;
        }

        public void setIsbought(boolean isbought) {
            this.isbought = isbought;
        }

        public int getFreenum() {
            return freenum;
        }

        public void setFreenum(int freenum) {
            this.freenum = freenum;
        }

    }
}
