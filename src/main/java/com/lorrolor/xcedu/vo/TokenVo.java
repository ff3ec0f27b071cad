/*
 * Three nested holders, TokenVo, DataBean and TokenBean, mirror the token refresh reply, so
 * callers read values through getData().getToken(). Each level has a setter, and any level left
 * unset stays null, so each step of that chain can be null.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

/**
 * 刷新 token 的回复：data.token 是用户 id、新 token 和过期时间
 */
public class TokenVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TokenBean token;

        public TokenBean getToken() {
            return token;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        public static class TokenBean {

            /**
             * staffid reads 0 when absent; signtoken and expiretime stay as the raw strings of the
             * reply, and nothing here parses the time.
             */
            private int staffid;
            private String signtoken;
            private String expiretime;

            public int getStaffid() {
                return staffid;
            }

            public void setStaffid(int staffid) {
                this.staffid = staffid;
            }

            public String getSigntoken() {
                return signtoken;
            }

            public void setSigntoken(String signtoken) {
                this.signtoken = signtoken;
            }

            public String getExpiretime() {
                return expiretime;
            }

            public void setExpiretime(String expiretime) {
                this.expiretime = expiretime;
            }
        }
    }
}
