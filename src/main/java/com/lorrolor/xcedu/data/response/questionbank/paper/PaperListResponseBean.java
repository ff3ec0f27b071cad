/*
 * Wraps the past-paper list: data holds papers, a list of PaperListItemBean.
 */
package com.lorrolor.xcedu.data.response.questionbank.paper;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 课程的历年真题
 */
public class PaperListResponseBean extends BaseResponseBean {

    /**
     * Null until set, and papers inside it may also be null, so check both before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PaperListItemBean> papers;

        public List<PaperListItemBean> getPapers() {
            return papers;
        }

        public void setPapers(List<PaperListItemBean> papers) {
            this.papers = papers;
        }
    }
}
