/*
 * Holds one video's progress as a mutable bean. percent and total are both byte counts stored as
 * longs, so progress is percent * 100 / total: 300 of 1200 bytes gives 25. While total is 0, its
 * default, no ratio exists.
 */
package com.lorrolor.xcedu.vo;

/**
 * 一个视频的下载进度：章 pid、视频 zid 和 vid，已下载 percent / 总共 total 字节
 */
public class DownInfomSelectVo {

    private int pid;
    private int zid;
    private String vid;
    private long percent;
    private long total;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getZid() {
        return zid;
    }

    public void setZid(int zid) {
        this.zid = zid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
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
}
