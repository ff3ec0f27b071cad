/*
 * Wraps the course picker reply. data names a default course by id and by name, and holds the
 * course groups, each group a CourseListBean.
 */
package com.lorrolor.xcedu.data.response.questionbank.selectcourse;

import com.lorrolor.xcedu.base.BaseResponseBean;
import java.util.List;

/**
 * 学科下的课程分组和默认课程（已登录时是用户选过的）
 */
public class CoursesResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when unset. The id and the name are separate fields, so both must be
         * updated together to stay consistent.
         */
        private int defaultcourseid;
        private String defaultcoursename;
        /**
         * Groups in the order they were set; each group holds its own course list.
         */
        private List<CourseListBean> courses;

        public int getDefaultcourseid() {
            return defaultcourseid;
        }

        public void setDefaultcourseid(int defaultcourseid) {
            this.defaultcourseid = defaultcourseid;
        }

        public String getDefaultcoursename() {
            return defaultcoursename;
        }

        public void setDefaultcoursename(String defaultcoursename) {
            this.defaultcoursename = defaultcoursename;
        }

        public List<CourseListBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CourseListBean> courses) {
            this.courses = courses;
        }
    }
}
