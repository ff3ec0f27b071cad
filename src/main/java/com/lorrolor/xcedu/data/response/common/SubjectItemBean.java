/*
 * A subject id and name read from JSON; Serializable, so subclasses such as the user-info subject
 * lists can be passed in a Bundle.
 */
package com.lorrolor.xcedu.data.response.common;

import java.io.Serializable;

/**
 * 一个考试科目：科目 id 和名称
 */
public class SubjectItemBean implements Serializable {

    private int subjectid;
    private String subjectname;

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }
}
