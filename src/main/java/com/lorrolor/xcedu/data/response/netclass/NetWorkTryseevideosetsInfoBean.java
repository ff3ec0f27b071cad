/*
 * Serializable, mutable holder for one catalogue's set id, name and trial flag.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;

/**
 * 网课的一个课程目录（视频集）：id、名称和是否有试听
 */
public class NetWorkTryseevideosetsInfoBean implements Serializable {

    private int setid;
    private String setname;
    /**
     * The accessors are isHastrysee and setHastrysee; the field is false until set, so by default
     * a set counts as having no trial videos.
     */
    private boolean hastrysee;

    public int getSetid() {
        return setid;
    }

    public void setSetid(int setid) {
        this.setid = setid;
    }

    public String getSetname() {
        return setname;
    }

    public void setSetname(String setname) {
        this.setname = setname;
    }

    public boolean isHastrysee() {
        return hastrysee;
    }

    public void setHastrysee(boolean hastrysee) {
        this.hastrysee = hastrysee;
    }
}
