/*
 * List item holding a course name and a deadline, both plain strings as received; it does not
 * extend ProductItemBean, so it has no product id.
 */
package com.lorrolor.xcedu.data.response.center;

/**
 * 我买过的一个题库：科目名称和到期时间
 */
public class MyQuestionInfoItemBean {

    private String coursename;
    private String deadline;

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
