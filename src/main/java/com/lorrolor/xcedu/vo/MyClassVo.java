/*
 * Wraps the my-courses reply with a settable data. DataBean declares no fields, so it exposes
 * nothing to read.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 我的课程的回复：{"status":..,"data":{...}}；刷新事件 RefreshVideoNetEvent 带着它的 data
 */
public class MyClassVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 我的课程的一页数据（刷新事件只转交，不读其中的字段）
     */
    public static class DataBean {
    }
}
