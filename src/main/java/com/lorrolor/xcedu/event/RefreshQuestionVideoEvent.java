/*
 * A snapshot of one video's playback: the vid, a long progress and a playing flag, all fixed when
 * the event is built.
 */
package com.lorrolor.xcedu.event;

/**
 * 解析视频 vid 的播放进度（秒）和是否在播放，横竖屏切换后解析页据此接着播
 */
public class RefreshQuestionVideoEvent {

    private String vid;
    private long progress;
    /**
     * true means the video was playing; it is read through isStatus.
     */
    private boolean status;

    public RefreshQuestionVideoEvent(String vid, long progress, boolean status) {
        this.vid = vid;
        this.progress = progress;
        this.status = status;
    }

    public String getVid() {
        return vid;
    }

    public long getProgress() {
        return progress;
    }

    public boolean isStatus() {
        return status;
    }
}
