/*
 * Article list item with counts and a liked flag; every field has a setter, so an item can be
 * changed in place after parsing.
 */
package com.lorrolor.xcedu.data.response.discover;

/**
 * 发现页的一篇文章
 */
public class DiscoverArticleListItemBean {

    private int id;
    private String title;
    /**
     * Publish date kept as the server's text.
     */
    private String publishdate;
    private String thumbnailimg;
    /**
     * View and like counts are ints, and 0 when absent.
     */
    private int viewcount;
    private int supportcount;
    /**
     * False when absent from the JSON.
     */
    private boolean issupport;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getThumbnailimg() {
        return thumbnailimg;
    }

    public void setThumbnailimg(String thumbnailimg) {
        this.thumbnailimg = thumbnailimg;
    }

    public int getViewcount() {
        return viewcount;
    }

    public void setViewcount(int viewcount) {
        this.viewcount = viewcount;
    }

    public int getSupportcount() {
        return supportcount;
    }

    public void setSupportcount(int supportcount) {
        this.supportcount = supportcount;
    }

    public boolean isIssupport() {
        return issupport;
    }

    /**
     * Independent of supportcount: setting one leaves the other unchanged.
     */
    public void setIssupport(boolean issupport) {
        this.issupport = issupport;
    }
}
