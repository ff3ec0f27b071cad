/*
 * Read-only holder for one trial catalogue chapter: a name and its
 * NetWorkClassTrySeeVideoListItemBean videos, in list order.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.util.List;

/**
 * 试听目录的一章和它的视频
 */
public class NetWorkClassTrySeeListItemBean {

    private String chaptername;
    private List<NetWorkClassTrySeeVideoListItemBean> videos;

    public String getChaptername() {
        return chaptername;
    }

    public List<NetWorkClassTrySeeVideoListItemBean> getVideos() {
        return videos;
    }
}
