/*
 * Holds one major row as a plain mutable bean. Each field is private with a getter and setter and
 * no checks, so the ints read 0 and the strings null until set. The accessors keep the lower-case
 * letter after get or set, as in getmId and getuId.
 */
package com.lorrolor.xcedu.videodb.bean;

/**
 * major_tab 的一行：用户下载过视频的一个专业（mId 专业 id）
 */
public class MajorItemBean {

    private int id;
    private int mId;
    private String mTitle;
    private int uId;
    /**
     * cTime is kept as a String, and nothing here parses or checks its format.
     */
    private String cTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
