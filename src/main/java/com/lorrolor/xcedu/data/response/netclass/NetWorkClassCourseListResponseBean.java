/*
 * Subject filter-tag response: getData().getTags() yields NetClassCourseTagBean entries, and
 * setters on both levels let code replace the data or the tag list after parsing.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 一个科目的网课筛选标签：data.tags
 */
public class NetWorkClassCourseListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NetClassCourseTagBean> tags;

        public List<NetClassCourseTagBean> getTags() {
            return tags;
        }

        public void setTags(List<NetClassCourseTagBean> tags) {
            this.tags = tags;
        }
    }
}
