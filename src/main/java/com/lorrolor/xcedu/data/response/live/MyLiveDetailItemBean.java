/*
 * Mutable record for one live entry that carries the same fields as LiveItemBean, plus a
 * description link and a nested list of MyLiveDetailChildItemBean under lives.
 * MyLiveInfoResponseBean holds a list of these in its datas field. The accessors only read or
 * write fields, with no validation, so unset ints read 0, booleans false and references null.
 */
package com.lorrolor.xcedu.data.response.live;

import java.util.List;

public class MyLiveDetailItemBean {

    private int liveid;
    private int roomid;
    /**
     * startdate and enddate stay as unparsed strings; callers are responsible for ordering or
     * formatting them.
     */
    private String startdate;
    private String enddate;
    private boolean isfree;
    private String title;
    private String teachername;
    private boolean hasplayback;
    private int zbstatus;
    private boolean isfinish;
    private boolean issubscribe;
    private int channeid;
    /**
     * The subscription count is stored as text, so using it as a number needs parsing and a
     * fallback for values that aren't numeric.
     */
    private String subscriptionnum;
    private String imgurl;
    private String descripturl;
    /**
     * lives is null until setLives runs, so iterating it without a null check throws
     * NullPointerException. setLives keeps the caller's list itself, not a copy.
     */
    private List<MyLiveDetailChildItemBean> lives;


    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    /**
     * Getter names double the is prefix (isIssubscribe, isIsfree and so on) because they are built
     * from field names that already begin with is.
     */
    public boolean isIssubscribe() {
        return issubscribe;
    }

    public void setIssubscribe(boolean issubscribe) {
        this.issubscribe = issubscribe;
    }

    public int getLiveid() {
        return liveid;
    }

    public void setLiveid(int liveid) {
        this.liveid = liveid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getSubscriptionnum() {
        return subscriptionnum;
    }

    public void setSubscriptionnum(String subscriptionnum) {
        this.subscriptionnum = subscriptionnum;
    }

    public boolean isIsfree() {
        return isfree;
    }

    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public boolean isHasplayback() {
        return hasplayback;
    }

    public void setHasplayback(boolean hasplayback) {
        this.hasplayback = hasplayback;
    }

    public int getZbstatus() {
        return zbstatus;
    }

    public void setZbstatus(int zbstatus) {
        this.zbstatus = zbstatus;
    }

    public boolean isIsfinish() {
        return isfinish;
    }

    public void setIsfinish(boolean isfinish) {
        this.isfinish = isfinish;
    }

    public int getChanneid() {
        return channeid;
    }

    public void setChanneid(int channeid) {
        this.channeid = channeid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDescripturl() {
        return descripturl;
    }

    public void setDescripturl(String descripturl) {
        this.descripturl = descripturl;
    }

    /**
     * Returns the stored list itself, so any changes a caller makes to it show up in this bean.
     */
    public List<MyLiveDetailChildItemBean> getLives() {
        return lives;
    }

    public void setLives(List<MyLiveDetailChildItemBean> lives) {
        this.lives = lives;
    }
}
