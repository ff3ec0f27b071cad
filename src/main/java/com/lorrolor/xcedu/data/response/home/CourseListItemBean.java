/*
 * Mutable holder for one viewing-history row on the home page, with a getter and a setter for
 * every field.
 */
package com.lorrolor.xcedu.data.response.home;

/**
 * 一条网课观看记录：课程 id、课程名、看到的视频、封面、观看时间和进度
 */
public class CourseListItemBean {

    private int id;
    private String videosetname;
    private String title;
    private String coverimg;
    /**
     * Kept as text, and nothing in this class parses it as a date.
     */
    private String date;
    /**
     * Progress stays text, so any numeric use has to parse it first.
     */
    private String rate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideosetname() {
        return videosetname;
    }

    public void setVideosetname(String videosetname) {
        this.videosetname = videosetname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
