package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;

/**
 * 修改购物车数量的回复：data.status 为 1 时成功，否则 data.message 是原因
 */
public class StoreUpdateCartVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
