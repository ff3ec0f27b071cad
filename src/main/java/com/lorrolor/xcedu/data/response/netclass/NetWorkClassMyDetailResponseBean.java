/*
 * My-course detail response with a nested catalogue: DataBean holds the purchase flag, a
 * VideosetBean whose chapters each hold NetClassDetailVideoBean items, and a LastviewBean with the
 * resume point. The three catalogue classes implement Serializable, so a VideosetBean can be
 * passed on whole with its chapter and video lists; DataBean and LastviewBean do not. Every level
 * has setters, so the tree can be built or changed in code as well as parsed.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的网课详情：是否已购买、课程目录（章节和视频）和上次看到的视频
 */
public class NetWorkClassMyDetailResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read through isIsbought, and false until it is set.
         */
        private boolean isbought;
        private VideosetBean videoset;
        /**
         * Its videoid is an int, so it pairs with NetClassDetailVideoBean.videoid rather than with
         * the string vid.
         */
        private LastviewBean lastview;

        public boolean isIsbought() {
            return isbought;
        }

        public void setIsbought(boolean isbought) {
            this.isbought = isbought;
        }

        public VideosetBean getVideoset() {
            return videoset;
        }

        public void setVideoset(VideosetBean videoset) {
            this.videoset = videoset;
        }

        public LastviewBean getLastview() {
            return lastview;
        }

        public void setLastview(LastviewBean lastview) {
            this.lastview = lastview;
        }
    }

    /**
     * 课程目录，整个交给下载页，所以可序列化
     */
    public static class VideosetBean implements Serializable {

        /**
         * Id of this catalogue; together with setname and coverimg it describes the whole set when
         * the set is passed on.
         */
        private int setid;

        private String setname;
        private String coverimg;
        /**
         * Each chapter and each video inside it also implements Serializable, which Java
         * serialization of the whole set needs; a field of a non-serializable type added at any of
         * these levels would make writing the set fail.
         */
        private List<NetClassDetailChapterBean> chapters;

        public int getSetid() {
            return setid;
        }

        public void setSetid(int setid) {
            this.setid = setid;
        }

        public String getSetname() {
            return setname;
        }

        public void setSetname(String setname) {
            this.setname = setname;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public void setCoverimg(String coverimg) {
            this.coverimg = coverimg;
        }

        public List<NetClassDetailChapterBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<NetClassDetailChapterBean> chapters) {
            this.chapters = chapters;
        }
    }

    /**
     * 上次看到的视频和位置
     */
    public static class LastviewBean {

        private int videoid;
        /**
         * Position in the video as a long, and 0 when it was never set.
         */
        private long progress;

        public int getVideoid() {
            return videoid;
        }

        public void setVideoid(int videoid) {
            this.videoid = videoid;
        }

        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }
    }

    /**
     * One catalogue chapter with its list of videos, Serializable so it can travel inside a
     * serialized VideosetBean.
     */
    public static class NetClassDetailChapterBean implements Serializable {

        /**
         * Chapter id, separate from the video ids listed under it.
         */
        private int chapterid;

        private String chaptername;
        private List<NetClassDetailVideoBean> videos;

        public int getChapterid() {
            return chapterid;
        }

        public void setChapterid(int chapterid) {
            this.chapterid = chapterid;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public List<NetClassDetailVideoBean> getVideos() {
            return videos;
        }

        public void setVideos(List<NetClassDetailVideoBean> videos) {
            this.videos = videos;
        }
    }

    /**
     * 一个视频：videoid 是课程里的 id，vid 是播放器的视频 id；istrysee 表示未购买也能试看
     */
    public static class NetClassDetailVideoBean implements Serializable {

        private int videoid;
        private String videoname;
        private String vid;
        /**
         * Read through isIstrysee; together with DataBean's isbought it decides whether this video
         * may be played.
         */
        private boolean istrysee;

        public int getVideoid() {
            return videoid;
        }

        public void setVideoid(int videoid) {
            this.videoid = videoid;
        }

        public String getVideoname() {
            return videoname;
        }

        public void setVideoname(String videoname) {
            this.videoname = videoname;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public boolean isIstrysee() {
            return istrysee;
        }

        public void setIstrysee(boolean istrysee) {
            this.istrysee = istrysee;
        }
    }
}
