/*
 * Holds one DataBean that describes subjects: a list of SubjectItemBean plus a default subject,
 * given both as a name and as a numeric id. The nested DataBean is static, so it can be created
 * without an outer instance, and it implements Serializable.
 */
package com.lorrolor.xcedu.data.response.common;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SubjectResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The default subject is stored twice, as text here and as an id below, and nothing in
         * this class keeps the two in step; defaultsubjectid reads 0 until it is set.
         */
        private String defaultsubject;
        private int defaultsubjectid;
        /**
         * Serializing a DataBean also serializes this list, which succeeds only if the list and
         * each of its elements are serializable.
         */
        private List<SubjectItemBean> subjects;

        public List<SubjectItemBean> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<SubjectItemBean> subjects) {
            this.subjects = subjects;
        }

        public int getDefaultsubjectid() {
            return defaultsubjectid;
        }

        public void setDefaultsubjectid(int defaultsubjectid) {
            this.defaultsubjectid = defaultsubjectid;
        }

        public String getDefaultsubject() {
            return defaultsubject;
        }

        public void setDefaultsubject(String defaultsubject) {
            this.defaultsubject = defaultsubject;
        }
    }
}
