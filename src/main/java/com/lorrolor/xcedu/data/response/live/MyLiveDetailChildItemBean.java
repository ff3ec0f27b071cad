/*
 * Mutable holder for one lesson of a live course, with a getter and a setter for every field.
 */
package com.lorrolor.xcedu.data.response.live;

/**
 * 直播课里的一节：直播 id、标题、开始时间、回放视频 id、直播状态（2 为直播中）和是否免费
 */
public class MyLiveDetailChildItemBean {

    private int liveid;
    private String title;
    private String startdate;
    /**
     * Replay video id as text, separate from liveid, which is an int.
     */
    private String vid;
    /**
     * Compare with 2 to test whether the lesson is live now; this class names no other value.
     */
    private int zbstatus;
    /**
     * The accessors are isIsfree and setIsfree, formed by putting the is prefix in front of the
     * field name.
     */
    private boolean isfree;

    public int getLiveid() {
        return liveid;
    }

    public void setLiveid(int liveid) {
        this.liveid = liveid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getZbstatus() {
        return zbstatus;
    }

    public void setZbstatus(int zbstatus) {
        this.zbstatus = zbstatus;
    }

    public boolean isIsfree() {
        return isfree;
    }

    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }
}
