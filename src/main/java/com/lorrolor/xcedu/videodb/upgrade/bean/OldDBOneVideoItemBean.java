/*
 * Holds one video from the old database, with its chapter and download details, all as Strings.
 * The names line up with VideoItemBean (pid, zid, vid, title, bitRate, duration, fileSize,
 * percent, total, status, zsort, uid) and with PieceItemBean (pid and pName to pId and pTitle).
 * Most of those targets hold ints and longs, so each such value has to be parsed on the way
 * across. A null or non-numeric string fails at that parse, not here.
 */
package com.lorrolor.xcedu.videodb.upgrade.bean;

/**
 * 旧版本视频库的一个视频：所在章（pid、pName、psort）和下载信息，二版库另带用户 id
 */
public class OldDBOneVideoItemBean {

    private String pid;
    private String pName;
    /**
     * psort has no counterpart among PieceItemBean's fields, so a chapter order read from it has
     * no place in that type.
     */
    private String psort;
    private String zid;
    private String bitRate;
    private String duration;
    private String fileSize;
    /**
     * percent and total are byte counts in text, for example "512000" of "1024000". Compare them
     * only after parsing to long, because as strings "9" sorts after "10".
     */
    private String percent;
    private String title;
    private String total;
    private String vid;
    private String zsort;
    private String status;
    private String uid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getPsort() {
        return psort;
    }

    public void setPsort(String psort) {
        this.psort = psort;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getZsort() {
        return zsort;
    }

    public void setZsort(String zsort) {
        this.zsort = zsort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
