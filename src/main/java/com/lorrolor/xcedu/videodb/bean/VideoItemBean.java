/*
 * Holds one downloaded-video row under its chapter pId, with identifiers, display data and
 * download progress, as a mutable bean whose setters store values without checks. Progress is two
 * byte counts, percent done and total, plus the status code. Keeping those three consistent is
 * left to whoever calls the setters. A ratio comes from the bytes, not from reading percent:
 * 512000 of 1024000 gives 50%. While total is still 0, its default, no ratio can be formed.
 */
package com.lorrolor.xcedu.videodb.bean;

/**
 * video_tab 的一行：章（pId）下的一个视频（zId 课程里的视频 id，vId 播放器的视频 id）及其下载状态
 */
public class VideoItemBean {

    private int id;
    private int pId;
    private int zId;
    private String vTitle;
    private String vId;
    /**
     * 清晰度：1 流畅，2 高清，3 超清
     */
    private int bitRate;
    /**
     * duration is a String, so no unit or format is enforced here.
     */
    private String duration;
    /**
     * fileSize is a long separate from total, and this class does not keep the two equal.
     */
    private long fileSize;
    /**
     * 已下载的字节数
     */
    private long percent;
    /**
     * 总字节数
     */
    private long total;
    /**
     * 0 下载完成，其它为未完成（2 下载中）
     */
    private int status;
    private int uId;
    /**
     * zSort is stored as given, with no range check.
     */
    private int zSort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public int getzId() {
        return zId;
    }

    public void setzId(int zId) {
        this.zId = zId;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public int getzSort() {
        return zSort;
    }

    public void setzSort(int zSort) {
        this.zSort = zSort;
    }
}
