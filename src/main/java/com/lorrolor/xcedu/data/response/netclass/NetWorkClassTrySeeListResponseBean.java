/*
 * Trial catalogue response: chapters sit under data and each holds its own video list, so the
 * playable entries are two levels down.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 一个视频集的试听目录：data.chapters
 */
public class NetWorkClassTrySeeListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NetWorkClassTrySeeListItemBean> chapters;

        public List<NetWorkClassTrySeeListItemBean> getChapters() {
            return chapters;
        }
    }
}
