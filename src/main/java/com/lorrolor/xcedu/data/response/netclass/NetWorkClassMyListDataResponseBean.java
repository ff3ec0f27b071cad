/*
 * My-courses list response: each VideoDataBean is one purchased video set with its own
 * LastviewBean, so the resume point comes per set rather than once per response. This LastviewBean
 * is a different nested class from the one in NetWorkClassMyDetailResponseBean, and it also
 * carries videoname.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 我的网课列表：data.videosets 是已购课程的视频集，lastview 是上次看到的视频
 */
public class NetWorkClassMyListDataResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VideoDataBean> videosets;

        public List<VideoDataBean> getVideosets() {
            return videosets;
        }
    }

    public static class VideoDataBean {

        private int id;
        private String name;
        private String coverimg;
        private LastviewBean lastview;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public LastviewBean getLastview() {
            return lastview;
        }
    }

    public static class LastviewBean {

        private int videoid;
        private String videoname;
        /**
         * Position within the video named by videoid, a long like the progress in the detail
         * response.
         */
        private long progress;

        public int getVideoid() {
            return videoid;
        }

        public String getVideoname() {
            return videoname;
        }

        public long getProgress() {
            return progress;
        }
    }
}
