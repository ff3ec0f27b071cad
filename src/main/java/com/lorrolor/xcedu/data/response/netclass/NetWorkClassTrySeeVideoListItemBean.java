/*
 * Read-only holder for one trial catalogue video; istrysee is read through isIstrysee and stays
 * false until set, which marks the video as locked.
 */
package com.lorrolor.xcedu.data.response.netclass;

/**
 * 试听目录里的一个视频；istrysee 为 false 的要购买后才能看
 */
public class NetWorkClassTrySeeVideoListItemBean {

    private int videoid;
    private String videoname;
    private String vid;
    private boolean istrysee;

    public int getVideoid() {
        return videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getVid() {
        return vid;
    }

    public boolean isIstrysee() {
        return istrysee;
    }
}
