/*
 * One named group of courses: a group label plus its course items, each item only an id and a
 * name. CoursesResponseBean carries a list of these groups.
 */
package com.lorrolor.xcedu.data.response.questionbank.selectcourse;

import java.util.List;

/**
 * 一组课程
 */
public class CourseListBean {

    private String group;
    private List<CourseItemBean> courses;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<CourseItemBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseItemBean> courses) {
        this.courses = courses;
    }

    /**
     * Static nested class, so items can be created without a CourseListBean instance.
     */
    public static class CourseItemBean {

        private int courseid;
        private String coursename;

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }
    }
}
