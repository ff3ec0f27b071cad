/*
 * Filter setup for the my-courses list: years come as strings, tags as id and name pairs, and
 * isstu is a flag read through isIsstu. It is read-only, with no setters at any level.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 我的网课列表的筛选配置：年份、标签，以及是否是学员
 */
public class NetWorkClassMyListConfigResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The years are strings, so compare them as text, not as numbers.
         */
        private List<String> years;
        private List<TagItemBean> tags;
        private boolean isstu;

        public List<String> getYears() {
            return years;
        }

        public List<TagItemBean> getTags() {
            return tags;
        }

        public boolean isIsstu() {
            return isstu;
        }

        public static class TagItemBean {
            private int id;
            private String tagname;

            public int getId() {
                return id;
            }

            public String getTagname() {
                return tagname;
            }
        }
    }
}
