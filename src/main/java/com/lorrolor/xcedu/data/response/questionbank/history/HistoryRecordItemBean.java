/*
 * Holds one history record as flat fields: ids, a name, counts, a type code, a time string and a
 * finish flag, each exposed by a getter and setter. It extends BaseResponseBean itself and is the
 * element type of the history list response.
 */
package com.lorrolor.xcedu.data.response.questionbank.history;

import com.lorrolor.xcedu.base.BaseResponseBean;

public class HistoryRecordItemBean extends BaseResponseBean {

    private int courseid;
    private int rightnum;
    private int usetime;
    private int subjectid;
    /**
     * id is a long while the other ids are int, so it is the only id here that can go beyond the
     * int range.
     */
    private long id;
    private String objectname;
    /**
     * opeatime is kept as a raw String and is not parsed, so any formatting of the time is left to
     * the caller.
     */
    private String opeatime;
    private int totalnum;
    private int objectid;
    /**
     * type is an int code with no constants defined here, so its value is not checked by this
     * class.
     */
    private int type;
    private boolean isfinish;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    public String getOpeatime() {
        return opeatime;
    }

    public void setOpeatime(String opeatime) {
        this.opeatime = opeatime;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getObjectid() {
        return objectid;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getRightnum() {
        return rightnum;
    }

    public void setRightnum(int rightnum) {
        this.rightnum = rightnum;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getObjectname() {
        return objectname;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }

    public boolean isIsfinish() {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish) {
        this.isfinish = isfinish;
    }
}
