/*
 * Lookup result for a video linked from a message: status decides whether video or message is the
 * part to use, and a video can still come without a vid, so both checks come before playback.
 */
package com.lorrolor.xcedu.data.response.message;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 消息里的视频：data.status 为 1 时 video 是视频信息，否则 message 说明原因。
 * 没买的付费视频 vid 为空。
 */
public class MessageVideoResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String message;
        /**
         * Only meaningful when status is 1, so read status before using this.
         */
        private VideoBean video;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public VideoBean getVideo() {
            return video;
        }
    }

    public static class VideoBean {
        private int videoid;
        private String videoname;
        private String vid;
        private String coverimg;
        private int chapterid;

        public int getVideoid() {
            return videoid;
        }

        public String getVideoname() {
            return videoname;
        }

        public String getVid() {
            return vid;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public int getChapterid() {
            return chapterid;
        }
    }
}
