/*
 * Plain mutable record for one live entry: numeric ids, start and end dates held as strings,
 * several yes/no flags, a title, a teacher name, a count and an image link. Each field has only a
 * getter and a setter with no checks, so an unset int reads 0, a boolean false and a String null.
 * LiveResponseBean collects these records in its datas list.
 */
package com.lorrolor.xcedu.data.response.home;

public class LiveItemBean {

    private int liveid;
    private int roomid;
    /**
     * Dates are kept as raw strings. Nothing here parses them or checks that startdate comes
     * before enddate, so callers that compare times must parse them first.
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
     * subscriptionnum is a String, not a number, so a caller that needs to do arithmetic with it
     * must parse it and handle text that isn't numeric.
     */
    private String subscriptionnum;
    private String imgurl;

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    /**
     * Boolean getters add the is prefix to field names that already start with is, which gives
     * names such as isIssubscribe. Renaming a field changes these method names too.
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
}
