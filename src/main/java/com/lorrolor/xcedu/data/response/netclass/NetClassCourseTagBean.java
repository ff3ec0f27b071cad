/*
 * Mutable tag id and name pair for filtering the course list; a tagid of 0 is a real entry, so 0
 * must not be treated as unset.
 */
package com.lorrolor.xcedu.data.response.netclass;

/**
 * 网课列表的一个筛选标签：tagid 为 0 是“全部”
 */
public class NetClassCourseTagBean {

    private int tagid;
    private String tagname;

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
