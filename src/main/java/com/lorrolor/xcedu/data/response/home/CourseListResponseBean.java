/*
 * Home viewing-history response: rows come through getData().getHistory(), and setters on both
 * levels let the data or the row list be filled in from code as well as by parsing.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 首页的网课观看记录，data.history 是最近的记录
 */
public class CourseListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CourseListItemBean> history;

        public List<CourseListItemBean> getHistory() {
            return history;
        }

        public void setHistory(List<CourseListItemBean> history) {
            this.history = history;
        }
    }
}
