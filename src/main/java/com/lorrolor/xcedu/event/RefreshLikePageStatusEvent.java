/*
 * Carries three string values, wid, tagId and isSupper, built all at once or set one by one after
 * the no-argument constructor.
 */
package com.lorrolor.xcedu.event;

/**
 * 刷新顶踩数据事件
 */
public class RefreshLikePageStatusEvent {
    private String wid;
    private String tagId;
    /**
     * Unlike the boolean isSupper in RefreshCommentEvent, this one is a String, so any conversion
     * is left to whoever reads it.
     */
    private String isSupper;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getIsSupper() {
        return isSupper;
    }

    public void setIsSupper(String isSupper) {
        this.isSupper = isSupper;
    }

    /**
     * Every field starts null here until its setter is called.
     */
    public RefreshLikePageStatusEvent() {
    }

    public RefreshLikePageStatusEvent(String wid, String tagId, String isSupper) {
        this.wid = wid;
        this.tagId = tagId;
        this.isSupper = isSupper;
    }
}
