/*
 * Carries the video-set id from a message's routing info, which skipVideoInfo passes to
 * MyNetClassDetailActivity.
 */
package com.lorrolor.xcedu.router.message;

/**
 * desp:   跳转到video详情所需实体
 */

public class SkipVideoRouterBean {

    /**
     * videosetid : number【视频专辑id】
     */

    private int videosetid;

    public int getVideosetid() {
        return videosetid;
    }

    public void setVideosetid(int videosetid) {
        this.videosetid = videosetid;
    }

}
