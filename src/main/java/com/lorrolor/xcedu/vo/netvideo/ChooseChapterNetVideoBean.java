/*
 * Video row of the download picker, which adds ids and a download status to the shared row fields.
 */
package com.lorrolor.xcedu.vo.netvideo;

/**
 * 选择下载页的一个视频（zid 课程里的视频 id，vid 播放器的视频 id）。
 * status 同视频库：0 已下载，大于 0 下载中，-1 未下载。
 */
public class ChooseChapterNetVideoBean extends ChooseNetVideoItemBean {

    private int zid;
    private String vid;
    /**
     * Starts at -1, so a new row reads as not downloaded.
     */
    private int status = -1;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any negative status, not only -1, gives an empty label; for example, a status of 3 gives
     * 下载中.
     */
    public String getStatusText() {
        if (status == 0) {
            return "已下载";
        }
        return status > 0 ? "下载中" : "";
    }
}
