/*
 * Holds a read-only page of past daily practices. data.list is a list of HistoryItem, and each
 * item has getters only. Scores come from two ints, for example rightnum 8 of totalnum 10 is 80%.
 * isdone is a separate flag and is not derived from them.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.util.List;

/**
 * 每日一练往期记录，新的在前；createtime 是下一页请求的 indexTime
 */
public class DayHistoryVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HistoryItem> list;

        public List<HistoryItem> getList() {
            return list;
        }
    }

    public static class HistoryItem {
        private int id;
        private String title;
        /**
         * createtime is an int, unlike the String createtime in CommentcommentsVo, so it can be
         * sent back as a number without parsing.
         */
        private int createtime;
        private int totalnum;
        private int rightnum;
        private boolean isdone;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public int getRightnum() {
            return rightnum;
        }

        public boolean isIsdone() {
            return isdone;
        }
    }
}
