/*
 * Describes a question-bank product on two levels. The product carries its validity in months and
 * a list of groups; each group has a name and its courses, and every course has its own price.
 * CourseBean.type is the one field set on the client. It defaults to 0, so any CourseBean left
 * untouched counts as a course. Code that walks a flat list mixing headings and courses must
 * branch on type first.
 */
package com.lorrolor.xcedu.data.response.questionbank.order;

import com.lorrolor.xcedu.data.response.common.ProductItemBean;

import java.util.List;

/**
 * 一个题库商品（按有效月数区分），groups 是它的科目分组，每组列出可单独选购的科目
 */
public class QuestionProductItemBean extends ProductItemBean {

    /**
     * Months of validity for this product; the bundle item carries the same field name.
     */
    private int delaymonth;
    private List<DataGroupBean> groups;

    public int getDelaymonth() {
        return delaymonth;
    }

    public void setDelaymonth(int delaymonth) {
        this.delaymonth = delaymonth;
    }

    public List<DataGroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<DataGroupBean> groups) {
        this.groups = groups;
    }

    /**
     * One named group; the courses in it are the ones that can be bought on their own.
     */
    public static class DataGroupBean {

        private String groupname;
        private List<CourseBean> courses;

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public List<CourseBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CourseBean> courses) {
            this.courses = courses;
        }

        /**
         * 一个可选购的科目。type 不是服务器给的：0 是科目，1 是页面插入的分组标题
         */
        public static class CourseBean {

            private int courseid;
            private String coursename;
            /**
             * A per-course String price, separate from any bundle price.
             */
            private String price;
            /**
             * Stays 0 unless a page sets it to 1 for a heading row.
             */
            private int type;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
