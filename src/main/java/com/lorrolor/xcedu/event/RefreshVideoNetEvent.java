/*
 * Carries a video refresh whose kind is fixed in code by the constructor used, with year or tagId
 * and data as the payload. No setters exist, so nothing changes an event after it is built.
 */
package com.lorrolor.xcedu.event;

import com.lorrolor.xcedu.vo.MyClassVo;

public class RefreshVideoNetEvent {

    //刷新类型
    private int code;
    private int year;
    private int tagId;
    private MyClassVo.DataBean data;

    /**
     * Each constructor sets code to exactly one of these three values.
     */
    public static final int REFRESH_VIDEO_YEAR=1;
    public static final int REFRESH_VIDEO_DATA=2;
    public static final int REFRESH_VIDEO_LODATA=3;

    /**
     * Sets code to 1, while tagId stays 0 and data stays null.
     */
    public RefreshVideoNetEvent(int year){
        this.year = year;
        code=REFRESH_VIDEO_YEAR;
    }
    /**
     * Sets code to 3, leaving year and tagId at 0 and data null.
     */
    public RefreshVideoNetEvent(){
        code=REFRESH_VIDEO_LODATA;
    }
    /**
     * Sets code to 2, while year stays 0.
     */
    public RefreshVideoNetEvent(int tagId,MyClassVo.DataBean data){
        this.tagId=tagId;
        this.data=data;
        code=REFRESH_VIDEO_DATA;
    }

    public int getYear() {
        return year;
    }

    public int getCode() {
        return code;
    }

    public int getTagId() {
        return tagId;
    }

    public MyClassVo.DataBean getData() {
        return data;
    }
}
