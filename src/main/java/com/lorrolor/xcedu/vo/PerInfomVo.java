/*
 * Wraps the profile reply with a settable data. DataBean subclasses UserBean without adding
 * members, so it can be used wherever a UserBean is expected.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 个人信息的回复，data 是用户资料（不含 token）
 */
public class PerInfomVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 字段同 UserBean（此回复不含 telphone、token、tokenexpire）
     */
    public static class DataBean extends UserBean {
    }
}
