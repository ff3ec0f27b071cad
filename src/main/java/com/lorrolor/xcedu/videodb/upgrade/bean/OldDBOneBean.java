/*
 * Holds one row of the old video database as Strings only, even for ids, so any numeric value must
 * be parsed by whoever reads it. downList carries the subject's videos as a single JSON text
 * rather than a list, so it has to be decoded before any video in it can be used. Accessors are
 * plain, with no checks, and unset fields stay null.
 */
package com.lorrolor.xcedu.videodb.upgrade.bean;

/**
 * 旧版本视频库 DOWN_VIDEO_DB 的一行：一个科目（kid），一版库里它的视频在 downList（JSON 列表）中，二版库另带用户 id
 */
public class OldDBOneBean {

    private String kid;
    private String urlImg;
    private String kname;
    private String downList;
    private String uid;

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getKname() {
        return kname;
    }

    public void setKname(String kname) {
        this.kname = kname;
    }

    public String getDownList() {
        return downList;
    }

    public void setDownList(String downList) {
        this.downList = downList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
