/*
 * Holds the question bank home data in one DataBean: whether access was bought, plus two string
 * lists for quick practice and tag practice. There is no logic, and values pass through the
 * setters and getters unchanged.
 */
package com.lorrolor.xcedu.data.response.questionbank.index;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 题库首页接口
 */
public class QuestionBankIndexResponse extends BaseResponseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two lists are plain List<String> and stay null until set, while isbought defaults to
     * false.
     */
    public static class DataBean {
        /**
         * 是否购买
         */
        private boolean isbought;
        /**
         * 快速练习列表
         */
        private List<String> myconfig;
        /**
         * 标签练习列表
         */
        private List<String> tagconfig;

        public boolean isIsbought() {
            return isbought;
        }

        public void setIsbought(boolean isbought) {
            this.isbought = isbought;
        }

        public List<String> getTagconfig() {
            return tagconfig;
        }

        public void setTagconfig(List<String> tagconfig) {
            this.tagconfig = tagconfig;
        }

        public List<String> getMyconfig() {
            return myconfig;
        }

        public void setMyconfig(List<String> myconfig) {
            this.myconfig = myconfig;
        }

    }
}
