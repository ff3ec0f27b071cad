/*
 * Base for the reply envelope that Gson fills from the server's JSON; it holds only the status
 * part that all subclasses share.
 */
package com.lorrolor.xcedu.base;

import java.io.Serializable;

/**
 * 服务器回复的外层：{"status":{"code":200,"message":"..."},"data":...}
 * code 不是 200 时表示出错，message 是要显示的提示。子类加上自己的 data。
 */
public class BaseVo implements Serializable {

    /**
     * Null when the reply has no status object.
     */
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean implements Serializable {

        /**
         * Stays 0 when the JSON has no code.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
