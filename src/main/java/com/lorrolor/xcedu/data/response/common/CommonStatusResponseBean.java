/*
 * Carries two levels of status: the envelope status that the HTTP layer checks, and data.status,
 * an operation result that comes with info and message texts.
 */
package com.lorrolor.xcedu.data.response.common;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 只带操作结果的回复：{"status":{"code":200,"message":""},"data":{"status":1,"info":"","message":""}}。
 * data.status 为 1 表示成功，其他值由各页面解释；info 或 message 是给用户的提示。
 */
public class CommonStatusResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 when absent, which is not the success value 1.
         */
        private int status;
        /**
         * Two separate text fields; either one is null when the server leaves it out.
         */
        private String info;
        private String message;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
