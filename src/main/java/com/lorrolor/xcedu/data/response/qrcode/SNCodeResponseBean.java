/*
 * Anti-counterfeit lookup response holding status, bookname and message under data, all read-only.
 */
package com.lorrolor.xcedu.data.response.qrcode;

import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 防伪码查询：status 为 1 是正版，bookname 是图书名称，message 是给用户的提示
 */
public class SNCodeResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        /**
         * Name of the book the code belongs to; check status before relying on it.
         */
        private String bookname;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getBookname() {
            return bookname;
        }

        public String getMessage() {
            return message;
        }
    }
}
