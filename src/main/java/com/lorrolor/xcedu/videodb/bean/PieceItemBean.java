/*
 * Holds one chapter row, tying a chapter pId to its subject sId along with a title and uId. Fields
 * are private with plain getters and setters and no checks, so unset ints read 0 and pTitle reads
 * null.
 */
package com.lorrolor.xcedu.videodb.bean;

/**
 * piece_tab 的一行：科目（sId）下的一章（pId）
 */
public class PieceItemBean {

    private int id;
    private int sId;
    private int pId;
    private String pTitle;
    private int uId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }
}
