/*
 * Event holding the new video's vid string, which is set once and read through getVid.
 */
package com.lorrolor.xcedu.event;

/**
 * 播放页换到了另一个视频（vid 为播放器的视频 id）
 */
public class PalyContentEvent {

    private String vid;

    public PalyContentEvent(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }
}
