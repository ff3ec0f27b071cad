/*
 * Carries a video-related action made of a type code and, optionally, a NetClassDetailVideoBean
 * with its group and child positions. One constructor sets only the type, the other sets all four
 * fields, and setters allow each field to change later.
 */
package com.lorrolor.xcedu.event;

import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;

public class RefreshNetClassVideoEvent {
    private int type;
    /**
     * The type field is a plain int and is not checked against these four codes.
     */
    public static final int TYPE_CHANGE_VIDEO = 1;
    public static final int TYPE_PLAY_NEXT_VIDEO = 2;
    public static final int TYPE_PLAY_UPLOAD_RECORD_INFO = 3;
    public static final int TYPE_PLAY_UPLOAD_NETWORK_INFO = 4;


    /**
     * These look like a two-level position, a group index and a child index within it, but neither
     * is range-checked, and both stay 0 when only the type is given.
     */
    private int groupPosition;
    private int childenPosition;

    private NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean videoBean;

    /**
     * Here videoBean stays null and both positions stay 0.
     */
    public RefreshNetClassVideoEvent(int type) {
        this.type = type;
    }

    /**
     * The argument order is type, bean, group and then child. For example, (TYPE_PLAY_NEXT_VIDEO,
     * bean, 1, 4) stores type 2, groupPosition 1 and childenPosition 4.
     */
    public RefreshNetClassVideoEvent(int type, NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean videoBean, int groupPosition, int childenPosition) {
        this.type = type;
        this.videoBean = videoBean;
        this.groupPosition = groupPosition;
        this.childenPosition = childenPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildenPosition() {
        return childenPosition;
    }

    public void setChildenPosition(int childenPosition) {
        this.childenPosition = childenPosition;
    }
}
