/*
 * Wraps the special-practice list: data holds tags, a list of TagGroupItemBean.
 */
package com.lorrolor.xcedu.data.response.questionbank.tag;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 课程的专项练习
 */
public class TagGroupListResponseBean extends BaseResponseBean {

    /**
     * Null until set, and tags inside it may also be null, so check both before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TagGroupItemBean> tags;

        public List<TagGroupItemBean> getTags() {
            return tags;
        }

        public void setTags(List<TagGroupItemBean> tags) {
            this.tags = tags;
        }
    }
}
